/*
 * Shows a searchable list of satellite summaries and, when one is tapped, records it as the
 * selected satellite and moves on according to a mode read from the fragment arguments. onCreate
 * reads the mode. onCreateView builds the binding and adapter, observes the view model's
 * satellites as LiveData, and wires the search box to the adapter's filter. A tap goes through the
 * click listener to onSatelliteSelected, which stores the summary and then navigates through one
 * of three helpers or navigates up. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import animations.NavAnimations
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.renviren.android.satellitetracker.app.apputils.ItemClickListener
import com.renviren.android.satellitetracker.app.apputils.NavigationHelper
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.ViewMode
import helpers.isActivityUnavailable
import helpers.isConnected
import helpers.isContextUnavailable
import helpers.isFragmentUnavailable
import core.AppContextHolder
import core.R
import adapters.SatelliteAdapter
import databinding.SatelliteListBinding
import viewmodels.DatabaseViewModel
import viewmodels.SatelliteViewModel

class STSatelliteListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! here is valid only
     * while the view exists.
     */
    private var binding: SatelliteListBinding? = null
    private lateinit var satelliteAdapter: SatelliteAdapter

    /**
     * Scoped to this fragment, so its satellites source is recreated along with the fragment.
     */
    private val satelliteViewModel: SatelliteViewModel by viewModels()

    /**
     * Scoped to the activity, so the selection made here is visible to other fragments of the same
     * activity.
     */
    private val viewModelDatabase: DatabaseViewModel by activityViewModels()

    /**
     * Stays NONE when no arguments are supplied, and in that case a selection simply navigates up.
     */
    private var viewMode: ViewMode = ViewMode.NONE
    private val logTag: String = "SatList"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val extras = requireArguments()
            // getInt yields 0 when the key is absent, and ViewMode.fromValue decides which mode
            // that becomes.
            viewMode = ViewMode.fromValue(extras.getInt("fragment_key"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SatelliteListBinding.inflate(inflater, container, false)

        // The adapter starts empty, and the observer below fills it.
        satelliteAdapter = SatelliteAdapter(ArrayList(), object: ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A negative position is dropped before any analytics event is sent.
                if (position < 0) {
                    return
                } else {
                    sendActivityEvent("select_satellite_click")
                    onSatelliteSelected(position)
                }
            }
        })

        binding!!.satelliteList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.satelliteList.setHasFixedSize(true)
        binding!!.satelliteList.adapter = satelliteAdapter

        // If satellites is null, no observer is registered and the views keep their initial
        // visibility. Using viewLifecycleOwner stops updates once the view is destroyed, so
        // binding!! is not reached after it is cleared.
        satelliteViewModel.satellites?.asLiveData()?.observe(viewLifecycleOwner) { list ->
            if (list != null && !list.isEmpty()) {
                satelliteAdapter.setItems(list)
                updateEmptyState(list)
                Log.d(logTag, "viewModelDatabase.satellites?.asLiveData()?.observe setData size = ${list.size}")
            } else {
                // With an empty or null list, the connection state chooses the view: online shows
                // the empty view and asks the ad helper for its consent form, while offline shows
                // the no-connection view.
                if (isConnected(context)) {
                    binding!!.emptyView.visibility = View.VISIBLE
                    binding!!.noConnectionView.visibility = View.GONE

                    AppContextHolder.getInstance()?.adHelper?.showConsentForm()
                } else {
                    binding!!.emptyView.visibility = View.GONE
                    binding!!.noConnectionView.visibility = View.VISIBLE
                }

                Log.d(logTag, "viewModelDatabase.satellites?.asLiveData()?.observe is empty")
            }
        }

        binding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering runs on submit and on every text change, so the list follows the typed
                // query. Returning false leaves the SearchView's default handling in place.
                satelliteAdapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                satelliteAdapter.filter.filter(newText)
                return false
            }
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Acts only on a non-empty list, and otherwise leaves the visibility set by the observer
     * unchanged.
     */
    private fun updateEmptyState(list: List<STSatelliteSummary>?) {
        if (isContextUnavailable(context)) return

        if (isFragmentUnavailable(this)) return

        if (!list.isNullOrEmpty()) {
            binding!!.listContainer.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
            binding!!.noConnectionView.visibility = View.GONE

            // Expands the search field once there is data to search.
            binding!!.searchView.onActionViewExpanded()
        }
    }

    private fun sendActivityEvent(event: String) {
        if (isActivityUnavailable(activity)) return

        // Events are logged only when the host is a SatelliteTrackerActivity, and other hosts are
        // skipped without error.
        if (activity !is SatelliteTrackerActivity) return

        (activity as SatelliteTrackerActivity).logAnalyticsEvent(event)
    }

    private fun onSatelliteSelected(position: Int) {
        if (isContextUnavailable(context)) return

        if (isFragmentUnavailable(this)) return

        if (position < 0) return

        // The summary is stored in preferences and in the shared view model before navigation, so
        // the next screen can read it from either.
        val summary: STSatelliteSummary = satelliteAdapter.getItem(position)

        STSharedPrefUtils.setSelectedSatelliteSummary(summary)

        viewModelDatabase.selectSatellite(summary)

        if (context != null) {
            Toast.makeText(context, getString(R.string.st_satellite_selected, summary.objectName), Toast.LENGTH_SHORT).show()
        }

        // The when covers each ViewMode. For example, TRACKER leads to the tracker screen, and
        // NONE returns to the previous destination.
        when (viewMode) {
            ViewMode.NONE -> findNavController().navigateUp()
            ViewMode.TRACKER -> navigateToTracker()
            ViewMode.MAP_VIEW -> navigateToMapView()
            ViewMode.AR_VIEW -> navigateToArView()
        }
    }

    private fun navigateToArView() {
        if (isContextUnavailable(context)) return

        if (isFragmentUnavailable(this)) return

        // All three helpers pass the list destination with true to setPopUpTo, so they handle the
        // back stack in the same way.
        NavigationHelper.navigate(findNavController(),
            R.id.list_to_satellite_ar_view, R.id.st_nav_satellite_list, null,
            NavAnimations.builder().setPopUpTo(R.id.st_nav_satellite_list, true).build())

        // Only the AR path sets the summary type, to 1L. The map and tracker paths leave the
        // stored value unchanged.
        STSharedPrefUtils.setSatelliteSummaryType(1L)
    }

    private fun navigateToMapView() {
        if (isContextUnavailable(context)) return

        if (isFragmentUnavailable(this)) return

        NavigationHelper.navigate(findNavController(),
            R.id.list_to_satellite_map_view, R.id.st_nav_satellite_list, null,
            NavAnimations.builder().setPopUpTo(R.id.st_nav_satellite_list, true).build())
    }

    private fun navigateToTracker() {
        if (isContextUnavailable(context)) return

        if (isFragmentUnavailable(this)) return

        // Uses the same guards as the other helpers, so navigation is skipped once the context or
        // fragment is unavailable.
        NavigationHelper.navigate(findNavController(),
            R.id.list_to_satellite_tracker, R.id.st_nav_satellite_list, null,
            NavAnimations.builder().setPopUpTo(R.id.st_nav_satellite_list, true).build())
    }
}
