/*
 * Binds one home-feed card that shows the newest featured blog post. bindData accepts either a
 * single CoffeeBlogResponseModel or a list, of which only the first element is used. It flattens
 * every entry's blog content through extractBlogPosts, keeps the featured posts and sorts them
 * with BlogDateComparator to pick the newest. The card is hidden when the data is null, holds no
 * posts or holds no featured post. Each click handler logs screen analytics and then navigates,
 * either to the detail screen with the chosen post or to the blog list after saving a source flag.
 */
package app.home.events

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.blog.CoffeeBlogResponseModel
import app.converters.AppPreferences
import analytics.AnalyticsTracker
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenAnalytics
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.home.data.model.request.HomeDataModel
import java.util.Comparator
import app.databinding.CardItemBinding6

class BlogViewHolder(private val binding: CardItemBinding6) :
    RecyclerView.ViewHolder(binding.root) {


    fun bindData(homeDataModel: HomeDataModel) {
        if (homeDataModel.data!=null){
            // Any data that is not a CoffeeBlogResponseModel is treated as a list of them, and
            // only element 0 is read.
            var coffeeBlogResponseModel = if ((homeDataModel.data) is CoffeeBlogResponseModel) {
                homeDataModel.data as CoffeeBlogResponseModel

            }else{
                (homeDataModel.data as ArrayList<CoffeeBlogResponseModel>)[0]
            }

            val blogs = extractBlogPosts(coffeeBlogResponseModel)
            if (blogs.isNotEmpty()){
                val featuredBlogs = arrayListOf<BlogContent>()

                for (blogContent in blogs){
                    if (blogContent.isFeatured) featuredBlogs.add(blogContent)
                }

                if (featuredBlogs.isNotEmpty()){
                    // The comparator sorts newest first, so index 0 is the latest post. For
                    // example, posts published on days 3, 7 and 5 sort as 7, 5, 3.
                    val recentBlog = featuredBlogs.sortedWith(BlogDateComparator())[0]
                    // Visibility is set on every bind because a recycled holder may still be
                    // hidden from an earlier item.
                    binding.root.visibility = View.VISIBLE

                    binding.tvNotificationType.text = recentBlog.title
                    if (!recentBlog.shortDescription.isNullOrEmpty())
                        binding.tvNotificationTitle.text = AppUtils.fromHtml(recentBlog.shortDescription)
                    binding.tvNewFlag.text = recentBlog.categoryName

                    ImageLoader.loadImage(binding.imgProduct, recentBlog.appBlogImageUrl,
                        ContextCompat.getDrawable(TSBApplication.getAppContext(),
                            R.drawable.learn_about_coffee_placeholder))

                    // Listeners are replaced on each bind, so a click always opens the post
                    // captured by the current bind.
                    binding.tvDetailsBtn.setOnClickListener {
                        onLearnMoreClicked(recentBlog,it)
                    }
                    binding.tvDate.setOnClickListener {
                        onDiscoverMoreClicked(it)
                    }
                }else{
                    binding.root.visibility = View.GONE

                }
            }else{
                binding.root.visibility = View.GONE

            }
        }else{
            binding.root.visibility = View.GONE

        }

    }

    class BlogDateComparator:Comparator<BlogContent>{
        override fun compare(firstBlog: BlogContent, secondBlog: BlogContent): Int {
            // The arguments are swapped to give descending order. compareValues ranks null below
            // any value, so posts with no date sort last.
            return compareValues(secondBlog.blogPublishDate, firstBlog.blogPublishDate)
        }

    }

    private fun onLearnMoreClicked(
        blogContent: BlogContent,
        it: View
    ) {
        ScreenAnalytics.logScreenEvent(AnalyticsEvent.home,
            AnalyticsEvent.learn_more_coffee_culture_click,
            BlogViewHolder::class.simpleName,
            blogContent.title.toString())

        AnalyticsTracker.trackOpenBlog(blogContent.id,blogContent.title)

        var bundleBlog = Bundle()
        // The chosen post is handed to the detail destination as a Parcelable under the
        // "BLOG_DATA" key.
        bundleBlog.putParcelable("BLOG_DATA", blogContent)
        Navigation.findNavController(binding.tvDetailsBtn).navigate(R.id.blogDetailsFragment, bundleBlog)
        //Blog detail coffee blog flow
    }

    private fun onDiscoverMoreClicked(
        it: View
    ) {
        ScreenAnalytics.logScreenEvent(AnalyticsEvent.home,
            AnalyticsEvent.discover_more_coffee_culture_click,
            BlogViewHolder::class.simpleName,
            "",
            false)

        val currentPrefModel = AppPreferences.prefModel
        // The source flag is saved and applied before navigating, so it is already stored when the
        // blog list opens.
        currentPrefModel.coffeeBlogSource = "COFFEE_BLOG"
        AppPreferences.applyPrefModel(currentPrefModel)
        Navigation.findNavController(binding.tvDate).navigate(R.id.action_homeFragment_to_coffeeBlogFragment)
    }


    private fun extractBlogPosts(coffeeBlogResponseModel: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        // A null model falls through to the elvis branch and yields an empty list, which bindData
        // treats as nothing to show.
        coffeeBlogResponseModel?.let {
            val allBlogs = it.response.data
            // A null or empty data list also yields an empty result.
            if (allBlogs == null || allBlogs.isEmpty()) return arrayListOf()

            val blogData = arrayListOf<BlogContent>()
            for (i in allBlogs.indices) {
                val newBlog = allBlogs[i].attributes.blogContent
                // Each entry's posts are appended in entry order, so the result is every post from
                // every entry.
                blogData.addAll(newBlog)
            }
            return blogData
        } ?: return arrayListOf()

    }


}
