/*
 * Hosts a settings screen whose data-binding layout receives the fragment itself, so the layout's
 * click handlers call its public methods for licences, rating, sharing, premium and navigating up.
 * A toggle switch mirrors the global flag in FeatureFlags. Its starting state is set before any
 * listener exists, and later changes go through onToggleChanged. onCreateView must run first,
 * because binding is assigned only there and onViewCreated and onStart depend on it. The premium
 * dialog is offered only to users who are neither premium nor in a trial, and its right button can
 * open the store's subscription page.
 */
package com.renviren.android.satellitetracker.app.flight_tracker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvent
import analytics.logEvent
import app.selnodex.PaywallEntryPoint
import app.paywall.databinding.SettingsSwitchBinding
import app.rate.RateManager
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import dialog.CommonDialog
import dialog.DialogBuilder
import dialog.DialogListener
import caltarix.Colors
import caltarix.Drawables
import caltarix.StringResources
import utils.ActivityUtils
import utils.shareText
import features.FeatureFlags
import app.ui3.OpenSourceLicensesLauncher
import preferences.LocalPreferences

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * every other use relies on the fragment lifecycle order.
     */
    private lateinit var binding : SettingsSwitchBinding

    /**
     * Returns a new, fully styled builder on each call; requireContext throws if the fragment is
     * not attached.
     */
    private fun createDialogBuilder(): DialogBuilder =
        DialogBuilder(requireContext())
            .setDim(android.R.color.black, 100)
            .setMessageColor(Colors.messageColor)
            .setLeftTextColor(Colors.buttonColor)
            .setRightTextColor(Colors.buttonColor)
            .setLeftBackground(Drawables.leftBackground)
            .setRightBackground(Drawables.rightBackground)
            .setTopBackground(Drawables.topBackground)

    /**
     * Keeps three copies in step: the in-memory flag, the persisted preference, and the binding
     * variable that the layout expressions read.
     */
    private fun onToggleChanged(buttonView: CompoundButton, checked: Boolean) {
        FeatureFlags.featureEnabled = checked
        LocalPreferences(context).setFeatureEnabled(checked)
        binding.isChecked = checked
    }

    private fun openSubscriptionPage() {
        // Subscribed users get no browser launch at all; the method simply returns.
        if (!ActivityUtils.isSubscribed(activity)) {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            // The safe call means a detached fragment silently does nothing.
            activity?.startActivity(browserIntent)
        }
    }

    fun navigateUp(): Boolean =
        findNavController().navigateUp()

    fun onLicencesClicked() {
        logEvent(requireContext(), AnalyticsEvent.CustomEvent("settings_licences_clicked"))
        OpenSourceLicensesLauncher.openLicenses(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // The icon slides 20 px right over 500 ms, and REVERSE plays it back, endlessly. Starting
        // it in onStart restarts it each time the screen becomes visible.
        val trans = TranslateAnimation(0f, 20f, 0f, 0f)
        trans.duration = 500
        trans.repeatCount = Animation.INFINITE
        trans.repeatMode = Animation.REVERSE
        binding.iconView.startAnimation(trans)
    }

    fun onRateClicked() {
        logEvent(requireContext(), AnalyticsEvent.CustomEvent("settings_rate_clicked"))
        RateManager(requireActivity()).showRateDialog(true)
    }

    fun onShareClicked() {
        logEvent(requireContext(), AnalyticsEvent.CustomEvent("settings_share_clicked"))
        shareText(requireContext(), "")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial state is pushed into the binding and switch before the listener is attached
        // below, so this seeding never runs onToggleChanged.
        binding.isChecked = FeatureFlags.featureEnabled
        binding.isEnabled = false
        binding.toggleSwitch.setCheckedImmediatelyNoEvent(FeatureFlags.featureEnabled)
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleChanged(buttonView, isChecked)
        }

    }

    fun onPremiumClicked() {
        logEvent(requireContext(), AnalyticsEvent.CustomEvent("settings_premium_clicked"))
        val hostActivity = requireActivity()
        val intent = Intent(hostActivity, PaywallActivity::class.java)
        intent.putExtra("paywall_entry_point", PaywallEntryPoint.SETTINGS.key)
        hostActivity.startActivity(intent)
    }

    fun showPremiumDialog() {
        // If either check is true, the method does nothing.
        if (!ActivityUtils.isPremium(context) && !ActivityUtils.isTrialActive(this)) {
            // Inside run, this is the host Activity, not the fragment; when the fragment is
            // detached, dialog is null and the safe calls below skip show and setListener.
            val dialog = activity?.run {
                CommonDialog(
                    this, createDialogBuilder(), null,
                    StringResources.premiumTitle,
                    StringResources.premiumMessage,
                    StringResources.premiumButton
                )
            }
            dialog?.show()
            // Only the right button acts; left and close clicks just let the dialog handle its own
            // dismissal.
            dialog?.setListener(object : DialogListener {
                override fun onLeftClicked() {
                }

                override fun onRightClicked() {
                    openSubscriptionPage()
                }

                override fun onCloseClicked() {
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root view
        // itself.
        binding = SettingsSwitchBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

}
