/*
 * Provides a full-screen dialog where the user types a flight code and picks a match from up to
 * four suggestions, taken from the flights held by the activity's view model. onCreate calls
 * initView, which inflates the binding, wires the adapter and starts collecting flights on the
 * activity's lifecycleScope. Each emission refills the adapter and installs a text watcher that
 * filters that emission's list. Tapping a suggestion records selectedFlight and fills the input;
 * submit passes it to onFlightSelected and dismisses. onStart hides the system bars and onStop
 * cancels the collection.
 */
package app.picker

import app.caltarix.adapters.FlightAdapter
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Response
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import app.paywall.databinding.InputFormBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import themes.DialogThemes
import themes.fullScreenDialog
import caltarix.CaltaRixViewModel
import caltarix.StringResources
import ui.helpers.setTrackedPressFeedback
import utils.ActivityUtils

class SearchFlightDialog(
    private val activity: Activity,
    private val onFlightSelected: (Response) -> Unit,
) : Dialog(activity, DialogThemes.fullScreenDialog) {

    /**
     * Null until initView runs in onCreate, which is why every view access uses safe calls.
     */
    private var binding: InputFormBinding? = null
    private lateinit var flightAdapter: FlightAdapter
    /**
     * The last tapped suggestion; any typed edit clears it, and onSubmitClicked requires it.
     */
    private var selectedFlight: Response? = null
    /**
     * Set just before the programmatic setText so the watcher can skip that single change; the
     * watcher resets it to false.
     */
    private var flightSelected: Boolean = false
    /**
     * Kept so that the watcher added for one emission can be detached when the next emission
     * arrives.
     */
    private var flightWatcher: TextWatcher? = null
    /**
     * Stored so onStop can cancel the collection, which otherwise would live as long as the
     * activity's scope.
     */
    private var flightsJob: Job? = null

    private fun initView() {
        binding = InputFormBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }
        setCancelable(true)

        // Tapping a suggestion stores it, writes its codes into the input and hides the list.
        flightAdapter = FlightAdapter(object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position >= 0) {
                    val response = flightAdapter.getItem(position)
                    if (response != null) {
                        selectedFlight = response
                        flightSelected = true
                        // Missing codes become empty strings; for example, a null flightIata with
                        // flightIcao "ABC" gives " / ABC".
                        val inputString = (response.flightIata ?: "") + " / " + (response.flightIcao ?: "")
                        // This setText fires onTextChanged, where the flag set above causes an
                        // early return, so selectedFlight is kept.
                        binding?.nameInput?.setText(inputString)
                        binding?.itemList?.visibility = View.GONE
                    }
                }
            }
        })

        // The view model is scoped to the activity, so this dialog reads the same flights the
        // activity fills.
        val viewModel = ViewModelProvider(activity as AppCompatActivity)[CaltaRixViewModel::class.java]

        // Launched in the activity's scope, not one tied to the dialog, so the coroutine keeps
        // running until it is cancelled explicitly.
        flightsJob = (activity as LifecycleOwner).lifecycleScope.launch {
            // filterNotNull drops null values, and collectLatest cancels any unfinished block of
            // an older emission when a newer one arrives.
            viewModel.flights.filterNotNull().collectLatest { flight ->
                println("viewModel list:${flight.response?.size}")
                if (flight.response != null) {
                    // Before anything is typed, the adapter holds the full list; a null response
                    // leaves the earlier items in place.
                    flightAdapter.setItems(flight.response)
                }
                // This watcher filters the list from this emission, which it keeps in its closure;
                // it replaces the watcher of the emission before.
                flightWatcher?.let { binding?.nameInput?.removeTextChangedListener(it) }
                flightWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Ignore the text change caused by picking a suggestion
                        if (flightSelected) {
                            flightSelected = false
                            return
                        }
                        // Any real edit drops the earlier pick, so submit fails until a suggestion
                        // is tapped again.
                        selectedFlight = null
                        // Matching ignores case and surrounding spaces: "  Ba1 " searches for
                        // "ba1".
                        val searchText = s.toString().lowercase().trim()
                        // Whitespace-only input counts as empty and hides the suggestions.
                        if (searchText.isEmpty()) {
                            binding?.itemList?.visibility = View.GONE
                            return
                        }
                        binding?.itemList?.visibility = View.VISIBLE
                        var modelList = flight.response?.filter {
                            (it.flightIata?.lowercase()?.contains(searchText) == true ||
                                    it.flightIcao?.lowercase()?.contains(searchText) == true)
                        }
                        // Second pass when nothing matched the first one
                        if (modelList?.isEmpty() == true) {
                            modelList = flight.response.filter {
                                (it.flightIata?.lowercase()?.startsWith(searchText) == true ||
                                        it.flightIcao?.lowercase()?.contains(searchText) == true)
                            }
                        }
                        // When nothing matches, setItems is not called and the adapter keeps the
                        // suggestions it showed before.
                        if (!modelList.isNullOrEmpty()) {
                            // Show at most four suggestions
                            flightAdapter.setItems(ArrayList(modelList.subList(0, if (modelList.size < 4) modelList.size else 4)))
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                binding?.nameInput?.addTextChangedListener(flightWatcher)
            }
        }
        binding?.itemList?.layoutManager = LinearLayoutManager(activity)
        binding?.itemList?.setHasFixedSize(true)
        binding?.itemList?.adapter = flightAdapter
        // Opens the keyboard on the input once the list is wired.
        ActivityUtils.showKeyboard(activity, binding?.nameInput)

        // Tapping the header only dismisses the dialog; onFlightSelected is not called.
        binding?.headerLayout?.setTrackedPressFeedback("ftr_flight_close_click") { onCloseClicked(it) }

        binding?.saveButton?.setTrackedPressFeedback("ftr_flight_submit_click") { onSubmitClicked(it) }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Submitting needs both non-empty text and a picked flight. Typed text alone is rejected.
     * Editing the text after a pick clears selectedFlight.
     */
    private fun onSubmitClicked(view: View?) {
        val text = binding?.nameInput?.text
        // Both checks show the same required-field toast, so an empty input and a typed but
        // unpicked code look the same to the user.
        if (text.toString().isEmpty()) {
            Toast.makeText(activity, activity.getString(StringResources.requiredField), Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedFlight == null) {
            Toast.makeText(activity, activity.getString(StringResources.requiredField), Toast.LENGTH_SHORT).show()
            return
        }

        // The !! rests on the null check just above; the callback runs before the dialog is
        // dismissed.
        onFlightSelected(selectedFlight!!)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views exist only after this runs, which happens when the dialog is first shown.
        initView()
    }

    // Dismissing ends this dialog (each search opens a new one), and with it the flights watch.
    override fun onStop() {
        super.onStop()
        flightsJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        setCancelable(true)

        // Stretches the window to the full screen and draws it edge to edge with the system bars
        // hidden; a swipe brings the bars back only for a short time.
        if (window != null) {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setGravity(Gravity.CENTER)
            WindowCompat.setDecorFitsSystemWindows(window!!, false)
            val windowInsetsController = WindowInsetsControllerCompat(window!!, window!!.decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window!!.statusBarColor = Color.TRANSPARENT
            window!!.navigationBarColor = Color.TRANSPARENT
        }
        // The transparent window background lets the inflated layout supply its own background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
