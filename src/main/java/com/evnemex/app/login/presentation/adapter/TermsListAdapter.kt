/*
 * Shows a list of DataObject items as rows of HTML-rendered title text and hands taps on a row
 * back through the OnTermsClick callback. onCreateViewHolder inflates the row layout,
 * onBindViewHolder passes the item at that position to TermsViewHolder.bind, and bind fills the
 * text and sets the click handler.
 */
package com.evnemex.app.login.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.show
import app.databinding.SheetHeaderBinding
import app.data.model.DataObject

/**
 * The list reference is kept as given, and getItemCount reads its size on each call.
 */
class TermsListAdapter(
    private val termsList: ArrayList<DataObject>,
    val onTermsClick: OnTermsClick?,
) :
    RecyclerView.Adapter<TermsListAdapter.TermsViewHolder>() {

    inner class TermsViewHolder(private val binding: SheetHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null item hides the row instead of filling it. Rows are recycled, so show() on a
         * non-null item is needed to undo a hide left by an earlier bind.
         */
        fun bind(termItem: DataObject?) {
            if (termItem != null) {
                binding.root.show()
                binding.termsText.text = AppUtils.fromHtml(termItem.attributes.title)
                binding.root.setOnClickListener {
                    // Taps on a row that is no longer in the adapter are skipped, because
                    // absoluteAdapterPosition is then RecyclerView.NO_POSITION (-1).
                    if (absoluteAdapterPosition > -1 && onTermsClick != null) {
                        onTermsClick?.onTermClick(termItem)
                    }

                }

            } else {
                binding.root.hide()
            }
        }
    }

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        holder.bind(termsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        val binding: SheetHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_view_terms,
            parent,
            false
        )
        return TermsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return termsList.size
    }

    interface OnTermsClick {
        fun onTermClick(termItem: DataObject)
    }

}
