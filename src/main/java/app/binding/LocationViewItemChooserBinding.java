/*
 * Holds typed references to a bottom-sheet layout's two guidelines, illustration image, indicator
 * card, RecyclerView and title text. The single inflate method inflates the layout and passes its
 * root to bind. Bind checks each child in a fixed order and throws a NullPointerException naming
 * the first resource id it cannot find. The root is cast to ConstraintLayout only after every
 * child has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class LocationViewItemChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required children like the visible views, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageIllustration;

  @NonNull
  public final CardView indicatorDraggable;

  /**
   * The list view only; its adapter and contents are set by whoever uses this binding.
   */
  @NonNull
  public final RecyclerView listLocationItem;

  @NonNull
  public final TextView textTitle;

  private LocationViewItemChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imageIllustration, @NonNull CardView indicatorDraggable,
      @NonNull RecyclerView listLocationItem, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageIllustration = imageIllustration;
    this.indicatorDraggable = indicatorDraggable;
    this.listLocationItem = listLocationItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so a caller with no parent passes null and false.
   */
  @NonNull
  public static LocationViewItemChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this step, and the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_location_view_item_chooser_bottomsheet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationViewItemChooserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each missing child breaks out with id still naming it; falling through every check leads to
    // the return.
    missingId: {
      id = ViewIds.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      ImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.indicator_draggable;
      CardView indicatorDraggable = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDraggable == null) {
        break missingId;
      }

      id = ViewIds.list_location_item;
      RecyclerView listLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (listLocationItem == null) {
        break missingId;
      }

      // text_title is also used by the move-asset layout binding; the lookup stays inside this
      // rootView, so the other layout's view is never matched.
      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new LocationViewItemChooserBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, imageIllustration, indicatorDraggable, listLocationItem, textTitle);
    }
    // The message names the resource, for example a missing list reports list_location_item rather
    // than the field name listLocationItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
