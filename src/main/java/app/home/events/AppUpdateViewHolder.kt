/*
 * Renders the in-app update card in one of four states chosen by the bound item, and turns taps on
 * its two buttons into numeric codes passed to the shared callback. bind reads the item's data and
 * source to pick which texts, progress views and buttons to show, then reattaches both click
 * handlers. The install handler decides what to send by reading back the remind-later button's
 * label, so the label that bind writes is the state the click logic depends on.
 */
package app.home.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InAppUpdateBinding
import app.device.CommonDataModel
import app.domain.state.UiConstants
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.home.data.model.request.HomeDataModel

class AppUpdateViewHolder(private val binding: InAppUpdateBinding,
                          private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null data means the initial update prompt; otherwise data must be a CommonDataModel or the
     * cast throws. A source matching none of the three constants only clears the info text, so
     * every other view keeps whatever the previous bind of this recycled holder left.
     */
    fun bind(homeDataModel: HomeDataModel) {
        if (null != homeDataModel.data) {
            val data = homeDataModel.data as CommonDataModel
            if (data.source == UiConstants.OneTwoThreeValues.valueTwo){
                //App Update Downloading
                val progress = data.any as Long
                binding.infoText.text = TSBApplication.getMainAppContext().getString(R.string.downloading_the_update)
                binding.descriptionText.text = ""
                binding.titleText.visibility = View.VISIBLE
                binding.progressIndicator.visibility = View.VISIBLE
                binding.titleText.text = progress.toString() + "%"
                binding.progressIndicator.progress = progress.toInt()
                binding.updateNowText.visibility = View.VISIBLE
                binding.remindLaterText.visibility = View.GONE
            } else if (data.source == UiConstants.OneTwoThreeValues.valueOne){
                //App Download Complete
                binding.infoText.text = ""
                binding.descriptionText.text = TSBApplication.getMainAppContext().getString(R.string.download_completed)
                binding.progressIndicator.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.updateNowText.visibility = View.VISIBLE
                binding.remindLaterText.visibility = View.VISIBLE
                // onInstallClick compares against this exact string, so this label is what makes
                // the button send the install code rather than the remind-later one.
                binding.remindLaterText.text = TSBApplication.getMainAppContext().getString(R.string.install)
            }else if (data.source == UiConstants.OneTwoThreeValues.valueThree) {
                //App Update Starting Download
                binding.descriptionText.text = TSBApplication.getMainAppContext().getString(R.string.starting_download)
                binding.progressIndicator.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.remindLaterText.visibility = View.GONE
            } else {
                binding.infoText.text = ""
            }
        } else {
            //App Update Message
            binding.progressIndicator.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.descriptionText.text = TSBApplication.getMainAppContext().getString(R.string.in_update_massage)
            binding.updateNowText.visibility = View.VISIBLE
            binding.remindLaterText.visibility = View.VISIBLE
        }
        // Listeners are set on every bind and replace those from the holder's previous item rather
        // than adding to them.
        binding.updateNowText.setOnClickListener { view -> onUpdateClick(view) }
        binding.remindLaterText.setOnClickListener { view -> onInstallClick(view) }
    }

    /**
     * Sends code 218 with no payload; the clicked view is not used.
     */
    private fun onUpdateClick(view: View) {
        val mCommonDataModel = CommonDataModel(
            218,
            null, "")
        listener.onCallBack(mCommonDataModel)
    }

    private fun onInstallClick(view: View) {
        val text = binding.remindLaterText.text
        // Within this class only the download-complete branch sets this label, so a match sends
        // 220; any other label shows the waiting text, hides both buttons and sends 219.
        if (text == TSBApplication.getMainAppContext().getString(R.string.install)){
            val mCommonDataModel = CommonDataModel(
                220,
                null, "")
            listener.onCallBack(mCommonDataModel)
        } else {
            binding.descriptionText.text = TSBApplication.getMainAppContext().getString(R.string.waiting)
            binding.updateNowText.visibility = View.GONE
            binding.remindLaterText.visibility = View.GONE
            val mCommonDataModel = CommonDataModel(
                219,
                null, "")
            listener.onCallBack(mCommonDataModel)
        }

    }

}
