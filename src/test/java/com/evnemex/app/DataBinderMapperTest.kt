/*
 * Checks under Robolectric that inflating item_main_category_title through DataBindingUtil yields
 * an ActiveLineItemBinding. The test also checks that its fields point at the layout's views and
 * that the binding is registered on its root view.
 */
package com.evnemex.app

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import app.databinding.ActiveLineItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun inflatesTheLayoutsBindingWithItsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // With a null parent and attachToParent false, the root is returned detached.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_main_category_title, null, false)

        assertTrue(binding is ActiveLineItemBinding)
        // Smart-casts the binding so its typed fields can be read below.
        binding as ActiveLineItemBinding
        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.label is TextView)
        assertEquals(R.id.tvTitle, binding.label.id)
        assertEquals(R.id.dividerView, binding.topDivider.id)
        assertEquals(R.id.viewActiveLine, binding.bottomDivider.id)
        // getBinding on the root must return this same binding, which shows that the binding was
        // tagged onto the view.
        assertEquals(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }
}
