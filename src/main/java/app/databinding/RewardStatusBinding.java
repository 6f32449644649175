/*
 * Binds a reward progress layout. bind looks up sixteen required child views by resource ID: three
 * guidelines, three images, nine text views and one plain view. It wraps them, with the
 * ConstraintLayout root, in an immutable holder. The lookups run in a fixed order inside a labeled
 * block. The first null result leaves the block with id still set to that view's ID, which becomes
 * the resource name in the thrown NullPointerException. Field names differ from the layout IDs, so
 * the ID behind each field has to be read from its lookup in bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.evnemex.app.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * constructed.
 */
public final class RewardStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.guideline. middleGuideline and endGuideline come from R.id.secondGuideline and
   * R.id.thirdGuideline.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView dropImage;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatImageView starImage;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView starsText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView anotherRewardText;

  @NonNull
  public final TextView awayFromText;

  /**
   * Looked up as R.id.tvEarnedStarts; renaming that layout ID requires changing the lookup in bind
   * to match.
   */
  @NonNull
  public final TextView earnedStarsText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardDescText;

  @NonNull
  public final TextView starsLabelText;

  /**
   * starsValueText comes from R.id.tvStarsText, while starsText comes from R.id.stars, so the two
   * are easy to swap by mistake when editing.
   */
  @NonNull
  public final TextView starsValueText;

  @NonNull
  public final TextView youAreText;

  @NonNull
  public final View dividerView;

  private RewardStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline startGuideline,
      @NonNull AppCompatImageView dropImage, @NonNull AppCompatImageView giftImage,
      @NonNull AppCompatImageView starImage, @NonNull Guideline middleGuideline,
      @NonNull TextView starsText, @NonNull Guideline endGuideline,
      @NonNull TextView anotherRewardText, @NonNull TextView awayFromText,
      @NonNull TextView earnedStarsText, @NonNull TextView rewardText,
      @NonNull TextView rewardDescText, @NonNull TextView starsLabelText,
      @NonNull TextView starsValueText, @NonNull TextView youAreText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.dropImage = dropImage;
    this.giftImage = giftImage;
    this.starImage = starImage;
    this.middleGuideline = middleGuideline;
    this.starsText = starsText;
    this.endGuideline = endGuideline;
    this.anotherRewardText = anotherRewardText;
    this.awayFromText = awayFromText;
    this.earnedStarsText = earnedStarsText;
    this.rewardText = rewardText;
    this.rewardDescText = rewardDescText;
    this.starsLabelText = starsLabelText;
    this.starsValueText = starsValueText;
    this.youAreText = youAreText;
    this.dividerView = dividerView;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout that contains all sixteen IDs. The root is cast
   * only after every lookup succeeds, so a wrong root type with all children present throws
   * ClassCastException instead.
   */
  @NonNull
  public static RewardStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      // Each step sets id before looking up its view, so a break leaves id naming the view that
      // was missing.
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.imgDrop;
      AppCompatImageView dropImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropImage == null) {
        break missingId;
      }

      id = R.id.imgGift;
      AppCompatImageView giftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.imgStar;
      AppCompatImageView starImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      // Guidelines are looked up and cast like any other child, so a layout that drops one fails
      // the bind even though nothing else reads it here.
      id = R.id.secondGuideline;
      Guideline middleGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.stars;
      TextView starsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (starsText == null) {
        break missingId;
      }

      id = R.id.thirdGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.tvAnotherReward;
      TextView anotherRewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anotherRewardText == null) {
        break missingId;
      }

      id = R.id.tvAwayFrom;
      TextView awayFromText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awayFromText == null) {
        break missingId;
      }

      id = R.id.tvEarnedStarts;
      TextView earnedStarsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earnedStarsText == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tvRewardText;
      TextView rewardDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardDescText == null) {
        break missingId;
      }

      id = R.id.tvStarsLbl;
      TextView starsLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (starsLabelText == null) {
        break missingId;
      }

      id = R.id.tvStarsText;
      TextView starsValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (starsValueText == null) {
        break missingId;
      }

      id = R.id.tvYouAre;
      TextView youAreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youAreText == null) {
        break missingId;
      }

      // R.id.view is the last lookup. If only it is absent, all fifteen earlier views are found
      // and then discarded before the exception is thrown.
      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new RewardStatusBinding((ConstraintLayout) rootView, startGuideline, dropImage,
          giftImage, starImage, middleGuideline, starsText, endGuideline, anotherRewardText,
          awayFromText, earnedStarsText, rewardText, rewardDescText, starsLabelText, starsValueText,
          youAreText, dividerView);
    }
    // getResourceName returns the package, type and entry, so the message shows a readable
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
