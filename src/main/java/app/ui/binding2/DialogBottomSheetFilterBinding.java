/*
 * Inflates or wraps the dialog_bottom_sheet_filter layout and exposes its cards, filter list, save
 * card and title text as typed fields. inflate always ends in bind. bind checks five IDs in
 * alphabetical order and builds the binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first absent ID. The root must be a ConstraintLayout, and
 * getRoot returns that same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Generated-style ViewBinding class for the layout resource named dialog_bottom_sheet_filter.
 */
public final class DialogBottomSheetFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up by the resource ID cardView17; the field name differs from the ID.
   */
  public final CardView topCard;

  /**
   * Typed as a plain CardView, while saveButton is a MaterialCardView. A view with a different
   * class at clear_filter_button makes bind fail with ClassCastException rather than the
   * missing-view error.
   */
  public final CardView clearFilterButton;

  public final RecyclerView filterRecycler;

  public final MaterialCardView saveButton;

  /**
   * Looked up by the resource ID textView16.
   */
  public final TextView titleText;

  private DialogBottomSheetFilterBinding(ConstraintLayout rootView, CardView topCard,
      CardView clearFilterButton, RecyclerView filterRecycler, MaterialCardView saveButton,
      TextView titleText) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.clearFilterButton = clearFilterButton;
    this.filterRecycler = filterRecycler;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  public static DialogBottomSheetFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static DialogBottomSheetFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params. Attaching happens separately
    // below, so the returned binding always wraps the inflated layout's own root.
    View root = inflater.inflate(LayoutIds.dialog_bottom_sheet_filter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  /**
   * The order of checks decides which ID is reported. Example: if both filter_recycler and
   * save_button are absent, only filter_recycler appears in the message, because the block is left
   * before save_button is tried.
   */
  public static DialogBottomSheetFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.cardView17;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = ViewIds.clear_filter_button;
      CardView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = ViewIds.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      MaterialCardView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor. topCard and clearFilterButton share the
      // CardView type, so swapping them would still compile but bind each field to the other view.
      return new DialogBottomSheetFilterBinding((ConstraintLayout) rootView, topCard,
          clearFilterButton, filterRecycler, saveButton, titleText);
    }
    // Reached only through a break, with id holding the ID that was just not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
