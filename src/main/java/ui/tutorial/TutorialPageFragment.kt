/*
 * Shows one tutorial page. onCreateView reads a TutorialPage from the "tutorialPage" argument and
 * picks one of two layouts by a remote-config flag. onViewCreated then binds views, may reorder
 * the image and text block, and fills up to four labels from the page's string resources. Tapping
 * anywhere on the page asks the hosting activity for the next page, so the host must be a
 * BaseTutorialActivity.
 */
package ui.tutorial

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.renviren.android.satellitetracker.R
import com.renviren.android.satellitetracker.app.core.activities.BaseTutorialActivity
import app.remoteconfig.RemoteConfigHelper
import com.renviren.android.satellitetracker.app.core.configurations.TutorialPage

class TutorialPageFragment : Fragment() {
    /**
     * Stays null when the argument is absent or of another type, and then every label is hidden.
     */
    private var page: TutorialPage? = null
    /**
     * Lateinit views are assigned in bindViews, which must run before reorderViews touches them.
     */
    private lateinit var pageRootLayout: LinearLayout

    private lateinit var textLayout: LinearLayout
    /**
     * Labels are nullable and only used through ?., so a view the layout lacks is simply skipped.
     */
    private var firstLabel: TextView? = null
    private var secondLabel: TextView? = null
    private var thirdLabel: TextView? = null
    private var fourthLabel: TextView? = null
    private var animationView: LottieAnimationView? = null

    private lateinit var image: ImageView

    @SuppressLint("RtlHardcoded")
    private fun reorderViews() {
        // Only "top_right" or "top_left" reorders anything; any other value, including an empty
        // one, keeps the inflated order.
        val tutorialButtonLocation = RemoteConfigHelper.getInstance().getString("tutorial_button_location")
        if (tutorialButtonLocation == "top_right" || tutorialButtonLocation == "top_left") {
            // Each view is removed before being re-added, because ViewGroup.addView rejects a
            // child that already has a parent.
            pageRootLayout.removeView(image)
            pageRootLayout.addView(image, 0)
            pageRootLayout.removeView(textLayout)
            // After the image lands at index 0, the text block goes to index 1, so the image sits
            // above the text.
            pageRootLayout.addView(textLayout, 1)
        }
    }

    private fun bindViews(rootView: View) = with(rootView) {
        pageRootLayout = findViewById(R.id.tutorial_page_root_layout)
        textLayout = findViewById(R.id.text_layout)
        image = findViewById(R.id.tutorial_image)
        firstLabel = findViewById(R.id.first_label)
        secondLabel = findViewById(R.id.second_label)
        thirdLabel = findViewById(R.id.third_label)
        fourthLabel = findViewById(R.id.fourth_label)
        animationView = findViewById(R.id.animation_view)

    }

    fun advanceTutorial() {
        tutorialActivity.showNextPage()
    }

    /**
     * Throws if the fragment is detached or hosted by an activity of any other type.
     */
    private val tutorialActivity get() = activity as BaseTutorialActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnClickListener {
            advanceTutorial()
        }

        // Binding must come before reorderViews and the label setup, which read the bound fields.
        bindViews(view)

        reorderViews()

        // A null resource id leaves the label text null rather than calling getString.
        firstLabel?.text = page?.text1Res?.run { getString(this) }
        secondLabel?.text = page?.text2Res?.run { getString(this) }
        thirdLabel?.text = page?.text3Res?.run { getString(this) }
        fourthLabel?.text = page?.text4Res?.run { getString(this) }
        // A label is shown only for a non-null, non-zero id; for example, text3Res = null makes
        // the third label GONE so it takes no space.
        firstLabel?.visibility =
            if (page?.text1Res != null && page?.text1Res != 0) View.VISIBLE else View.GONE
        secondLabel?.visibility =
            if (page?.text2Res != null && page?.text2Res != 0) View.VISIBLE else View.GONE
        thirdLabel?.visibility =
            if (page?.text3Res != null && page?.text3Res != 0) View.VISIBLE else View.GONE
        fourthLabel?.visibility =
            if (page?.text4Res != null && page?.text4Res != 0) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Arguments are read only while a context is attached; otherwise page stays null.
        context?.run {
            // From API 33 the typed BundleCompat lookup is used; older versions fetch an untyped
            // Parcelable and cast with as?, giving null on a type mismatch.
            page = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(
                    requireArguments(),
                    "tutorialPage",
                    TutorialPage::class.java,
                )
            } else {
                requireArguments().getParcelable<Parcelable>("tutorialPage") as? TutorialPage
            }
        }

        // When this remote-config flag is true, the alternate layout replaces the standard one.
        if (RemoteConfigHelper.getInstance().getBoolean("tutorial_without_native")) {
            return inflater.inflate(R.layout.fragment_tutorial_without_native, container, false)
        }

        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }
}
