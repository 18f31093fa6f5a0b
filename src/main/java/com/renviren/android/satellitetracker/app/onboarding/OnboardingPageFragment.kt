/*
 * Shows one onboarding step. newInstance stores the step and its index in the fragment arguments,
 * onCreate reads them back, and onCreateView binds the step to the inflated page layout.
 */
package com.renviren.android.satellitetracker.app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import databinding.OnboardingPageBinding
import pages.OnboardingStep

class OnboardingPageFragment : Fragment() {
    private lateinit var binding: OnboardingPageBinding
    private var onboardingData: OnboardingStep? = null
    private var onboardingIndex: Int = -1

    companion object {
        @JvmStatic
        @BindingAdapter("li_title")
        fun TextView.setTitle(@StringRes data: Int) {
            this.setText(data)
        }

        fun newInstance(data: OnboardingStep, index: Int): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            val args = Bundle()
            // These values are kept in arguments rather than fields so the step survives the
            // system recreating the fragment.
            args.putSerializable("onboarding_data", data)
            args.putInt("onboarding_index", index)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves the step null when it is missing or of another type. The index
        // falls back to -1 only when there are no arguments at all, since getInt on a missing key
        // returns 0.
        onboardingData = arguments?.getSerializable("onboarding_data") as? OnboardingStep
        onboardingIndex = arguments?.getInt("onboarding_index") ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the pager adds the view itself.
        binding = OnboardingPageBinding.inflate(inflater, container, false)
        binding.data = onboardingData
        return binding.root
    }
}
