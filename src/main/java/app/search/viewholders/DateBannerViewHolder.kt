/*
 * Shows a dismissible tip banner in a RecyclerView row, with its text rendered as HTML from the
 * item. Tapping the badge records the dismissal time in the app preferences and hides the row's
 * view.
 */
package app.search.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.databinding.RewardsBinding2
import app.model.StarryContent
import com.evnemex.app.core.utils.AppUtils
import java.util.Calendar

class DateBannerViewHolder(
    private val context: Context,
    private val binding: RewardsBinding2
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: StarryContent) {
        binding.titleText.text = AppUtils.fromHtml(data.starryTipContent)

        binding.badge.setOnClickListener {
            onDismissClicked(this@DateBannerViewHolder,it)

        }
    }




        private fun onDismissClicked(holder: DateBannerViewHolder,v: View?) {
            val appPreferencesModel = AppPreferences.prefModel

            // The dismissal is stored as epoch milliseconds from the current clock, and the
            // changed model is then handed back to applyPrefModel to be saved.
            appPreferencesModel.starryTipCloseForDayGroup2 = Calendar.getInstance().timeInMillis
            AppPreferences.applyPrefModel(appPreferencesModel)
            // Hide the whole banner
            holder.binding.root.visibility = View.GONE
        }

    }
