package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

abstract class BlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An empty TextView serves as the whole view unless a subclass overrides this.
        return TextView(activity)
    }

    /**
     * The hooks a screen fills in and calls from its own onCreateView / onViewCreated: the layout
     * it inflates, the one-time view setup, and its click listeners.
     */
    protected open fun getLayout(): Int = 0

    protected open fun initViews() {}

    protected open fun setClickListeners() {}
}
