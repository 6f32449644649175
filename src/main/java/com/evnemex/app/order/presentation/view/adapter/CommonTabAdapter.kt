/*
 * Shows a list of named tabs in one of two layouts and forwards taps to a TabClickListener.
 * onCreateViewHolder picks the layout by comparing from with two string resources. A match gives a
 * TabViewHolder on item_tab; anything else gives a CommonTabViewHolder on item_common_tab.
 * onBindViewHolder then dispatches on the holder's type. Selection is read from each
 * CommonTabData's isSelected, and nothing here changes it, so the listener's owner must update the
 * list and refresh.
 */
package com.evnemex.app.order.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActiveTabBaseBinding
import app.databinding.LayoutTextBinding
import app.menu.local.CommonTabData
import com.evnemex.app.R

class CommonTabAdapter(private val mContext: Context,
                       private val itemlist: ArrayList<CommonTabData>,
                       private val tabClickListener: TabClickListener,
                       private val from: String): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * This listener is shared by all instances. Each bind overwrites it with the listener of
     * whichever adapter bound a row most recently.
     */
    companion object {
        private var currentListener: TabClickListener? = null

        fun getListener(): TabClickListener? = currentListener
    }

    interface TabClickListener{
        fun onTabClick(position: Int)
    }

    override fun getItemCount(): Int {
        return itemlist.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set before dispatch on every bind, so the shared field holds this adapter's listener
        // once any of its rows is bound.
        currentListener = tabClickListener
        if(holder is TabViewHolder) {
            holder.bind(position, itemlist, mContext, from)
        } else if (holder is CommonTabViewHolder) {
            holder.bind(position, itemlist, mContext)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is ignored. Since from is fixed per adapter, all rows of one adapter share a
        // layout.
        return if (from == mContext.getString(R.string.orderfragment_) || from==mContext.getString(R.string.orders)) {
            val binding = DataBindingUtil.inflate<LayoutTextBinding>(layoutInflater,
                R.layout.item_tab, parent, false)
            TabViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ActiveTabBaseBinding>(layoutInflater,
                R.layout.item_common_tab, parent, false)
            CommonTabViewHolder(binding)
        }
    }

    class TabViewHolder(private val itemTabBinding: LayoutTextBinding):RecyclerView.ViewHolder(itemTabBinding.root){
        /**
         * Four styles: selected or unselected, each split on from matching orderfragment_. from
         * matching orders gets the non-orderfragment styles.
         */
        fun bind(position:Int,tabData:ArrayList<CommonTabData>, mContext: Context, from: String){
            itemTabBinding.text.text = tabData[position].name
            if (tabData[position].isSelected){
                if (from == mContext.getString(R.string.orderfragment_)){
                    itemTabBinding.text.setTextColor(ContextCompat.getColor(mContext,(R.color.blacks_black_058_secondary)))
                    itemTabBinding.text.setTextAppearance(R.style.SelectedStoreListTypeTheme)
                    itemTabBinding.text.background = ContextCompat.getDrawable(mContext,R.drawable.white_btn_bg)
                    itemTabBinding.text.backgroundTintList = ContextCompat.getColorStateList(mContext,R.color.greens_accent_green)
                }
                else {
                    itemTabBinding.text.setTextAppearance(R.style.SelectedStoreListTypeTheme)
                    itemTabBinding.text.setTextColor(ContextCompat.getColor(mContext,R.color.greens_accent_green))
                    itemTabBinding.text.background = ContextCompat.getDrawable(mContext,R.drawable.white_btn_bg)}
            } else{
                if (from == mContext.getString(R.string.orderfragment_)){
                        itemTabBinding.text.setTextAppearance(R.style.UnSelectedStoreListTypeTheme)
                        itemTabBinding.text.background = ContextCompat.getDrawable(mContext,R.drawable.white_btn_bg)
                        itemTabBinding.text.backgroundTintList = ContextCompat.getColorStateList(mContext,R.color.white)

                }else{
                    itemTabBinding.text.setTextAppearance(R.style.UnSelectedStoreListTypeTheme)
                    itemTabBinding.text.setTextColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
                    itemTabBinding.text.background= null
                }
            }
            // The shared listener is only a null guard. The call goes to the listener of the
            // adapter this holder is bound to, using the position at click time, and it fires even
            // for the tab that is already selected.
            itemTabBinding.text.setOnClickListener {
                if (getListener() != null) {
                    (bindingAdapter as? CommonTabAdapter)?.tabClickListener?.onTabClick(absoluteAdapterPosition)
                }
            }
        }
    }

    class CommonTabViewHolder(private val binding: ActiveTabBaseBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int,tabData:ArrayList<CommonTabData>, mContext: Context){
            binding.tabText.text = tabData[position].name
            if (tabData[position].isSelected){
                binding.tabText.setTextAppearance(R.style.SelectedMainCategoryTabTheme)
                binding.tabIndicator.visibility=View.VISIBLE
            }else{
                binding.tabText.setTextAppearance(R.style.UnSelectedMainCategoryTabTheme)
                binding.tabIndicator.visibility= View.GONE
            }
            // Unlike TabViewHolder, this uses the position captured at bind and ignores taps on a
            // tab that is already selected. isSelected is read from the list when the tap happens.
            binding.tabText.setOnClickListener {
                if (getListener() != null && !tabData[position].isSelected) {
                    (bindingAdapter as? CommonTabAdapter)?.tabClickListener?.onTabClick(position)
                }
            }
        }
    }

}
