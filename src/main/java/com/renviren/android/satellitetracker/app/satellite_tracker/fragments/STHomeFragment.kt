/*
 * Runs the home screen of the satellite tracker: it wires each button to a handler, fills a
 * horizontal story strip, and shows the user's location once the activity-scoped HomeViewModel
 * reports it. Most handlers pass a callback to the host SatelliteTrackerActivity through
 * runAfterRatePrompt, which in turn calls runAfterInterstitial, and only that inner callback opens
 * a screen through NavigationHelper or starts another activity. Tracker, map and AR screens first
 * require a selected location and then a selected satellite, and show a ConfirmDialog that leads
 * to fixing whichever is missing. A long value in STSharedPrefUtils decides whether the AR button
 * is locked for non-premium users, and opening the AR view sets that value.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.renviren.android.satellitetracker.app.apputils.NavigationHelper
import com.renviren.android.satellitetracker.app.apputils.OnItemClickListener
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.SatelliteListType
import com.renviren.android.satellitetracker.app.story.activities.StoryActivity
import com.renviren.android.satellitetracker.app.story.models.StoryImage
import com.renviren.android.satellitetracker.app.story.models.StoryPage

import navigation.AdSpec

import features.FeatureFlags

import utils.isActivityMissing
import utils.isContextMissing
import utils.isFragmentDetached

import core.AppContextHolder
import app.R

import databinding.STHomeBinding

import dialogs.ConfirmDialog

import listeners.OnConfirmListener

import viewmodels.HomeViewModel

import adapters.StoryAdapter

class STHomeFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter's !! throws if it is
     * read outside that window.
     */
    private var _binding: STHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels gives this fragment the same HomeViewModel instance as its host activity
     * and any other fragment scoped to that activity, so location and satellite choices made
     * elsewhere are visible here.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Created in onViewCreated from the story images that exist at that moment; it is not
     * refreshed later.
     */
    private var adapter: StoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = STHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Horizontal layout so the stories scroll sideways in one row.
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Each listener forwards the clicked view to a private handler; the handlers decide
        // whether gating, logging and navigation happen.
        binding.caltaRixButton.setOnClickListener { caltaRixClick ->
            onCaltaRixClick(
                caltaRixClick
            )
        }
        binding.satelliteTrackerButton.setOnClickListener { satelliteTrackerClick ->
            onSatelliteTrackerClick(
                satelliteTrackerClick
            )
        }
        binding.satelliteMapViewButton.setOnClickListener { satelliteView ->
            onSatelliteMapClick(
                satelliteView
            )
        }
        binding.satelliteArViewButton.setOnClickListener { satelliteArView ->
            onArViewClick(satelliteArView)
        }
        binding.liveSatelliteViewButton.setOnClickListener { liveSatelliteView ->
            onLiveSatelliteViewClick(
                liveSatelliteView
            )
        }
        binding.findLocationButton.setOnClickListener { findLocationClick ->
            onFindLocationClick(
                findLocationClick
            )
        }

        binding.settingsButton.setOnClickListener { settings -> onSettingsClick(settings) }

        binding.subscriptionButton.setOnClickListener { subscription -> onSubscriptionClick(subscription) }

        binding.storyRecyclerView.layoutManager = layoutManager

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // the callbacks never run on a cleared binding.
        viewModel.getLocationData().observe(viewLifecycleOwner) { location ->
            this.updateLocation(
                location
            )
        }
        // The first location text to arrive swaps the find-location button for the location
        // layout.
        viewModel.getLocationText().observe(viewLifecycleOwner) { locationText ->
            this.showLocationText(
                locationText
            )
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment instance stays in
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image list is read once per view creation, so the strip shows whatever
        // AppContextHolder held at that point.
        val storyImages = getStoryImagesFromStorage()
        adapter = StoryAdapter(storyImages, object : OnItemClickListener {
            override fun onItemClick(itemView: View?, position: Int) {
                // A negative position is ignored, so neither the analytics event nor the story
                // launch happens for it.
                if (position < 0) {
                    return
                }

                logClickEvent("story_click")
                openStory(position)
            }
        })
        binding.storyRecyclerView.adapter = adapter
        // The bitwise or adds the underline flag while keeping the paint flags already set on the
        // view.
        binding.underlinedTextView.setPaintFlags(binding.underlinedTextView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // Called here and not in onCreateView, so the lock state is recomputed from the preference
        // each time the view is rebuilt, for example after returning from the AR screen.
        updateArButtonState()
    }

    /**
     * Returns an empty list when the holder instance is null or its image list is null or empty,
     * and otherwise the list the holder returns.
     */
    private fun getStoryImagesFromStorage(): ArrayList<StoryImage> {
        // Retrieve the story images from the shared instance
        var storyImages = ArrayList<StoryImage>()
        // The safe call makes the whole expression null when there is no instance, and
        // isNullOrEmpty treats that the same as an empty list.
        if (!AppContextHolder.getInstance()?.getStoryImages().isNullOrEmpty()) {
            storyImages = AppContextHolder.getInstance()?.getStoryImages()!!
        }

        // Return the story images
        return storyImages
    }

    /**
     * Opens StoryActivity at the tapped index, passing every page list and the host's ads; it does
     * nothing unless the host is a SatelliteTrackerActivity.
     */
    private fun openStory(pagePosition: Int) {
        if (pagePosition < 0) {
            return
        }

        if (isContextMissing(context)) {
            return
        }

        if (activity == null) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        // pagePosition is the index tapped in the image strip and is passed as the starting story;
        // nothing here compares it with the size of storyPageList.
        val storyPageList = getStoryPageListFromStorage()
        StoryActivity.start(
            requireContext(),
            storyPageList,
            (activity as SatelliteTrackerActivity).ads,
            pagePosition
        )
    }

    /**
     * The check is on the images, not the pages, so the page lists are returned only when the
     * strip has something to show; with no images the result is an empty list.
     */
    private fun getStoryPageListFromStorage(): ArrayList<ArrayList<StoryPage>> {
        // The story pages are only taken from the shared instance when story images are available
        var storyPages = ArrayList<ArrayList<StoryPage>>()
        if (!AppContextHolder.getInstance()?.getStoryImages().isNullOrEmpty()) {
            storyPages = AppContextHolder.getInstance()?.getStoryPageLists()!!
        }

        // Return the story pages
        return storyPages
    }

    private fun isLocationMissing(): Boolean {
        // Reads the selection held by the view model, not the observed location stream, so it
        // reflects what updateLocation last stored.
        return viewModel.getSelectedLocation() == null
    }

    private fun isSatelliteNotSelected(): Boolean {
        // Reads only the current value of the selected-satellite data; a value that has not been
        // posted yet counts as not selected.
        return viewModel.getSelectedSatellite().value == null
    }

    private fun openCaltaRix() {
        if (isActivityMissing(activity)) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        if (context == null) {
            return
        }

        // CaltaRix runs as a separate activity and receives the host's ads.
        CaltaRixActivity.start(
            requireContext(),
            (activity as SatelliteTrackerActivity).ads
        )
    }

    /**
     * Reached from the location dialog's confirm button; the host activity owns the permission
     * request and the location lookup that follows it.
     */
    private fun requestLocationFromActivity() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        if (isActivityMissing(activity)) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        (activity as SatelliteTrackerActivity).requestLocationPermission()
    }

    private fun openSatelliteTracker() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        // Location is checked before the satellite, so with neither chosen only the location
        // dialog appears.
        if (isLocationMissing()) {
            showLocationDialog()
            return
        }

        if (isSatelliteNotSelected()) {
            showSatelliteNotSelectedDialog(SatelliteListType.TRACKER)
            return
        }

        // Passes the navigation action, the home destination id, no arguments and the page-to-page
        // ad spec; the map and AR openers follow the same pattern.
        NavigationHelper.navigate(
            findNavController(),
            R.id.home_to_satellite_tracker,
            R.id.st_nav_home,
            null,
            AdSpec.PAGE_TO_PAGE
        )
    }

    private fun openSatelliteMap() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        if (isLocationMissing()) {
            showLocationDialog()
            return
        }

        if (isSatelliteNotSelected()) {
            showSatelliteNotSelectedDialog(SatelliteListType.MAP_VIEW)
            return
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.home_to_satellite_map_view,
            R.id.st_nav_home,
            null,
            AdSpec.PAGE_TO_PAGE
        )
    }

    /**
     * Unlike the tracker, map and AR openers, this one needs neither a location nor a satellite.
     */
    private fun openLiveSatelliteView() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        val args = Bundle()
        // The selected location may be null here, and the receiving screen reads it back under
        // this same key, so both sides must keep the key identical.
        args.putParcelable("location_object_key", viewModel.getSelectedLocation())
        NavigationHelper.navigate(
            findNavController(),
            R.id.home_to_live_satellite_view,
            R.id.st_nav_home,
            args,
            AdSpec.PAGE_TO_PAGE
        )
    }

    private fun openSettings() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.home_to_settings,
            R.id.st_nav_home,
            null,
            AdSpec.PAGE_TO_PAGE
        )
    }

    private fun openSatelliteArView() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        if (isLocationMissing()) {
            showLocationDialog()
            return
        }

        if (isSatelliteNotSelected()) {
            showSatelliteNotSelectedDialog(SatelliteListType.AR_VIEW)
            return
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.home_to_satellite_ar_view,
            R.id.st_nav_home,
            null,
            AdSpec.PAGE_TO_PAGE
        )
        // Writes 1 after navigating, which updateArButtonState reads as locked: a non-premium user
        // with value 0 opens AR once, and on returning the container shows at 0.4 alpha with the
        // lock icon, and the next tap goes to notifyActivity("ar_view") instead of opening the
        // screen.
        STSharedPrefUtils.setSatelliteSummaryType(1L)
    }

    private fun openSatelliteList(type: SatelliteListType) {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        val args = Bundle()
        // The list screen learns which flow it serves (tracker, map or AR) from this int code.
        args.putInt("fragment_key", type.code())
        NavigationHelper.navigate(
            findNavController(),
            R.id.home_to_satellite_list,
            R.id.st_nav_home,
            args,
            AdSpec.PAGE_TO_PAGE
        )
    }

    private fun updateArButtonState() {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        // Premium users keep the layout's default appearance, so the lock styling is never applied
        // for them.
        if (FeatureFlags.isPremium()) {
            return
        }

        // Only the value 0 counts as unlocked; any other stored value shows the locked styling.
        if (STSharedPrefUtils.getSatelliteSummaryType() == 0L) {
            binding.arViewContainer.alpha = 1f
            binding.arViewLockIcon.visibility = View.GONE
        } else {
            binding.arViewContainer.alpha = 0.4f
            binding.arViewLockIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Stores each non-null location the view model emits back into the view model as the selected
     * location, which is what isLocationMissing later checks.
     */
    private fun updateLocation(location: Location?) {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        if (isActivityMissing(activity)) {
            return
        }

        if (location == null) {
            return
        }

        viewModel.setLocation(location)
    }

    private fun showLocationText(locationText: String) {
        if (isContextMissing(context)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        // After this the find-location button stays hidden for the life of this view.
        binding.findLocationButton.visibility = View.GONE
        binding.locationLayout.visibility = View.VISIBLE
        // Formats the text into the location string resource; the empty fallback covers a context
        // lost between the check above and this call.
        val yourLocationText = context?.getString(R.string.st_your_location, locationText) ?: ""
        binding.locationTextView.text = yourLocationText
    }

    /**
     * Premium users skip both the rate prompt and the interstitial and go straight to
     * openSatelliteArView.
     */
    private fun startArView() {
        if (FeatureFlags.isPremium()) {
            openSatelliteArView()
            return
        }

        // The unlocked state goes through the same two steps as the other buttons: the rate
        // prompt check first, then the interstitial, and only then the screen opens.
        if (STSharedPrefUtils.getSatelliteSummaryType() == 0L) {
            runAfterRatePrompt { requestArViewAccess() }
        } else {
            notifyActivity("ar_view")
        }
    }

    private fun requestArViewAccess() {
        runAfterInterstitial { openArViewAfterAccess() }
    }

    private fun openArViewAfterAccess() {
        openSatelliteArView()
    }

    /**
     * Hands a tag to the host, which decides what dialog to show for it; "ar_view" and
     * "from_toolbar" are the tags used here.
     */
    private fun notifyActivity(tag: String) {
        if (isActivityMissing(activity)) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        (activity as SatelliteTrackerActivity).showDialogForTag(tag)
    }

    private fun showLocationDialog() {
        if (isContextMissing(context)) {
            return
        }

        if (isActivityMissing(activity)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        // Built on the activity rather than the fragment context, so the dialog belongs to the
        // host window.
        val confirmDialog = activity?.let {
            ConfirmDialog(
                it,
                getString(R.string.st_we_couldn_t_find_your_location),
                getString(R.string.st_your_location_required),
                getString(R.string.st_find_your_location)
            )
        }
        // The listener is attached right after show; confirming asks the host for location
        // permission.
        confirmDialog?.show()
        confirmDialog?.setOnConfirmListener(object : OnConfirmListener {
            override fun onConfirm() {
                requestLocationFromActivity()
            }
        })
    }

    private fun showSatelliteNotSelectedDialog(type: SatelliteListType) {
        if (isContextMissing(context)) {
            return
        }

        if (isActivityMissing(activity)) {
            return
        }

        if (isFragmentDetached(this)) {
            return
        }

        // Confirming opens the satellite list for the same flow type that was blocked, so the user
        // can pick a satellite there.
        val confirmDialog = activity?.let {
            ConfirmDialog(
                it,
                getString(R.string.st_satellite_not_selected),
                getString(R.string.st_satellite_should_be_selected),
                getString(R.string.st_choose_your_satellite)
            )
        }
        confirmDialog?.show()
        confirmDialog?.setOnConfirmListener(object : OnConfirmListener {
            override fun onConfirm() {
                openSatelliteList(type)
            }
        })
    }

    /**
     * Events are forwarded to the host's analytics and are silently dropped when the host is not a
     * SatelliteTrackerActivity.
     */
    private fun logClickEvent(name: String) {
        if (isActivityMissing(activity)) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        (activity as SatelliteTrackerActivity).logAnalyticsEvent(name)
    }

    private fun onCaltaRixClick(view: View) {
        // The event is logged right after the callback chain is handed to the host, and it does
        // not depend on whether the destination later opens.
        runAfterRatePrompt { requestCaltaRixAccess() }
        logClickEvent("flight_tracker_click")
    }

    private fun requestCaltaRixAccess() {
        runAfterInterstitial { openCaltaRixAfterAccess() }
    }

    private fun openCaltaRixAfterAccess() {
        openCaltaRix()
    }

    private fun onSatelliteTrackerClick(view: View) {
        runAfterRatePrompt { requestSatelliteTrackerAccess() }
        logClickEvent("satellite_tracker_click")
    }

    private fun requestSatelliteTrackerAccess() {
        runAfterInterstitial { openSatelliteTrackerAfterAccess() }
    }

    private fun openSatelliteTrackerAfterAccess() {
        openSatelliteTracker()
    }

    private fun onSatelliteMapClick(view: View) {
        runAfterRatePrompt { requestSatelliteMapAccess() }
        logClickEvent("satellite_map_view_click")
    }

    private fun requestSatelliteMapAccess() {
        runAfterInterstitial { openSatelliteMapAfterAccess() }
    }

    private fun openSatelliteMapAfterAccess() {
        openSatelliteMap()
    }

    private fun onArViewClick(view: View) {
        // Here the event is logged before the AR flow starts, and it is logged in premium,
        // unlocked and locked cases alike.
        logClickEvent("satellite_ar_view_click")
        startArView()
    }

    private fun onLiveSatelliteViewClick(view: View) {
        runAfterRatePrompt { requestLiveViewAccess() }
        logClickEvent("live_satellite_view_click")
    }

    private fun requestLiveViewAccess() {
        runAfterInterstitial { openLiveViewAfterAccess() }
    }

    private fun openLiveViewAfterAccess() {
        openLiveSatelliteView()
    }

    private fun onFindLocationClick(view: View) {
        // The gated path ends in the location dialog, not in a direct permission request, so the
        // user confirms once more before the host asks.
        runAfterRatePrompt { requestLocationAccess() }
        logClickEvent("find_location_click")
    }

    private fun requestLocationAccess() {
        runAfterInterstitial { findLocationAfterAccess() }
    }

    private fun findLocationAfterAccess() {
        showLocationDialog()
    }

    private fun onSettingsClick(view: View) {
        // Settings uses only the rate prompt step and skips runAfterInterstitial.
        runAfterRatePrompt { openSettingsAfterAccess() }
        logClickEvent("settings_click")
    }

    private fun openSettingsAfterAccess() {
        openSettings()
    }

    private fun onSubscriptionClick(view: View) {
        // Subscription has no rate prompt or interstitial; it only asks the host to show the
        // dialog for the toolbar tag.
        notifyActivity("from_toolbar")
        logClickEvent("subscription_click")
    }

    /**
     * Second gating step: the host's showInterstitialThen decides when the task runs, and the task
     * is dropped when there is no host or the host is another activity type.
     */
    private fun runAfterInterstitial(task: Runnable) {
        if (activity == null) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        (activity as SatelliteTrackerActivity).showInterstitialThen(task)
    }

    /**
     * This is the first of the two gating steps. Handlers pass a lambda that then calls
     * runAfterInterstitial. As with that step, a missing or foreign host drops the callback.
     */
    private fun runAfterRatePrompt(callback: Runnable) {
        if (activity == null) {
            return
        }

        if (activity !is SatelliteTrackerActivity) {
            return
        }

        (activity as SatelliteTrackerActivity).runWithRatePrompt(callback)
    }
}
