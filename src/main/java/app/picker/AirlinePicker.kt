/*
 * Shows a searchable dialog for choosing one airline from a fixed list and passes the choice to an
 * AirlineInputListener. Typing in the input field filters the list by name and shows up to four
 * matches. Tapping a match stores it as the selection and writes its name back into the field.
 * Submitting passes the stored selection on and closes the dialog, and every dismissal, including
 * that one, ends with the listener's onDismiss. The item click handler and the text watcher share
 * the ignoreTextChange flag, so the name the code writes into the field does not clear the
 * selection.
 */
package app.picker

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.paywall.databinding.SearchListBinding
import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse
import dialog.BaseDialog
import listeners.AirlineInputListener
import caltarix.StringResources
import java.util.Locale
import utils.ActivityUtils
import ui.helpers.setTrackedPressFeedback
import app.caltarix.adapters.AirlineAdapter

class AirlinePicker(
    private val activity: Activity,
    private val title: String,
    private val responses: List<AirlinesResponse>,
    private val airlineInputListener: AirlineInputListener
) : BaseDialog(activity) {

    // View Binding
    private var binding: SearchListBinding? = null

    // Adapter
    private lateinit var airlineAdapter: AirlineAdapter

    // State
    private var selectedAirline: AirlinesResponse? = null
    /**
     * Set just before the code writes a chosen name into the field. The next onTextChanged call
     * then skips its work and resets the flag.
     */
    private var ignoreTextChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Set up View Binding
        binding = SearchListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        // Runs on every dismissal, so after a submit the listener sees onAirlineSelected first and
        // then onDismiss.
        setOnDismissListener {
            airlineInputListener.onDismiss()
        }

        // Set title
        if (title.isNotEmpty()) {
            binding!!.statusText.text = title
        }

        // Set up RecyclerView
        airlineAdapter = AirlineAdapter(responses) { v, position ->
            if (position >= 0) {
                val data = airlineAdapter.getItem(position)

                if (data != null) {
                    selectedAirline = data
                    // setText fires onTextChanged synchronously. Without this flag the watcher
                    // would reset selectedAirline to null right away, and submit would always
                    // report that an airline is required.
                    ignoreTextChange = true
                    binding!!.inputField.setText(data.name.toString())
                    binding!!.recyclerList.visibility = View.GONE
                }
            }
        }


        binding!!.recyclerList.layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerList.setHasFixedSize(true)
        binding!!.recyclerList.adapter = airlineAdapter

        // Set up text input listener
        binding!!.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreTextChange) {
                    ignoreTextChange = false
                    return
                }

                // Any typed edit drops an earlier tap selection, so the user must pick from the
                // list again before submitting.
                selectedAirline = null
                val query = (s.toString().lowercase()).trim()
                if (query.isEmpty()) {
                    binding!!.recyclerList.visibility = View.GONE
                    return
                }

                binding!!.recyclerList.visibility = View.VISIBLE

                // Filter airlines based on name contains or starts with
                val filteredList = filterAirlines(query)

                if (filteredList.isNotEmpty()) {
                    // At most four matches are shown, in the order of responses; for example, ten
                    // airlines containing "air" show only the first four.
                    airlineAdapter.setItems(filteredList.take(4))
                } else {
                    binding!!.recyclerList.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ActivityUtils.showKeyboard(activity, binding!!.inputField)

        binding!!.contentLayout.setTrackedPressFeedback(
            eventName = "ftr_airline_close_click"
        ) { close() }

        binding!!.actionButton.setTrackedPressFeedback(
            eventName = "ftr_airline_submit_click"
        ) { searchClick() }
    }

    /**
     * Matches names case-insensitively by substring, so the query "lta" matches "Delta"; airlines
     * with a null name never match.
     */
    private fun filterAirlines(query: String): List<AirlinesResponse> {
        val resultList = responses.filter {
            it.name?.lowercase(Locale.ROOT)?.contains(query) ?: false
        }

        if (resultList.isEmpty()) {
            return responses.filter {
                it.name?.lowercase(Locale.ROOT)?.startsWith(query) ?: false
            }
        }

        return resultList
    }

    private fun close() {
        dismiss()
    }

    private fun searchClick() {
        val text = (binding!!.inputField.text).toString()

        // Check if text is empty before processing
        if (text.isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(StringResources.airlineRequired),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // If no airline is selected from the dropdown
        if (selectedAirline == null) {
            Toast.makeText(
                activity,
                activity.getString(StringResources.airlineRequired),
                Toast.LENGTH_SHORT
            ).show()
            return
        }


        airlineInputListener.onAirlineSelected(selectedAirline!!)

        close()
    }
}
