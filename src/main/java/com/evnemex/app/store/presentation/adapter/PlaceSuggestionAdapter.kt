/*
 * Shows place autocomplete suggestions from the Places SDK. fetchPredictions sends the typed text
 * as a query; on a non-empty result, onPredictionsReceived swaps in the new predictions and
 * redraws the list. Each row shows the prediction's primary and secondary text. A row tap reports
 * the prediction at its current adapter position to the callback set by setItemClickCallback,
 * which must be set before any tap.
 */
package com.evnemex.app.store.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleLabelBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import java.util.LinkedList

class PlaceSuggestionAdapter(
    private val placesClient: PlacesClient,
    private val context: Context
) : RecyclerView.Adapter<PlaceSuggestionAdapter.PlaceViewHolder>() {
    private lateinit var storeItemClickCallback: StoreItemClickCallback
    /**
     * Starts empty and is replaced as a whole by each successful lookup, never edited in place.
     */
    private var predictions: List<AutocompletePrediction> = LinkedList()
    /**
     * Passed to the prediction text getters, which apply it to the matched parts of the text;
     * NORMAL style leaves them unemphasised.
     */
    private val styleSpan: CharacterStyle = StyleSpan(Typeface.NORMAL)

    fun fetchPredictions(data: CharSequence, token: AutocompleteSessionToken?) {
        // The query is limited to the single country code given, and the session token may be
        // null.
        val request = FindAutocompletePredictionsRequest.builder().setQuery(data.toString())
            .setCountries("IN")
            .setSessionToken(token).build()

        val responseTask = placesClient.findAutocompletePredictions(request)

        // An empty result is ignored, so the previous suggestions stay on screen.
        responseTask.addOnSuccessListener { response ->
            if (response.autocompletePredictions.isNotEmpty()) {
                onPredictionsReceived(response)
            }
        }

        // Failed lookups leave the current suggestions unchanged
        responseTask.addOnFailureListener {
        }

    }

    override fun getItemCount(): Int {
        return predictions.size
    }

    fun getPrediction(position: Int): AutocompletePrediction {
        // A negative position, such as NO_POSITION (-1) read during a click, falls back to the
        // first prediction.
        return if (position < 0) {
            predictions[0]
        } else {
            predictions[position]
        }
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val prediction = getPrediction(position)
        holder.binding.apply {
            valueText.text = prediction.getPrimaryText(styleSpan)
            labelText.text = prediction.getSecondaryText(styleSpan)
        }
        // The position is read at tap time, not captured at bind, so it matches the row after list
        // changes.
        holder.itemView.setOnClickListener {
            storeItemClickCallback.onStoreItemClick(
                "SEARCH_LOCATION",
                getPrediction(holder.bindingAdapterPosition).toString(),
                holder.bindingAdapterPosition
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val binding = DataBindingUtil.inflate<SimpleLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_place_name,
            parent,
            false
        )
        return PlaceViewHolder(binding)
    }

    fun setItemClickCallback(storeItemClickCallback: StoreItemClickCallback) {
        this.storeItemClickCallback = storeItemClickCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onPredictionsReceived(response: FindAutocompletePredictionsResponse) {
        val autocompletePredictions: List<AutocompletePrediction> =
            response.autocompletePredictions
        predictions = autocompletePredictions
        notifyDataSetChanged()
    }

    class PlaceViewHolder(val binding: SimpleLabelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
