/*
 * Shows a confirmation dialog whose title, message, button label, icon and close control are set
 * by constructor arguments. onCreate inflates the layout through data binding and widens the
 * window to full width. It then applies the arguments to the views and attaches click listeners,
 * and both of those steps need the binding to exist. Clicking the primary label or the secondary
 * icon reports the stored status to the callback and then dismisses the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileIconsBinding
import app.domain.state.UiEvent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.profile.presentation.dialog.SuccessDialogButtonCallBack

class SuccessDialog(context: Context,
                    private val status: UiEvent,
                    private val title: String = "",
                    private val message: String = "",
                    private val buttonLabel: String = "",
                    @DrawableRes private val iconRes: Int = -1,
                    private val showCancelButton: Boolean = true,
                    private val callBack: SuccessDialogButtonCallBack
) : Dialog(context), View.OnClickListener {

    /**
     * Assigned in onCreate, so touching it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileIconsBinding

    /**
     * Each optional element is hidden when its argument keeps its default. Empty strings hide
     * their labels, -1 hides the icon, and false hides the cancel icon.
     */
    private fun updateViews() {
        binding.iconTwo.visibility = if (showCancelButton) View.VISIBLE else View.GONE

        if (iconRes != -1) {
            binding.iconThree.visibility = View.VISIBLE
            // The drawable is resolved against the application instance, not the dialog's context.
            binding.iconThree.setImageDrawable(ContextCompat.getDrawable(TSBApplication.instance(), iconRes))
        } else {
            binding.iconThree.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(title)) {
            binding.labelThree.visibility = View.VISIBLE
            binding.labelThree.text = title
        } else {
            binding.labelThree.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(message)) {
            binding.labelTwo.visibility = View.VISIBLE
            binding.labelTwo.text = message
        } else {
            binding.labelTwo.visibility = View.GONE
        }


        if (!TextUtils.isEmpty(buttonLabel)) {
            binding.labelOne.visibility = View.VISIBLE
            binding.labelOne.text = buttonLabel
        } else {
            binding.labelOne.visibility = View.GONE
        }
    }

    private fun bindListeners() {
        binding.iconTwo.setOnClickListener(this)
        binding.labelOne.setOnClickListener(this)
    }

    /**
     * A null view gives a null id that matches neither branch, so the click is ignored. In both
     * branches the callback runs before dismiss.
     */
    override fun onClick(view: View?) {
        val id: Int? = view?.id
        when (id) {
            binding.labelOne.id -> {
                callBack.onPrimaryButtonClick(status)
                this.dismiss()
            }
            binding.iconTwo.id -> {
                callBack.onSecondaryButtonClick(status)
                this.dismiss()
            }
        }
    }

    @LayoutRes
    private fun getLayoutId(): Int {
        return R.layout.dialog_success_confirmation
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent; setContentView then places it in the dialog
        // window.
        val view = DataBindingUtil.inflate<ProfileIconsBinding>(inflater, getLayoutId(), null, false)
        binding = view

        setContentView(binding.root)
        // Fills the screen width while the height wraps the content; this is applied after
        // setContentView.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Must follow the binding assignment, because both calls read binding.
        updateViews()
        bindListeners()
    }
}
