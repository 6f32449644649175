/*
 * Shows a list of suggestion strings, one row per string, and reports a tapped suggestion to the
 * caller's CommonCallBack with code 313 and the string as the payload. The list is fixed when the
 * adapter is built. Rows are inflated from item_search_auto_suggestion_name and filled by
 * position.
 */
package app.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DividerTextBinding
import app.device.CommonDataModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import java.util.LinkedList

/**
 * getItemCount and onBindViewHolder both read autoSuggestionList directly, so its size sets the
 * range of positions RecyclerView asks for.
 */
class AutoSuggestionAdapter(private var autoSuggestionList: List<String>, private val context: Context, val listener: CommonCallBack)
    : RecyclerView.Adapter<AutoSuggestionAdapter.AutoSuggestionViewHolder>(){

        private var predictions:List<AutocompletePrediction> = LinkedList()

        override fun onBindViewHolder(holder: AutoSuggestionViewHolder, position: Int) { holder.bindSuggestion(autoSuggestionList[position]) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoSuggestionViewHolder {
            val binding = DataBindingUtil.inflate<DividerTextBinding>(LayoutInflater.from(parent.context), R.layout.item_search_auto_suggestion_name, parent, false)
            return AutoSuggestionViewHolder(binding)
        }

        override fun getItemCount() = autoSuggestionList.size

        inner class AutoSuggestionViewHolder(private var itemSearchAutoSuggestionNameBinding: DividerTextBinding): RecyclerView.ViewHolder(itemSearchAutoSuggestionNameBinding.root){
            /**
             * Each bind replaces the click listener, so a recycled row reports the text it now
             * shows and not the text it showed before.
             */
            fun bindSuggestion(autoSuggestionText:String){
                itemSearchAutoSuggestionNameBinding.label.text = autoSuggestionText
                // 313: a suggestion was picked
                itemSearchAutoSuggestionNameBinding.root.setOnClickListener{ listener.onCallBack(CommonDataModel(313,any = autoSuggestionText)) }
            }
        }
}
