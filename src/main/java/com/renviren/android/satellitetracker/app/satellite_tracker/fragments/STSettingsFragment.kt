/*
 * Builds the settings screen, where the rate, share, ad-settings, subscription and licences rows
 * each get a press handler keyed by its own string. The ad-settings row starts hidden and appears
 * only when ConsentManager's callback reports that privacy options are required. The subscription
 * row appears only for subscribed users. Tapping the subscription row opens a styled yes/no
 * dialog, and a yes answer opens the store's subscription management page. Consent form errors go
 * to a ConsentErrorCallback that holds this fragment so it can toast on its context.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.rate.RateManager

import app.ui3.OpenSourceLicensesLauncher

import ads.ConsentManager

import features.FeatureFlags

import com.renviren.android.satellitetracker.app.prinerel.ConsentHelper
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity

import utils.isNotAttached
import utils.isNull
import utils.isUnavailable
import utils.shareText

import resources.R

import popup.ConfirmationDialog
import popup.ConfirmationDialogListener
import popup.DialogStyle

import ui.helpers.setTrackedPressFeedback

import databinding.FragmentSettingsBinding

class STSettingsFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView, and the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentSettingsBinding ?= null
    private val binding: FragmentSettingsBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val view = binding.root

        initialize()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    // INITIALIZE

    private fun initialize() {
        // default visibilities, updated below
        binding.adSettingsLayout.visibility = View.GONE
        binding.subscriptionLayout.visibility = View.GONE

        // The consent result may arrive through a callback after this method returns, so the
        // ad-settings row can stay hidden until then.
        observeConsent()
        updateSubscriptionVisibility()

        binding.rateLayout.setTrackedPressFeedback("rate_click", listener = { rateApp() })
        binding.shareLayout.setTrackedPressFeedback("share_click", listener = { shareApp() })
        binding.adSettingsLayout.setTrackedPressFeedback("ad_settings_click", listener = { showAdSettings() })
        binding.subscriptionLayout.setTrackedPressFeedback("setting_subscription_management_click", listener = { showSubscriptionDialog() })
        binding.subscriptionLicenseLayout.setTrackedPressFeedback("setting_licences_click", listener = { aboutLicenses() })
    }

    // SHOW

    private fun observeConsent() {
        if (activity.isUnavailable()) return

        activity?.let { ConsentManager.checkPrivacyOptionsRequired(it) { consentRequired ->
            updateAdSettingsVisibility(consentRequired)
        } }
    }

    private fun updateAdSettingsVisibility(consentRequired: Boolean) {
        // The consent callback can run later, so it returns when the fragment is detached instead
        // of touching the binding.
        if (this@STSettingsFragment.isNotAttached()) return
        if (consentRequired) {
            binding.adSettingsLayout.visibility = View.VISIBLE
        } else {
            binding.adSettingsLayout.visibility = View.GONE
        }
    }

    private fun updateSubscriptionVisibility() {
        // Read only while the view is being created, so a change in subscription state shows up
        // only when the view is rebuilt.
        if (FeatureFlags.isSubscribed()) {
            binding.subscriptionLayout.visibility = View.VISIBLE
        } else {
            binding.subscriptionLayout.visibility = View.GONE
        }
    }

    // BUILD

    private fun buildDialogStyle(): DialogStyle? {
        // Returns null when there is no context, and ConfirmationDialog then receives a null
        // style.
        return context?.let { DialogStyle(it)
            .setBackgroundColor(activeColor = android.R.color.black, opacity = 100)
            .setMessageTextColor(textColor = R.color.dialog_message_text_color)
            .setYesTextColor(textColor = R.color.dialog_yes_text_color)
            .setNoTextColor(textColor = R.color.white)
            .setYesBackground(drawable = R.drawable.st_bg_dialog_yes)
            .setNoBackground(drawable = R.drawable.st_bg_dialog_no)
            .setImageBackground(drawable = R.drawable.st_bg_dialog_image)
        }
    }

    // ACTIONS

    private fun rateApp() {
        if (this@STSettingsFragment.activity.isUnavailable()) return

        activity?.let { RateManager(it).showRateDialog(true) }
    }

    private fun shareApp() {
        if (context == null) return

        context?.let { shareText(it, "") }
    }

    private fun showAdSettings() {
        if (activity == null) return
        // The consent form is opened only from SatelliteTrackerActivity, so under any other host
        // the tap does nothing.
        if (activity !is SatelliteTrackerActivity) return

        val activity = activity as SatelliteTrackerActivity
        ConsentHelper.showConsentForm(activity, true,
            errorListener = ConsentErrorCallback(this))
    }

    private fun openSubscriptionManagement() {
        if (this@STSettingsFragment.activity.isUnavailable()) return
        val playStoreUrl = "https://play.google.com/store/account/subscriptions"
        // The page is opened through ACTION_VIEW by whichever app handles the URL.
        val subscriptionsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))

        this@STSettingsFragment.activity?.let { it.startActivity(subscriptionsIntent) }
    }

    private fun aboutLicenses() {
        // requireContext() throws if the fragment is not attached, while the other actions return
        // early in that case.
        OpenSourceLicensesLauncher.openLicenses(requireContext())
    }

    // POPUP

    private fun showSubscriptionDialog() {
        if (this@STSettingsFragment.context.isNull()) return
        if (this@STSettingsFragment.isNotAttached()) return

        // With no activity the dialog is null, so show and setListener are skipped.
        val dialog = activity?.let { ConfirmationDialog(it, buildDialogStyle(), null,
            message = R.string.st_subscription_message,
            yes = R.string.st_yes,
            no = R.string.st_no
        ) }
        dialog?.show()
        dialog?.setListener(object : ConfirmationDialogListener {
            // Only yes leads to an action, and the no and dismissal callbacks do nothing here.
            override fun onYes() {
                openSubscriptionManagement()
            }

            override fun onNo() {}

            override fun onDismissed() {}
        })
    }
}
