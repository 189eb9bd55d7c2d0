/*
 * Binds a comparison row laid out in a ConstraintLayout: a title, a before value, an after value
 * and an arrow image, plus a Barrier and three Guidelines, each exposed as a final field. inflate
 * creates the row from its layout and hands the root to bind. bind resolves all eight children by
 * ID in a fixed order and throws an exception naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class UpdateCenterSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Guidelines are ConstraintLayout helper views. bind looks them up and requires
   * them just like the visible views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueAfterText;

  @NonNull
  public final TextView valueBeforeText;

  private UpdateCenterSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentBarrier, @NonNull Guideline centerGuideline,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull ImageView arrowImage, @NonNull TextView titleText,
      @NonNull TextView valueAfterText, @NonNull TextView valueBeforeText) {
    this.rootView = rootView;
    this.contentBarrier = contentBarrier;
    this.centerGuideline = centerGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.valueAfterText = valueAfterText;
    this.valueBeforeText = valueBeforeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateCenterSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params. attachToRoot is false so the
    // returned view is the row itself, and the row is added to parent by hand when asked.
    View root = inflater.inflate(LayoutIds.layout_update_center_summary_comparison_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateCenterSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment precedes its lookup, so a break exits with id naming the missing view.
    // The constructor is reached only if all eight lookups returned non-null.
    missingId: {
      id = ViewIds.barrier_content;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = ViewIds.guideline_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Visible views are checked after the four layout helpers, so a layout missing both
      // guideline_left and text_title reports guideline_left.
      id = ViewIds.image_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.text_value_after;
      TextView valueAfterText = ViewBindings.findChildViewById(rootView, id);
      if (valueAfterText == null) {
        break missingId;
      }

      id = ViewIds.text_value_before;
      TextView valueBeforeText = ViewBindings.findChildViewById(rootView, id);
      if (valueBeforeText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type throws ClassCastException at this cast.
      return new UpdateCenterSummaryItemBinding((ConstraintLayout) rootView, contentBarrier, centerGuideline,
          leftGuideline, rightGuideline, arrowImage, titleText, valueAfterText, valueBeforeText);
    }
    // Turns the int ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
