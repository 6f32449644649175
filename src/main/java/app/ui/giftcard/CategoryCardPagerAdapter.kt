/*
 * Supplies a ViewPager with a single page: a gift-merchant card whose image is loaded from the
 * given URL, with a placeholder drawable and its top corners rounded to 24dp. instantiateItem
 * inflates the page, attaches it to the container itself, and returns the root view as the page
 * key. isViewFromObject matches that key by equality, and destroyItem detaches it. No page state
 * is saved or restored.
 */
package app.ui.giftcard

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ItemGiftMerchantCardBindingImpl

class CategoryCardPagerAdapter(
    private var context: Context,
    private var categoryImageUrl: String
) : PagerAdapter() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }
    override fun getCount(): Int {
        // Because the count is fixed at 1, ViewPager asks only for position 0.
        return 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page's root view, so a page matches only its
        // own view.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var binding: ItemGiftMerchantCardBindingImpl? = null
        try {
            // The layout is inflated without attaching it, because a PagerAdapter must add the
            // view to the container itself, which happens two lines below.
            binding =
                DataBindingUtil.inflate<ItemGiftMerchantCardBindingImpl>(
                    inflater,
                    R.layout.item_gift_merchant_card,
                    container,
                    false
                )!!
            // The root's tag records the position, which is always 0 with a single page.
            binding!!.root.tag = position
            container.addView(binding!!.root)
            // 24dp is converted to pixels using the application context rather than the adapter's
            // context.
            val radius = AppUtils.dpToPx(24, TSBApplication.mainAppContext)
            // Only the top-left and top-right corners get the radius; the bottom corners keep
            // whatever the image's existing shape model sets.
            binding!!.imgCategory.shapeAppearanceModel =
                binding!!.imgCategory.shapeAppearanceModel.toBuilder()
                    .setTopRightCorner(0, radius.toFloat()).setTopLeftCorner(
                        0, radius.toFloat()
                    ).build()
            ImageLoader.loadImage(
                binding!!.imgCategory,
                categoryImageUrl,
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.gc_placeholder)
            )
        } catch (e: Exception) {
            // Without an inflated page there is nothing to return; a page whose image set-up
            // failed still shows.
            if (binding == null) throw e
        }
        // The catch rethrows whenever inflation failed, so binding is non-null here.
        return binding!!.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root view that instantiateItem returned for this position.
        container.removeView(`object` as View)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    /**
     * Returning null means the ViewPager stores nothing for this adapter, which fits the empty
     * restoreState.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
