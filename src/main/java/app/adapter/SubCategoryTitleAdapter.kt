/*
 * Shows each CategoryListDataModel name as a title, styled as selected or unselected by isFocused.
 * A tap sends the row's position to listener with code 102; the adapter does not change focus
 * itself, so the new highlight appears only after the caller updates isFocused and the rows are
 * rebound.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding4
import app.device.CommonDataModel
import app.menu.local.CategoryListDataModel
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class SubCategoryTitleAdapter(
    private var context: Context?,
    private var itemList: List<CategoryListDataModel>,
    var listener: CommonCallBack
) : RecyclerView.Adapter<SubCategoryTitleAdapter.SubCategoryTitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryTitleViewHolder {
        val binding: SingleTextBinding4 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_sub_category_title,
            parent, false
        )
        return SubCategoryTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryTitleViewHolder, position: Int) {
        holder.bind(position, itemList)
    }

    override fun getItemCount() = itemList.size

    inner class SubCategoryTitleViewHolder(private var itemSubCategoryTitleBinding: SingleTextBinding4) :
        RecyclerView.ViewHolder(itemSubCategoryTitleBinding.root) {

        /**
         * The view argument is not used; the click is reported only by position.
         */
        private fun onItemClick(position: Int, view: View) {
            callbackClick(position)
        }

        // Reports the clicked sub-category position with event code 102
        private fun callbackClick(position: Int) {
            listener.onCallBack(CommonDataModel(102, any = position))
        }

        /**
         * Reads the list passed in by onBindViewHolder, which is always itemList.
         */
        fun bind(position: Int, items: List<CategoryListDataModel>) {
            itemSubCategoryTitleBinding.textView.text = items[position].name
            // Sets the whole text style on every bind, so a recycled row loses the style of its
            // previous item.
            if (items[position].isFocused) {
                itemSubCategoryTitleBinding.textView.setTextAppearance(R.style.SelectedSubCategoryTabTheme)
            } else {
                itemSubCategoryTitleBinding.textView.setTextAppearance(R.style.UnSelectedSubCategoryTabTheme)
            }
            // The position is fixed at bind time, so the value reported is the one from the last
            // bind of this row.
            itemSubCategoryTitleBinding.textView.setOnClickListener { view ->
                onItemClick(position, view)
            }
        }
    }
}
