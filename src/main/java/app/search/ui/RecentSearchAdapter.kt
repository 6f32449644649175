/*
 * Lists recent search strings, one row each, and reports a tapped string to the listener with code
 * 301. setSearchKeys swaps in a new list and refreshes every row. It has to run before the
 * RecyclerView first counts items, because the list is lateinit.
 */
package app.search.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppCompatTitleBinding
import app.device.CommonDataModel
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class RecentSearchAdapter(private val context: Context,val listener: CommonCallBack): RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>(){

    private lateinit var searchKeyList:List<String>

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) { holder.bindKey(searchKeyList[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val binding = DataBindingUtil.inflate<AppCompatTitleBinding>(LayoutInflater.from(parent.context), R.layout.item_view_recent_search , parent, false)
        return RecentSearchViewHolder(binding)
    }

    @SuppressLint
    fun setSearchKeys(searchKeyList:List<String>) {    this.searchKeyList = searchKeyList
                                                          // notifyDataSetChanged redraws every row, since no
                                                          // difference between the old and new lists is worked
                                                          // out.
                                                          notifyDataSetChanged()     }

    override fun getItemCount() = searchKeyList.size

    inner class RecentSearchViewHolder(private val binding:AppCompatTitleBinding): RecyclerView.ViewHolder(binding.root){

        fun bindKey(searchKey:String){
            // An empty string still takes up a position, but its row is hidden with GONE and the
            // method returns before any text or click listener is set. The next line restores
            // visibility, so a recycled hidden row shows again for a non-empty key.
            if(searchKey.isEmpty()){binding.root.visibility = View.GONE;return}
            binding.root.visibility = View.VISIBLE
            binding.titleText.text = searchKey
            // 301: a recent search was tapped
            binding.root.setOnClickListener{ listener.onCallBack(CommonDataModel(301,any = searchKey)) }
        }
    }
}
