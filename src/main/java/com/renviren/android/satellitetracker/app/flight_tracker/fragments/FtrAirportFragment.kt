/*
 * Shows one airport's details from the fragment arguments: its name, country code and distance. It
 * then replaces the code with the country name looked up in the local database. onCreate reads the
 * Airport, onCreateView inflates the binding and wires the schedule button, and onViewCreated
 * fills the texts. Every method shares the nullable binding, which is cleared in onDestroyView, so
 * all writes go through safe calls.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsEvent
import analytics.logEvent
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Airport
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import com.renviren.android.satellitetracker.app.utils.apputils.NavigationUtils
import app.paywall.databinding.DetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import caltarix.Ids
import app.selnodex.PaywallEntryPoint
import features.FeatureFlags
import screenstate.isAvailable
import screenstate.isFinishingOrDestroyed
import animations.NavAnimations
import ui.helpers.setTrackedPressFeedback

class FtrAirportFragment : Fragment() {
    /**
     * Exists only between onCreateView and onDestroyView, because the fragment can outlive its
     * view.
     */
    private var binding: DetailsBinding? = null
    /**
     * Stays null when onCreate ran without an activity or the parcelable is missing; the texts
     * then show empty strings and "0.00 km".
     */
    private var airport: Airport? = null

    @SuppressLint("SetTextI18n")
    private fun bindAirportDetails() {
        binding?.detailsHeaderText?.text = airport?.name ?: ""
        // Shows the country code until the full country name is loaded
        binding?.detailsSectionText?.text = airport?.countryCode ?: ""
        // Rounds to two decimals in the default locale, so a distance of 12.345 shows as "12.35
        // km" (or "12,35 km").
        binding?.detailsGroupText?.text = "%.2f km".format(airport?.distance ?: 0.0)
        loadCountryNames()
    }

    private fun loadCountryNames() {
        if (isFinishingOrDestroyed(this)||!isAvailable(context)) return

        // A fresh scope per call that is not cancelled with the view; with no dispatcher given,
        // the query runs on Dispatchers.Default.
        val scope = CoroutineScope(SupervisorJob())
        val db = FtrDatabase.getDatabase(requireContext())

        scope.launch {
            // toString turns a missing country code into the text "null" rather than passing null
            // to the DAO.
            val result = db.getCountryDao().getByCode(airport?.countryCode.toString())
            withContext(Dispatchers.Main) {
                showCountryName(result)
            }
        }
    }

    private fun showCountryName(list: List<CountryResponse>) {
        // Checked again because the query can finish after the fragment is finishing or its
        // context is gone.
        if (isFinishingOrDestroyed(this)||!isAvailable(context)) return

        // An empty result leaves the country code in place; only the first match is used.
        if (list.isNotEmpty()) {
            val country = list[0]
            binding?.detailsSectionText?.text = country.name
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAirportDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            val args = requireArguments()
            // API 33+ uses the typed lookup; older versions cast with as?, so a value of another
            // type becomes null.
            airport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("airport_object", Airport::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("airport_object") as? Airport
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DetailsBinding.inflate(inflater, container, false)
        binding?.actionButton?.setTrackedPressFeedback(
            eventName = "ftr_airport_timetable_schedule_click"
        ) {
            val context = requireContext()
            logEvent(context, AnalyticsEvent.CustomEvent("time_table_schedule_clicked"))
            // When shouldShowAds() returns true the schedule opens directly; otherwise
            // PaywallActivity starts with this feature's entry-point key.
            if (FeatureFlags.shouldShowAds()) {
                navigateToSchedule()
            } else {
                val entryPoint = PaywallEntryPoint.Feature("airport_schedule")
                val intent = Intent(context, PaywallActivity::class.java)
                intent.putExtra("paywall_entry_point", entryPoint.key)
                context.startActivity(intent)
            }
        }
        return binding?.root
    }

    private fun navigateToSchedule() {
        // Guards findNavController, which needs the fragment to still be attached.
        if (isFinishingOrDestroyed(this)||!isAvailable(context)) return
        val args = Bundle().apply {
            // Forwards the same airport object, even if it is null, under the key that onCreate
            // reads.
            putParcelable("airport_object", airport)
        }

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigate(
            navController, Ids.scheduleAction, Ids.airportDestination, args,
            NavAnimations.builder().build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
