/*
 * Shows a row of category names, where each Attributes item's isFocused flag decides whether its
 * name gets the selected or the unselected text style. A tap rewrites those flags so that only the
 * tapped index is true. It then reports that index to the TypeClickListener and redraws every row,
 * so after a tap only the tapped category looks selected.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.card.model.Attributes
import app.databinding.TextDividerBinding
import com.evnemex.app.R

class CategoryListAdapter(
    val itemList: ArrayList<Attributes>,
    private val typeClickListener: TypeClickListener
): RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(private val binding: TextDividerBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(position: Int){
            // Both dividers are set to GONE on every bind, so they never show in this list.
            binding.topDivider.visibility= View.GONE
            binding.bottomDivider.visibility = View.GONE
            binding.titleView.text = itemList[position].categoryName
            binding.titleView.tag = position
            if (itemList[position].isFocused){
                TextViewCompat.setTextAppearance(binding.titleView,R.style.SelectedMainCategoryTabTheme)
            }else {
                TextViewCompat.setTextAppearance(binding.titleView,R.style.UnSelectedMainCategoryTabTheme)
            }
            binding.titleView.setOnClickListener {
                // Only the tapped category stays focused
                for(i in 0 until itemList.size){
                    itemList[i].isFocused = i == it.tag as Int
                }
                typeClickListener.onTypeClick((binding.titleView.tag as Int))
                // A full refresh is needed because other rows' flags changed too. Without it, the
                // row that was selected before would keep its selected style.
                notifyDataSetChanged()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<TextDividerBinding>(LayoutInflater.from(parent.context), R.layout.item_msr_card_title, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    companion object{

        // Shared by all instances; set whenever a view holder is created
        private var activeListener: TypeClickListener? = null
        fun getListener(): TypeClickListener? {
            return activeListener
        }
    }

    interface TypeClickListener{
        fun onTypeClick(position: Int )
    }
}
