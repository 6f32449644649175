/*
 * Only the constructor writes state. It hands the component, root and local field count to
 * ViewDataBinding and copies the six view arguments into final fields. Subclasses and callers then
 * read those fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by ConnectPromptBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class SummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnConnect;

    @NonNull
    public final android.widget.TextView connect;

    @NonNull
    public final android.widget.TextView getOnline;

    @NonNull
    public final android.widget.TextView tvSkip;

    @NonNull
    public final android.widget.TextView tvTermsAndConditionApply;

    @NonNull
    public final android.widget.ImageView wifiConnectIcon;

    /**
     * The first five parameters share the TextView type, so arguments given out of order compile
     * and silently bind the wrong views. Only wifiConnectIcon, the last, is checked by type as an
     * ImageView.
     */
    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConnect, android.widget.TextView connect, android.widget.TextView getOnline, android.widget.TextView tvSkip, android.widget.TextView tvTermsAndConditionApply, android.widget.ImageView wifiConnectIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.connect = connect;
        this.getOnline = getOnline;
        this.tvSkip = tvSkip;
        this.tvTermsAndConditionApply = tvTermsAndConditionApply;
        this.wifiConnectIcon = wifiConnectIcon;
    }
}
