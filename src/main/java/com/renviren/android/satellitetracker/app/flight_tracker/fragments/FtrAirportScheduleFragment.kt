/*
 * Shows the arrivals or departures schedule for one airport passed in the fragment arguments, with
 * two tabs to switch between them. onCreate reads the airport, onCreateView wires the tabs and the
 * list adapter, and onViewCreated starts the first load. Each load clears the list, shows the
 * header and asks the activity-scoped view model for the schedule. The callback either fills the
 * list or shows a toast. The direction field is shared by the tab handlers and the callbacks, so a
 * reply for a direction the user has already left is dropped.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.caltarix.adapters.ScheduleAdapter
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Airport
import com.renviren.android.satellitetracker.app.flight_tracker.models.schedule.AirportSchedule
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import app.paywall.databinding.ResultListBinding
import caltarix.Colors
import caltarix.Drawables
import caltarix.CaltaRixViewModel
import caltarix.StringResources
import guards.isActivityGone
import guards.isFragmentGone
import ui.helpers.setTrackedPressFeedback
import typography.Fonts

class FtrAirportScheduleFragment : Fragment()
{
	/**
	 * Set only between onCreateView and onDestroyView; every view access uses safe calls, so late
	 * callbacks touch nothing once it is cleared.
	 */
	private var binding: ResultListBinding? = null
	private var airport: Airport? = null
	private val viewModel: CaltaRixViewModel by activityViewModels()
	/**
	 * Assigned in onCreateView, so loadSchedule must not run before the view is created.
	 */
	private lateinit var adapter: ScheduleAdapter

	private enum class FlightDirection
	{
		ARRIVAL, DEPARTURE
	}

	/**
	 * Starts as ARRIVAL, so the first load fetches arrivals.
	 */
	private var direction: FlightDirection = FlightDirection.ARRIVAL

	/**
	 * Given to the adapter so that tapping a schedule row does nothing.
	 */
	class NoOpItemClickListener : ItemClickListener
	{
		override fun onItemClick(view: View?, id: Int)
		{
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// If the key is missing or holds something other than an Airport, airport stays null.
		arguments?.let {
			val args = requireArguments()
			// API 33 and newer use the typed lookup; older versions use the untyped call with a
			// safe cast.
			airport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
				BundleCompat.getParcelable(args, "airport_object", Airport::class.java)
			}
			else
			{
				@Suppress("DEPRECATION")
				args.getParcelable<Parcelable>("airport_object") as? Airport
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View?
	{
		binding = ResultListBinding.inflate(inflater, container, false)

		// The title view acts as the arrivals tab: the tap is logged under this event name, the
		// tabs are restyled, then the schedule reloads.
		binding?.titleView?.setTrackedPressFeedback(
			eventName = "ftr_airport_arrivals_click"
		) { selectArrivals(); loadSchedule() }

		binding?.subtitleView?.setTrackedPressFeedback(
			eventName = "ftr_airport_departures_click"
		) { selectDepartures(); loadSchedule() }

		adapter = ScheduleAdapter(mutableListOf(), true, NoOpItemClickListener())
		binding?.itemList?.layoutManager = LinearLayoutManager(activity)
		binding?.itemList?.setHasFixedSize(true)
		binding?.itemList?.adapter = adapter

		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		// The first load runs here, after the binding and adapter exist.
		loadSchedule()
	}

	private fun loadSchedule()
	{
		if (isFragmentGone() || context.isActivityGone())
		{
			return
		}

		// Hides the list and shows the header while loading, and empties the adapter so rows from
		// the other direction don't linger.
		binding?.itemList?.visibility = View.GONE
		binding?.headerLayout?.visibility = View.VISIBLE
		adapter.setItems(emptyList(), direction == FlightDirection.ARRIVAL)
		// Records the direction at request time for comparison in the callback.
		val requested = direction

		viewModel.fetchSchedule(
			context = requireContext(),
			iataCode = airport?.iataCode.toString(),
			arrivals = direction == FlightDirection.ARRIVAL
		) { schedule ->
			if (isFragmentGone() || requested != direction) return@fetchSchedule
			// A null schedule counts as a failure: the empty list is shown and a toast appears
			// with the load-error text followed by "schedule".
			if (schedule == null)
			{
				showResults()
				showError(Throwable("schedule"))
			}
			else
			{
				// The items are filled before the list is made visible.
				showSchedule(schedule)
				showResults()
			}
		}
	}

	private fun showSchedule(schedule: AirportSchedule)
	{
		if (isFragmentGone() || context.isActivityGone()) return
		// A null response leaves the list as loadSchedule cleared it, with no error shown.
		if (schedule.response == null)
		{
			return
		}
		adapter.setItems(
			schedule.response,
			direction == FlightDirection.ARRIVAL
		)
	}

	private fun selectArrivals()
	{
		// The direction is set before the guard, so the next load uses it even if styling is
		// skipped.
		direction = FlightDirection.ARRIVAL
		if (isFragmentGone() || context.isActivityGone()) return
		binding?.countView?.text = getString(StringResources.arrivals)
		val bold = ResourcesCompat.getFont(requireContext(), Fonts.bold)
		val regular = ResourcesCompat.getFont(requireContext(), Fonts.regular)
		binding?.titleView?.setBackgroundResource(Drawables.selectedTab)
		binding?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), Colors.selectedText))
		binding?.titleView?.typeface = bold
		binding?.subtitleView?.setBackgroundResource(Drawables.unselectedTab)
		binding?.subtitleView?.setTextColor(ContextCompat.getColor(requireContext(), Colors.unselectedText))
		binding?.subtitleView?.typeface = regular
	}

	private fun selectDepartures()
	{
		// Mirrors selectArrivals with the two tabs' styles swapped.
		direction = FlightDirection.DEPARTURE
		if (isFragmentGone() || context.isActivityGone()) return
		binding?.countView?.text = getString(StringResources.departures)
		val bold = ResourcesCompat.getFont(requireContext(), Fonts.bold)
		val regular = ResourcesCompat.getFont(requireContext(), Fonts.regular)
		binding?.titleView?.setBackgroundResource(Drawables.unselectedTab)
		binding?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), Colors.unselectedText))
		binding?.titleView?.typeface = regular
		binding?.subtitleView?.setBackgroundResource(Drawables.selectedTab)
		binding?.subtitleView?.setTextColor(ContextCompat.getColor(requireContext(), Colors.selectedText))
		binding?.subtitleView?.typeface = bold
	}

	private fun showError(e: Throwable)
	{
		if (isFragmentGone()) return
		if (context.isActivityGone()) return
			Toast.makeText(context, requireContext().getString(StringResources.loadError) + e.message, Toast.LENGTH_SHORT).show()
	}

	private fun showResults()
	{
		if (isFragmentGone()) return
		if (context.isActivityGone()) return
		// Reverses the loading state set at the start of loadSchedule.
		binding?.itemList?.visibility = View.VISIBLE
		binding?.headerLayout?.visibility = View.GONE
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		// Releases the views so the fragment does not hold them after they are destroyed.
		binding = null
	}
}
