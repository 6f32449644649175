/*
 * Binds one barista message card: the subtitle shows the barista's name in bold followed by a
 * fixed localized message, the title shows the message text, and the image comes from the barista
 * image URL.
 */
package app.search.viewholders

import android.content.Context
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.model.BaristaContent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class BaristaMessageViewHolder(private val context: Context, private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: BaristaContent) {
        // Html.fromHtml turns the b tag into bold text, so only the name is bold; the message
        // string is read through the application context rather than the holder's context.
        binding.subtitleText.text = Html.fromHtml("<b>${data.baristaName}</b>, ${TSBApplication.mainAppContext.getString(R.string.anand_our_barista_has_a_message_for_you)}", Html.FROM_HTML_MODE_COMPACT)
        binding.titleText.text = data.baristaContent

        ImageLoader.loadImage(binding.image, data.baristaImage?.url, null)
    }
}
