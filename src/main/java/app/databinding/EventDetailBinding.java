/*
 * Binds the event detail screen and drives the visibility of three included layouts from the view
 * model's LiveData. The public constructor maps the inflated tree into 61 slots through INCLUDES
 * and VIEW_IDS, then hands typed views to the superclass. Setting the view model, a LiveData
 * change or a call to invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and reads only the LiveData whose bits are set.
 * It applies their values as visibilities and runs the pending bindings of the four included
 * bindings. Lifecycle owner, invalidation and pending checks are passed on to those four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

import org.webrtc.SurfaceViewRenderer;

public class EventDetailBinding extends EventsDetailBinding {

    /**
     * For each parent slot, this lists the included layout names, the slots their bindings occupy
     * and their layout resources; mapBindings uses it to inflate nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(61);
        // Parent slot 1 includes one layout, whose binding lands in slot 14. Parent slot 2
        // includes three layouts, placed in slots 15, 16 and 17 in the order listed.
        INCLUDES.setIncludes(1, new String[]{"layout_details_image_card"}, new int[]{14}, new int[]{R.layout.layout_details_image_card});
        INCLUDES.setIncludes(2, new String[]{"error_pin_layout", "event_concluded_message", "rewards_tip"}, new int[]{15, 16, 17}, new int[]{R.layout.error_pin_layout, R.layout.event_concluded_message, R.layout.rewards_tip});
        // This maps plain view ids to slot indexes, so mapBindings stores each view it finds under
        // that id at the given index of the 61-element array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.discountLayout, 6);
        VIEW_IDS.put(R.id.layoutBarista, 7);
        VIEW_IDS.put(R.id.speakerLayout, 8);
        VIEW_IDS.put(R.id.includedLuckyDrawView, 9);
        VIEW_IDS.put(R.id.layoutCartTotal, 10);
        VIEW_IDS.put(R.id.includePayAndPlace, 11);
        VIEW_IDS.put(R.id.layoutShimmer, 12);
        VIEW_IDS.put(R.id.toolbar, 13);
        VIEW_IDS.put(R.id.camera_view_renderer, 18);
        VIEW_IDS.put(R.id.antMediaOuterLoader, 19);
        VIEW_IDS.put(R.id.fullScreenPlayPuaseLiveEvent, 20);
        VIEW_IDS.put(R.id.fullExitScreenIcon, 21);
        VIEW_IDS.put(R.id.fullScreenMuteUnMute, 22);
        VIEW_IDS.put(R.id.cross_im, 23);
        VIEW_IDS.put(R.id.full_screen_stream_info_list, 24);
        VIEW_IDS.put(R.id.nsvMain, 25);
        VIEW_IDS.put(R.id.main_media_frame, 26);
        VIEW_IDS.put(R.id.exoplayerView, 27);
        VIEW_IDS.put(R.id.showAntMedia, 28);
        VIEW_IDS.put(R.id.stream_info_list, 29);
        VIEW_IDS.put(R.id.antMediaInnerLoader, 30);
        VIEW_IDS.put(R.id.playPuaseLiveEvent, 31);
        VIEW_IDS.put(R.id.fullScreenIcon, 32);
        VIEW_IDS.put(R.id.muteUnMute, 33);
        VIEW_IDS.put(R.id.pip_view_renderer, 34);
        VIEW_IDS.put(R.id.tvEventTitle, 35);
        VIEW_IDS.put(R.id.tvEventTypeFirst, 36);
        VIEW_IDS.put(R.id.imgSaveEventShimmer, 37);
        VIEW_IDS.put(R.id.imgSaveEvent, 38);
        VIEW_IDS.put(R.id.imgShareEvent, 39);
        VIEW_IDS.put(R.id.imgCalendar, 40);
        VIEW_IDS.put(R.id.tvDateAndTime, 41);
        VIEW_IDS.put(R.id.imgOnlineAttend, 42);
        VIEW_IDS.put(R.id.tvAttendOnline, 43);
        VIEW_IDS.put(R.id.imgClockTiming, 44);
        VIEW_IDS.put(R.id.tvClockTiming, 45);
        VIEW_IDS.put(R.id.tvEventDescription, 46);
        VIEW_IDS.put(R.id.wvEventDesc, 47);
        VIEW_IDS.put(R.id.tvTags, 48);
        VIEW_IDS.put(R.id.recylerTags, 49);
        VIEW_IDS.put(R.id.tvCoffeeCulture, 50);
        VIEW_IDS.put(R.id.tvOnlineEvents, 51);
        VIEW_IDS.put(R.id.tvFree, 52);
        VIEW_IDS.put(R.id.tvStarbucksIndiaEvent, 53);
        VIEW_IDS.put(R.id.clSimilarEvents, 54);
        VIEW_IDS.put(R.id.tvSimilarEvents, 55);
        VIEW_IDS.put(R.id.rvOtherSimilarEvents, 56);
        VIEW_IDS.put(R.id.clTermsAndCondition, 57);
        VIEW_IDS.put(R.id.tvTermsAndConditions, 58);
        VIEW_IDS.put(R.id.tncWebview, 59);
        VIEW_IDS.put(R.id.tvNumberOfPeople, 60);
    }

    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final ConstraintLayout parentLayout;
    /**
     * Bit meanings, from the code below: 1, 2, 16 and 32 are set by changes in included bindings.
     * 4, 8 and 64 are the subtitle, header and title LiveData. 128 is the view model and 256 is
     * invalidate-all.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the view tree once and returns the 61 slots that the private constructor
     * casts. The size must cover the highest index used, 60.
     */
    public EventDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 61, INCLUDES, VIEW_IDS));
    }

    private EventDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 7 as the count of observed local fields, which matches onFieldChange's indexes 0
        // to 6. Slots 6 to 13 are wrapped with their binding's bind method only when the view was
        // found; otherwise the superclass receives null for that field.
        super(component, view, 7, (ProgressBar) bindings[30], (ProgressBar) bindings[19], (SurfaceViewRenderer) bindings[18], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[54], (ConstraintLayout) bindings[57], (CollapsingPagerBinding) bindings[14], (ItemCardBaseBinding2) bindings[16], (AppCompatImageView) bindings[23], bindings[6] != null ? DiscountBadgeBinding.bind((View) bindings[6]) : null, (ItemCardBaseBinding) bindings[15], (PlayerView) bindings[27], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[20], (Spinner) bindings[24], (AppCompatImageView) bindings[40], (AppCompatImageView) bindings[44], (AppCompatImageView) bindings[42], (AppCompatImageView) bindings[38], (ShimmerFrameLayout) bindings[37], (AppCompatImageView) bindings[39], bindings[11] != null ? EventRegistrationBinding.bind((View) bindings[11]) : null, bindings[9] != null ? LuckyDrawBinding.bind((View) bindings[9]) : null, (RewardsBinding2) bindings[17], bindings[7] != null ? BaristaCardBinding.bind((View) bindings[7]) : null, bindings[10] != null ? QuantityCounterBinding.bind((View) bindings[10]) : null, bindings[12] != null ? OrderLocationBinding.bind((View) bindings[12]) : null, (FrameLayout) bindings[26], (AppCompatImageView) bindings[33], (NestedScrollView) bindings[25], (SurfaceViewRenderer) bindings[34], (AppCompatImageView) bindings[31], (RecyclerView) bindings[49], (RecyclerView) bindings[56], (ShimmerFrameLayout) bindings[5], (Group) bindings[28], bindings[8] != null ? SpeakerItemBinding.bind((View) bindings[8]) : null, (Spinner) bindings[29], (WebView) bindings[59], bindings[13] != null ? SearchToolbarBinding.bind((View) bindings[13]) : null, (TextView) bindings[43], (TextView) bindings[45], (TextView) bindings[50], (TextView) bindings[41], (TextView) bindings[46], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[52], (TextView) bindings[60], (TextView) bindings[51], (TextView) bindings[55], (TextView) bindings[53], (TextView) bindings[48], (TextView) bindings[58], (WebView) bindings[47]);
        // Every bit is marked dirty while construction runs; invalidateAll at the end replaces
        // this with 256.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings read, so they do not linger on these layouts.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        // Registers each include as contained by this binding, so its rebinds go through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.bannerView);
        setContainedBinding(this.actionBar);
        setContainedBinding(this.filterBar);
        setContainedBinding(this.bannerStrip);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.parentLayout = (ConstraintLayout) bindings[1];
        this.parentLayout.setTag(null);
        this.shimmerList.setTag(null);
        // Tags the root view so the binding can later be retrieved from it.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0 marks this slot dirty and returns true; any other id returns false, so no
     * rebind follows. The six helpers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeCollapsingPagerBinding(CollapsingPagerBinding collapsingPagerBinding, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorPinBinding(ItemCardBaseBinding2 itemCardBaseBinding2, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStreamBinding(ItemCardBaseBinding itemCardBaseBinding, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagsBinding(RewardsBinding2 rewardsBinding2, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConcludedLiveData(MutableLiveData<Integer> concludedLiveData, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardsLiveData(MutableLiveData<Integer> rewardsLiveData, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartLiveData(MutableLiveData<Integer> cartLiveData, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        switch (index) {
            case 0:
                return onChangeCollapsingPagerBinding((CollapsingPagerBinding) object, field);
            case 1:
                return onChangeStreamBinding((ItemCardBaseBinding) object, field);
            case 2:
                return onChangeConcludedLiveData((MutableLiveData) object, field);
            case 3:
                return onChangeRewardsLiveData((MutableLiveData) object, field);
            case 4:
                return onChangeErrorPinBinding((ItemCardBaseBinding2) object, field);
            case 5:
                return onChangeTagsBinding((RewardsBinding2) object, field);
            case 6:
                return onChangeCartLiveData((MutableLiveData) object, field);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.bannerView.setLifecycleOwner(owner);
        this.filterBar.setLifecycleOwner(owner);
        this.actionBar.setLifecycleOwner(owner);
        this.bannerStrip.setLifecycleOwner(owner);
    }

    @Override
    public void setEventsViewModel(@Nullable EventViewModel eventsViewModel) {
        this.eventsViewModel = eventsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventViewModel eventsViewModel = this.eventsViewModel;
        // Each visibility defaults to 0, which is View.VISIBLE, so a null view model leaves the
        // three includes visible.
        int dataBinding = 0;
        int dataBinding2 = 0;
        int dataBinding3 = 0;
        LiveData<Integer> subtitleVisibility = null;
        LiveData<Integer> headerVisibility = null;
        // each mask combines the live data bit, the view model bit and the invalidate-all bit
        if ((flags & 460) != 0) {
            // 388 is 256, 128 and 4 together. On the first pass after invalidateAll, flags equal
            // 256, so this branch and the two below all run.
            if ((flags & 388) != 0) {
                subtitleVisibility = eventsViewModel != null ? eventsViewModel.getSubtitleVisibility() : null;
                // Re-registers slot 2 to the current LiveData; passing null drops any earlier
                // observer for that slot.
                updateLiveDataRegistration(2, subtitleVisibility);
                // safeUnbox turns a null value, or a null LiveData, into 0.
                dataBinding2 = ViewDataBinding.safeUnbox(subtitleVisibility != null ? subtitleVisibility.getValue() : null);
            }
            // 392 is 256, 128 and 8, so a header LiveData change or a new view model re-reads it.
            if ((flags & 392) != 0) {
                headerVisibility = eventsViewModel != null ? eventsViewModel.getHeaderVisibility() : null;
                updateLiveDataRegistration(3, headerVisibility);
                dataBinding3 = ViewDataBinding.safeUnbox(headerVisibility != null ? headerVisibility.getValue() : null);
            }
            if ((flags & 448) != 0) {
                // The local variable is reused for the title LiveData. 448 is 256, 128 and 64.
                subtitleVisibility = eventsViewModel != null ? eventsViewModel.getTitleVisibility() : null;
                updateLiveDataRegistration(6, subtitleVisibility);
                dataBinding = ViewDataBinding.safeUnbox(subtitleVisibility != null ? subtitleVisibility.getValue() : null);
            }
        }
        // Example: a subtitle change sets only bit 4. Since 4 & 448 and 4 & 392 are 0 and 4 & 388
        // is 4, only actionBar's root visibility is set in that pass.
        if ((flags & 448) != 0) {
            this.bannerView.getRoot().setVisibility(dataBinding);
        }
        if ((flags & 388) != 0) {
            this.actionBar.getRoot().setVisibility(dataBinding2);
        }
        if ((flags & 392) != 0) {
            this.filterBar.getRoot().setVisibility(dataBinding3);
        }
        // The included bindings run after this binding's visibilities are applied, in the order
        // bannerView, filterBar, actionBar, bannerStrip.
        ViewDataBinding.executeBindingsOn(this.bannerView);
        ViewDataBinding.executeBindingsOn(this.filterBar);
        ViewDataBinding.executeBindingsOn(this.actionBar);
        ViewDataBinding.executeBindingsOn(this.bannerStrip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bannerView.hasPendingBindings()) {
            return true;
        }
        if (this.filterBar.hasPendingBindings()) {
            return true;
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        if (this.bannerStrip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.bannerView.invalidateAll();
        this.filterBar.invalidateAll();
        this.actionBar.invalidateAll();
        this.bannerStrip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
