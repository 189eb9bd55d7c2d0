/*
 * Holds typed references to the views of an inflated bottom-sheet layout: its action buttons, the
 * dividers between them, two text views and a card. Either inflate overload inflates the layout
 * and hands the root to bind. Bind resolves every required child in a fixed order and builds the
 * instance only when all of them are found. A missing child ends bind with a NullPointerException
 * naming that child's resource id. Every field is set once in the private constructor, and the
 * binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class HierarchicalLocationActionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addAssetButton;

  @NonNull
  public final View addAssetDivider;

  @NonNull
  public final View addLocationDivider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout createLocationButton;

  @NonNull
  public final RelativeLayout editLocationButton;

  @NonNull
  public final View editLocationDivider;

  @NonNull
  public final TextView editLocationText;

  @NonNull
  public final RelativeLayout location2dButton;

  @NonNull
  public final View location2dDivider;

  @NonNull
  public final RelativeLayout location360Button;

  @NonNull
  public final View location360Divider;

  /**
   * Bound to ViewIds.textView31 rather than an id matching the field name, so a missing-view error
   * for it names textView31.
   */
  @NonNull
  public final TextView sheetText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private HierarchicalLocationActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addAssetButton, @NonNull View addAssetDivider,
      @NonNull View addLocationDivider, @NonNull CardView cardView,
      @NonNull RelativeLayout createLocationButton, @NonNull RelativeLayout editLocationButton,
      @NonNull View editLocationDivider, @NonNull TextView editLocationText,
      @NonNull RelativeLayout location2dButton, @NonNull View location2dDivider,
      @NonNull RelativeLayout location360Button, @NonNull View location360Divider,
      @NonNull TextView sheetText) {
    this.rootView = rootView;
    this.addAssetButton = addAssetButton;
    this.addAssetDivider = addAssetDivider;
    this.addLocationDivider = addLocationDivider;
    this.cardView = cardView;
    this.createLocationButton = createLocationButton;
    this.editLocationButton = editLocationButton;
    this.editLocationDivider = editLocationDivider;
    this.editLocationText = editLocationText;
    this.location2dButton = location2dButton;
    this.location2dDivider = location2dDivider;
    this.location360Button = location360Button;
    this.location360Divider = location360Divider;
    this.sheetText = sheetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HierarchicalLocationActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HierarchicalLocationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent, while a non-null parent
    // still supplies matching layout params; attaching happens by hand below.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_hierarchical_location_action_bottomsheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HierarchicalLocationActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still holding the
    // view that failed; reaching the return means every view was found.
    missingId: {
      // Lookups run top to bottom, so only the first missing view is reported: if both
      // edit_location_text and textView31 are absent, the break at edit_location_text comes first
      // and textView31 is never tried.
      id = ViewIds.add_asset_button;
      RelativeLayout addAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (addAssetButton == null) {
        break missingId;
      }

      id = ViewIds.add_asset_divider;
      View addAssetDivider = ViewBindings.findChildViewById(rootView, id);
      if (addAssetDivider == null) {
        break missingId;
      }

      id = ViewIds.add_location_divider;
      View addLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (addLocationDivider == null) {
        break missingId;
      }

      // cardView17 is also looked up by other bindings in this package, but each lookup is scoped
      // to its own rootView, so the shared id does not cross layouts.
      id = ViewIds.cardView17;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.create_location_button;
      RelativeLayout createLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (createLocationButton == null) {
        break missingId;
      }

      id = ViewIds.edit_location_button;
      RelativeLayout editLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (editLocationButton == null) {
        break missingId;
      }

      id = ViewIds.edit_location_divider;
      View editLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (editLocationDivider == null) {
        break missingId;
      }

      id = ViewIds.edit_location_text;
      TextView editLocationText = ViewBindings.findChildViewById(rootView, id);
      if (editLocationText == null) {
        break missingId;
      }

      id = ViewIds.location_2d_button;
      RelativeLayout location2dButton = ViewBindings.findChildViewById(rootView, id);
      if (location2dButton == null) {
        break missingId;
      }

      id = ViewIds.location_2d_divider;
      View location2dDivider = ViewBindings.findChildViewById(rootView, id);
      if (location2dDivider == null) {
        break missingId;
      }

      id = ViewIds.location_360_button;
      RelativeLayout location360Button = ViewBindings.findChildViewById(rootView, id);
      if (location360Button == null) {
        break missingId;
      }

      id = ViewIds.location_360_divider;
      View location360Divider = ViewBindings.findChildViewById(rootView, id);
      if (location360Divider == null) {
        break missingId;
      }

      id = ViewIds.textView31;
      TextView sheetText = ViewBindings.findChildViewById(rootView, id);
      if (sheetText == null) {
        break missingId;
      }

      // The cast comes only after all lookups, so a root that has every child but is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new HierarchicalLocationActionBinding((ConstraintLayout) rootView, addAssetButton,
          addAssetDivider, addLocationDivider, cardView, createLocationButton, editLocationButton,
          editLocationDivider, editLocationText, location2dButton, location2dDivider,
          location360Button, location360Divider, sheetText);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
