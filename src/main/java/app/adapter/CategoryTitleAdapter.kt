/*
 * Renders category labels, giving focused items a selected style and bottom divider, and reports
 * taps through a CommonCallBack. The host pushes a new list via updateCategories, which rebinds
 * every row. Each tap sends the tapped index back in a CommonDataModel.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DividerLabelBinding
import app.device.CommonDataModel
import app.menu.local.CategoryListDataModel
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

/**
 * categories may be null at construction, but getItemCount and onBindViewHolder dereference it
 * with !!, so a non-null list must be set before the RecyclerView lays out.
 */
class CategoryTitleAdapter(
    private val context: Context?,
    private var categories: List<CategoryListDataModel>?,
    val listener: CommonCallBack
) :
    RecyclerView.Adapter<CategoryTitleAdapter.CategoryTitleHolder?>() {
    override fun onBindViewHolder(holder: CategoryTitleHolder, i: Int) {
        holder.bind((i), categories!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTitleHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_main_category_title, parent, false
        )
        // The cast throws ClassCastException if the inflated layout does not produce a
        // DividerLabelBinding.
        return CategoryTitleHolder(viewDataBinding as DividerLabelBinding)
    }

    @SuppressLint
    fun updateCategories(categories: List<CategoryListDataModel>?) {
        // The reference is replaced, not merged, and notifyDataSetChanged rebinds all rows, which
        // is how focus styling gets refreshed.
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories!!.size
    }

    inner class CategoryTitleHolder(private val itemMainCategoryTitleBinding: DividerLabelBinding) :
        RecyclerView.ViewHolder(itemMainCategoryTitleBinding.root) {
        private fun onCategoryClick(i: Int, adapter: CategoryTitleAdapter, view: View) {
            // The payload holds 101, null and the index captured at bind time, so the receiver
            // identifies the category by its list position.
            val commonDataModel = CommonDataModel(101, null, i)
            adapter.listener.onCallBack(commonDataModel)
        }

        fun bind(i: Int, items: List<CategoryListDataModel>) {
            itemMainCategoryTitleBinding.label.text = items[i].name
            if (items[i].isFocused){
                itemMainCategoryTitleBinding.label.setTextAppearance(R.style.SelectedMainCategoryTabTheme)
                itemMainCategoryTitleBinding.bottomDivider.visibility = View.VISIBLE
            } else {
                itemMainCategoryTitleBinding.label.setTextAppearance(R.style.UnSelectedMainCategoryTabTheme)
                itemMainCategoryTitleBinding.bottomDivider.visibility = View.GONE
            }
            val view = itemMainCategoryTitleBinding.root
            view.setOnClickListener {
                onCategoryClick(
                    i, this@CategoryTitleAdapter, it
                )
            }
            // Only the last row hides the top divider: with 4 items, positions 0 to 2 show it and
            // position 3 hides it.
            if (adapterPosition == itemCount - 1) {
                itemMainCategoryTitleBinding.topDivider.visibility = View.GONE
            } else {
                itemMainCategoryTitleBinding.topDivider.visibility = View.VISIBLE
            }
        }
    }

}
