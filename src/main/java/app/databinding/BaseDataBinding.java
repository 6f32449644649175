/*
 * Empty abstract ViewDataBinding subclass whose constructor only forwards the binding component,
 * the root view and the observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
