/*
 * Shows a horizontal strip of news articles taken from blog data, or hides the whole row when
 * there is nothing to show. bind finds a blog group whose category name contains "News" and feeds
 * its content to the adapter; tapping the title stores the news source in app preferences and then
 * navigates to the blog screen.
 */
package app.home.events

import android.content.Context
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.blog.BlogData
import app.blog.CoffeeBlogResponseModel
import app.converters.AppPreferences
import app.databinding.CategoryListBinding
import com.evnemex.app.R
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.adapter.NewsForYouAdapter

class CoffeeBlogViewHolder(private val context: Context, private val binding: CategoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(homeDataModel: HomeDataModel) {
        if (null != homeDataModel.data) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.list.layoutManager = layoutManager
            val coffeeBlogList = ArrayList<BlogContent>()
            // Data may be a single response or a list of them, in which case only the first is
            // used; an empty list throws here.
            val coffeeBlog = (if (homeDataModel.data is CoffeeBlogResponseModel)
                homeDataModel.data else (homeDataModel.data as ArrayList<CoffeeBlogResponseModel>)[0]) as CoffeeBlogResponseModel
            var newsForYou: BlogData? = null
            // The substring match is case-sensitive; when several groups match, which one is taken
            // is left to findAny, and no match yields null.
            newsForYou = coffeeBlog.response.data.stream()
                .filter { blog: BlogData -> blog.attributes.categoryName.contains("News") }
                .findAny().orElse(null)
            if (null != newsForYou && !newsForYou.attributes.blogContent.isNullOrEmpty()) {
                coffeeBlogList.addAll(newsForYou.attributes.blogContent)
                binding.root.setVisibility(View.VISIBLE)
            } else binding.root.setVisibility(View.GONE)
            // The adapter is replaced even when the list is empty and the row hidden, so no
            // earlier articles stay attached.
            val coffeeBlogAdapter = NewsForYouAdapter(coffeeBlogList)
            binding.list.adapter = coffeeBlogAdapter
            binding.titleView.setOnClickListener { view: View -> onDiscoverMoreClick(view) }
        } else binding.root.setVisibility(View.GONE)
    }

    private fun onDiscoverMoreClick(view: View) {
        val prefModel = AppPreferences.prefModel
        // The source is written and applied before navigating, so it is already stored when the
        // blog screen opens.
        prefModel.coffeeBlogSource = "NEWS_BLOG"
        AppPreferences.applyPrefModel(prefModel)
        Navigation.findNavController(binding.titleView).navigate(R.id.action_homeFragment_to_coffeeBlogFragment)
    }

}
