/*
 * Shows a fixed list of account options as rows. Each row gets its title and icon from the option
 * model, and the model's isEnabled flag picks grey tints or the row's original colours. Tapping a
 * row wraps that row's model in a CommonDataModel and passes it to the delegate. The tap is passed
 * on whether or not the option is enabled, so the delegate sees disabled options too.
 */
package com.evnemex.app.profile.presentation.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import app.device.CommonDataModel
import app.databinding.ToolbarBaseBinding
import options.AccountOptionModel

class AccountOptionsAdapter(
    private val options: List<AccountOptionModel>,
    val delegate: CommonCallBack
) :
    RecyclerView.Adapter<AccountOptionsAdapter.OptionViewHolder>() {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // The list is only read here; the adapter never adds, removes or notifies, so position
        // always indexes the list as given.
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view twice.
        val binding = DataBindingUtil.inflate<ToolbarBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.account_options_item,
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class OptionViewHolder(private val binding: ToolbarBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once, when the holder is created and before any bind, so it holds the layout's own
         * text colours. Rows are recycled, so a row first bound as disabled and later reused for
         * an enabled option would keep its grey text without this saved value.
         */
        private val defaultTitleColors = binding.titleText.textColors

        fun bind(accountOptionsModel: AccountOptionModel) {
            binding.titleText.text = accountOptionsModel.title
            // icon is a drawable resource id and is resolved through the application context
            // rather than the row's context.
            binding.backIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    accountOptionsModel.icon
                )
            )
            // Disabled options are greyed out
            if (accountOptionsModel.isEnabled.not()) {
                // Only disabled options are tinted here. Enabled options get back the colours the
                // row's text and icons had when the row was created.
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_house_green_33
                    )
                )
                // SRC_IN replaces every drawn pixel's colour with the tint but keeps the icon's
                // alpha, so the shape stays and only its colour changes.
                binding.backIcon.setColorFilter(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_house_green_33
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.closeIcon.setColorFilter(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_house_green_33
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.titleText.setTextColor(defaultTitleColors)
                // Clears any grey tint left from an earlier bind of this recycled row; clearing an
                // icon that has no filter changes nothing.
                binding.backIcon.clearColorFilter()
                binding.closeIcon.clearColorFilter()
            }
            // The listener is replaced on every bind, so the lambda captures the model from the
            // latest bind and never one from a row this view showed before.
            binding.root.setOnClickListener {
                delegate.onCallBack(
                    CommonDataModel(
                        any = accountOptionsModel
                    )
                )
            }
        }
    }
}
