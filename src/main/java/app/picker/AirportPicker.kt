/*
 * Shows a searchable dialog for choosing one airport from a fixed list and reports the choice to
 * an AirportInputListener. The text watcher filters by exact IATA code or by name and shows up to
 * four matches. Tapping one stores it and writes its name into the field, and ignoreTextChange
 * keeps that write from clearing the stored choice. On submit the stored airport is used, or else
 * the first filter match for the typed text, and the dialog closes; with no match it shows a
 * not-found message and stays open. Every dismissal ends with the listener's onDismiss.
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
import app.paywall.databinding.FilterListBinding
import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse
import dialog.BaseDialog
import listeners.AirportInputListener
import caltarix.StringResources
import java.util.Locale
import utils.ActivityUtils
import ui.helpers.setTrackedPressFeedback
import app.caltarix.adapters.AirportAdapter

class AirportPicker(
    private val activity: Activity,
    private val title: String,
    private val responses: List<AirportsResponse>,
    private val airportInputListener: AirportInputListener
) : BaseDialog(activity) {

    // View Binding
    private var binding: FilterListBinding? = null

    // Adapter
    private lateinit var airportAdapter: AirportAdapter

    // State
    private var selectedAirport: AirportsResponse? = null
    /**
     * Lets the text watcher skip the one callback caused by the item click's own setText, which
     * would otherwise reset selectedAirport.
     */
    private var ignoreTextChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Set up View Binding
        binding = FilterListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        // Fires on every dismissal, including the one after a successful submit, so
        // onAirportSelected is followed by onDismiss.
        setOnDismissListener {
            airportInputListener.onDismiss()
        }

        // Set title
        if (title.isNotEmpty()) {
            binding!!.emptyText.text = title
        }

        // Set up RecyclerView
        airportAdapter = AirportAdapter(responses) { v, position ->
            if (position >= 0) {
                val data = airportAdapter.getItem(position)

                if (data != null) {
                    selectedAirport = data
                    ignoreTextChange = true
                    binding!!.searchInput.setText(data.name.toString())
                    binding!!.resultsList.visibility = View.GONE
                }
            }
        }


        binding!!.resultsList.layoutManager = LinearLayoutManager(activity)
        binding!!.resultsList.setHasFixedSize(true)
        binding!!.resultsList.adapter = airportAdapter

        // Set up text input listener
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreTextChange) {
                    ignoreTextChange = false
                    return
                }

                // A manual edit forgets the tapped airport; submit then falls back to the filter
                // result.
                selectedAirport = null
                val query = (s.toString().lowercase()).trim()
                if (query.isEmpty()) {
                    binding!!.resultsList.visibility = View.GONE
                    return
                }

                // Filter airports by exact IATA code or by name containing or starting with the query
                val filteredList = filterAirports(query)

                if (filteredList.isNotEmpty()) {
                    binding!!.resultsList.visibility = View.VISIBLE
                    airportAdapter.setItems(filteredList)
                } else {
                    binding!!.resultsList.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ActivityUtils.showKeyboard(activity, binding!!.searchInput)

        binding!!.filterPanel.setTrackedPressFeedback(
            eventName = "ftr_airport_close_click"
        ) { close() }

        binding!!.applyButton.setTrackedPressFeedback(
            eventName = "ftr_airport_submit_click"
        ) { searchAirportClick() }

    }

    /**
     * Ranks exact IATA matches first, then names containing the query. distinct keeps each airport
     * at its first position, and take caps the result at four. For the query "jfk", the airport
     * with code JFK comes first, followed by any airport whose name contains "jfk".
     */
    private fun filterAirports(query: String): List<AirportsResponse> {
        val iataList = responses.filter { it.iataCode?.lowercase(Locale.ROOT) == query }
        val nameList = responses.filter { it.name?.lowercase(Locale.ROOT)?.contains(query) ?: false }
        val startsWithList = responses.filter { it.name?.lowercase(Locale.ROOT)?.startsWith(query) ?: false }

        // Combine lists and remove duplicates
        val result = (iataList + nameList + startsWithList).distinct()

        // Limit to 4 items
        return result.take(4)
    }

    private fun close() {
        dismiss()
    }

    private fun searchAirportClick() {
        val text = (binding!!.searchInput.text).toString().lowercase()
        val query = text.trim()

        if (query.isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(StringResources.airportRequired),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Typing "lhr" and submitting without tapping a row still picks the airport whose IATA
        // code is LHR, since it heads the filter result.
        val targetAirport = selectedAirport ?: filterAirports(query).firstOrNull()

        if (targetAirport != null) {
            airportInputListener.onAirportSelected(targetAirport)
            dismiss()
        } else {
            // The dialog stays open here so the user can correct the text.
            binding!!.resultsList.visibility = View.VISIBLE
            airportAdapter.setItems(filterAirports(query))
            Toast.makeText(
                activity,
                activity.getString(StringResources.airportNotFound),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object
}
