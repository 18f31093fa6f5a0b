/*
 * Shows a back-camera preview with satellite pointing data over it: azimuth and elevation text, a
 * compass, and a details panel that takes turns with a menu button. onCreateView inflates the
 * binding, wires the two buttons and observes four view-model streams for the life of the view.
 * onViewCreated starts the camera at once if every permission is already granted, otherwise asks
 * for them and starts it on grant, then refreshes the view model. The camera provider arrives
 * asynchronously and is bound on the main executor to this fragment's lifecycle. The binding
 * exists only between onCreateView and onDestroyView, so any view access outside that span fails
 * in getBinding.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.common.util.concurrent.ListenableFuture
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import features.FeatureFlags

import extensions.isActivityUnavailable
import extensions.isContextUnavailable
import extensions.isFragmentUnavailable

import databinding.ArViewBinding

import dialogs.LoadingDialog

import base.BaseSatelliteFragment

import callbacks.DialogCallback

import resources.R

/**
 * A simple [Fragment] subclass.
 */
class STSatelliteARViewFragment : BaseSatelliteFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views once its
     * view is gone.
     */
    private var binding: ArViewBinding? = null

    /**
     * For example, on API 28 the array holds three permissions and on API 29 or later it holds
     * two.
     */
    private val permissions: Array<String> = mutableListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    ).apply {
        // storage write permission is only requested up to Android 9
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    }.toTypedArray()

    /**
     * Without a context the let yields null, which never equals PERMISSION_GRANTED, so the result
     * is false and a permission request follows.
     */
    private val hasPermissions: Boolean
        get() = permissions.all {
            context?.let { ctx -> ContextCompat.checkSelfPermission(ctx, it) } == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Reverses showInfoPanel: the details container and the menu button are never both shown by
     * these two methods.
     */
    private fun showArView() {
        if (context.isContextUnavailable()) return
        if (this.isFragmentUnavailable()) return
        getBinding().satelliteDetailsLayout.detailsContainer.isGone = true
        getBinding().menuButton.isVisible = true
    }

    private fun showInfoPanel() {
        if (context.isContextUnavailable()) return
        if (this.isFragmentUnavailable()) return
        getBinding().menuButton.isGone = true
        getBinding().satelliteDetailsLayout.detailsContainer.isVisible = true
    }

    /**
     * If the AR flag is off, every tap shows the info panel.
     */
    private fun handleArViewSelection() {
        if (context.isContextUnavailable()) return
        if (this.isFragmentUnavailable()) return

        if (!FeatureFlags.isArViewEnabled()) {
            showInfoPanel()
            return
        }

        // On the first tap the stored counter is 0, so the info panel shows and the counter
        // becomes 1. Every later tap opens the calibration dialog instead.
        if (STSharedPrefUtils.getMenuArViewShowNumber() == 0L) {
            showInfoPanel()
            STSharedPrefUtils.setMenuArViewShowNumber(1L)
        } else {
            showCalibrationDialog()
        }
    }

    private fun showCalibrationDialog() {
        if (context.isContextUnavailable()) return
        if (activity.isActivityUnavailable()) return

        val dialog = activity?.let { LoadingDialog(it) }
        dialog?.show()
        // Only a confirmation leads on to the AR menu, and a cancel leaves the screen as it is.
        dialog?.setCallback(object : DialogCallback {
            override fun onConfirm() {
                openArViewMenu()
            }

            override fun onCancel() {
                // do nothing
            }

        })
    }

    private fun openArViewMenu() {
        if (activity.isActivityUnavailable()) return
        // A host of any other activity type makes this a silent no-op.
        if (activity !is SatelliteTrackerActivity) return

        val activity = activity as SatelliteTrackerActivity
        activity.showDialogForTag("menu_ar_view")
    }

    private fun startCamera() {
        if (context.isContextUnavailable()) return

        // getInstance returns a future, and the listener runs on the main executor so that
        // bindCamera touches views on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture, this)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = ArViewBinding.inflate(inflater, container, false)

        getBinding().menuButton.setOnClickListener {
            handleArViewSelection()
            trackEvent("ar_view_menu_click")
        }
        getBinding().satelliteDetailsLayout.fallbackButton.setOnClickListener {
            showArView()
        }

        // The observers are tied to viewLifecycleOwner, so they stop with the view, at the same
        // point where the binding is cleared.
        viewModel().mapData.observe(viewLifecycleOwner) { data ->
            showMapData(
                data,
                getBinding().azimuthTextview,
                getBinding().elevationTextview
            )

            getBinding().satelliteDetailsLayout.let { showSatelliteDetails(data, it) }

        }

        viewModel().headingData.observe(viewLifecycleOwner) { data ->
            updateCompass(
                data,
                getBinding().compassBgImageview,
                getBinding().compassNeedleImageview,
                getBinding().degreeTextview,
                getBinding().turnMessageTextview,
                false
            )
        }

        viewModel().locationData.observe(viewLifecycleOwner) { location ->
            updateLocation(location)
        }

        viewModel().geoPosData.observe(viewLifecycleOwner) { pos ->
            updateGeoPos(pos)
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasPermissions) {
            startCamera()
        } else {
            // If the user denies the request, the camera is never started and the preview stays
            // empty, while the data overlays still update.
            TedPermission.create()
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        startCamera()
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                    }

                }).setDeniedMessage(getString(R.string.st_permission_denied_message))
                .setPermissions(*permissions)
                .check()
        }

        // Runs whatever the permission result is, so the satellite data loads even without a
        // camera.
        viewModel().refresh()
        getBinding().satelliteDetailsLayout.detailsLoading.isGone = true
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, fragment: STSatelliteARViewFragment) {
        // get() returns without waiting here, because the listener fires only after the future has
        // completed.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

        // Select the back camera
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val previewUseCase = Preview.Builder().build()
        previewUseCase.let { preview ->
            if (fragment.context.isContextUnavailable()) return
            if (fragment.requireContext().isContextUnavailable()) return
            if (fragment.isFragmentUnavailable()) return
            preview.setSurfaceProvider(fragment.getBinding().previewView.surfaceProvider)
        }

        // unbindAll first ensures a repeated call does not try to bind a second preview alongside
        // the earlier one.
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // Bind use cases to camera
            cameraProvider.bindToLifecycle(fragment, cameraSelector, previewUseCase)

        } catch (exc: Exception) {
        }
    }

    private fun getBinding(): ArViewBinding {
        // Throws a NullPointerException when called before onCreateView or after onDestroyView.
        return binding!!
    }
}
