/*
 * Holds the views of a shimmer placeholder layout: loading frames, containers, dividers, a scroll
 * view and four child bindings, each passed to the constructor and stored in a public final field.
 * The one mutable field, shimmerLayout, is not set by the constructor, so it stays null until
 * other code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerA;

  @NonNull
  public final ConstraintLayout containerB;

  @NonNull
  public final ConstraintLayout containerC;

  @NonNull
  public final ConstraintLayout containerD;

  @NonNull
  public final ShimmerFrameLayout shimmerA;

  @NonNull
  public final ShimmerFrameLayout shimmerB;

  @NonNull
  public final ShimmerFrameLayout shimmerC;

  /**
   * headerBinding, footerBinding, cardA and cardB are child binding objects; their views are
   * reached through them.
   */
  @NonNull
  public final ReferralCodeBinding headerBinding;

  @NonNull
  public final LfdItemBinding footerBinding;

  /**
   * cardA and cardB share the OverlayBinding type, so only their position in the constructor tells
   * them apart.
   */
  @NonNull
  public final OverlayBinding cardA;

  @NonNull
  public final OverlayBinding cardB;

  @NonNull
  public final View dividerA;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final ConstraintLayout containerE;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerE;

  @NonNull
  public final View dividerF;

  @NonNull
  public final ShimmerFrameLayout shimmerD;

  @NonNull
  public final View dividerG;

  @NonNull
  public final ShimmerFrameLayout shimmerE;

  @NonNull
  public final ShimmerFrameLayout shimmerF;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerI;

  @NonNull
  public final View dividerJ;

  // The track screen's loading shimmer; that screen's binding finds it by id.
  public View shimmerLayout;

  /**
   * Arguments are assigned by position. Many share the View, ConstraintLayout or
   * ShimmerFrameLayout types, so a swapped pair compiles but wires the wrong view.
   */
  protected ShimmerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerA, ConstraintLayout containerB, ConstraintLayout containerC,
      ConstraintLayout containerD, ShimmerFrameLayout shimmerA, ShimmerFrameLayout shimmerB,
      ShimmerFrameLayout shimmerC, ReferralCodeBinding headerBinding, LfdItemBinding footerBinding,
      OverlayBinding cardA, OverlayBinding cardB, View dividerA, ScrollView scrollContent,
      ConstraintLayout containerE, View dividerB, View dividerC, View dividerD, View dividerE,
      View dividerF, ShimmerFrameLayout shimmerD, View dividerG, ShimmerFrameLayout shimmerE,
      ShimmerFrameLayout shimmerF, View dividerH, View dividerI, View dividerJ) {
    // _localFieldCount is forwarded unchanged; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerA = containerA;
    this.containerB = containerB;
    this.containerC = containerC;
    this.containerD = containerD;
    this.shimmerA = shimmerA;
    this.shimmerB = shimmerB;
    this.shimmerC = shimmerC;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.cardA = cardA;
    this.cardB = cardB;
    this.dividerA = dividerA;
    this.scrollContent = scrollContent;
    this.containerE = containerE;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.dividerF = dividerF;
    this.shimmerD = shimmerD;
    this.dividerG = dividerG;
    this.shimmerE = shimmerE;
    this.shimmerF = shimmerF;
    this.dividerH = dividerH;
    this.dividerI = dividerI;
    this.dividerJ = dividerJ;
  }
}
