/*
 * Fills a list row's label with a store's address and FSSAI number, or with a fixed info text
 * otherwise.
 */
package app.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding6
import com.evnemex.app.R
import store.GetStoreResponse

class FssiInfoViewHolder (private val context: Context, private val binding: ImageTextBinding6):
    RecyclerView.ViewHolder(binding.root){
    fun bind(data:Any?){

        // Null data and data of another type both give the plain info text, because the failed
        // cast throws and is caught here.
        binding.label.text = try {
            (data as GetStoreResponse?)?.let {
                context.getString(R.string.dummy_menu_info_fssi_number,
                    it.shopAddress ?: "",it.fssaiNumber ?: "")
            } ?: context.getText(R.string.dummy_menu_info)
        }catch (e:Exception){
            context.getText(R.string.dummy_menu_info)
        }

    }
}
