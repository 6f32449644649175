/*
 * Looks up the nine child views of a banner card under one root and keeps them as fields. bind
 * casts the root to ConstraintLayout, so a layout with another root type fails with
 * ClassCastException. The constructor then finds each child by id on that same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

/**
 * Plain view binding of one promotional banner card (the two cards of item_home_promotional_banner),
 * written from its callers in PromotionalBannerAdapter.
 */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView bannerTitle;
  @NonNull
  public final TextView introText;
  @NonNull
  public final TextView highlightText;
  @NonNull
  public final TextView bannerBody;
  @NonNull
  public final TextView priceTitle;
  @NonNull
  public final TextView alphaNumericAmount;
  @NonNull
  public final TextView ctaButton;
  @NonNull
  public final ImageView imgBannerBackground;
  @NonNull
  public final ImageView imgBannerSideImage;

  private BannerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull View view) {
    this.rootLayout = rootLayout;
    // Field names differ from the ids they read, for example bannerTitle from tvBannerTitle and
    // ctaButton from btnBannerCta. Nothing here checks the results, so a missing id leaves its
    // field null.
    this.bannerTitle = view.findViewById(R.id.tvBannerTitle);
    this.introText = view.findViewById(R.id.tvIntroText);
    this.highlightText = view.findViewById(R.id.tvHighlightText);
    this.bannerBody = view.findViewById(R.id.tvBannerBody);
    this.priceTitle = view.findViewById(R.id.tvPriceTitle);
    this.alphaNumericAmount = view.findViewById(R.id.tvAlphaNumericAmount);
    this.ctaButton = view.findViewById(R.id.btnBannerCta);
    this.imgBannerBackground = view.findViewById(R.id.imgBannerBackground);
    this.imgBannerSideImage = view.findViewById(R.id.imgBannerSideImage);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // The same view is passed twice: once as the typed root that getRoot returns, and once as the
    // view searched for children.
    return new BannerLayoutBinding((ConstraintLayout) rootView, rootView);
  }
}
