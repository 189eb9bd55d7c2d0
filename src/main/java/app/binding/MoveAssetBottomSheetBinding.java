/*
 * Holds typed references to a bottom sheet's form views: a horizontal scroll container, a
 * multiple-selection field, two checkboxes, a note text area, a title image and a title text. The
 * single inflate method inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. Bind looks each view up by id in a fixed order and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import id.mit.ineom.android.ui.common.flowui.form.EditTextAreaFlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.MultipleSelectionFormView;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class MoveAssetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to ViewIds.container_apply_param_selection, so the missing-view error for this field
   * names that id and not the field.
   */
  @NonNull
  public final HorizontalScrollView paramSelectionContainer;

  /**
   * The lookup result is cast to this form view type on assignment, so the layout must declare
   * this class, or a subclass, under that id or a ClassCastException results.
   */
  @NonNull
  public final MultipleSelectionFormView hierarchyGroupSelection;

  /**
   * Both checkboxes share the MaterialCheckBox type, so swapping field_keep_copy_in_current_group
   * and field_with_child in bind would compile and quietly bind each field to the other box.
   */
  @NonNull
  public final MaterialCheckBox keepCopyInCurrentGroup;

  @NonNull
  public final EditTextAreaFlowFormView noteField;

  @NonNull
  public final MaterialCheckBox withChildCheckBox;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView textTitle;

  private MoveAssetBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView paramSelectionContainer,
      @NonNull MultipleSelectionFormView hierarchyGroupSelection,
      @NonNull MaterialCheckBox keepCopyInCurrentGroup, @NonNull EditTextAreaFlowFormView noteField,
      @NonNull MaterialCheckBox withChildCheckBox, @NonNull ImageView imgTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.paramSelectionContainer = paramSelectionContainer;
    this.hierarchyGroupSelection = hierarchyGroupSelection;
    this.keepCopyInCurrentGroup = keepCopyInCurrentGroup;
    this.noteField = noteField;
    this.withChildCheckBox = withChildCheckBox;
    this.imgTitle = imgTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; callers with no parent pass null and false.
   */
  @NonNull
  public static MoveAssetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, and a given parent only contributes layout
    // params until the explicit addView below.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_move_asset_bottomsheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveAssetBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out here with id still set to that view, so the code
    // after the block reports it.
    missingId: {
      id = ViewIds.container_apply_param_selection;
      HorizontalScrollView paramSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramSelectionContainer == null) {
        break missingId;
      }

      id = ViewIds.field_hierarchy_group_selection;
      MultipleSelectionFormView hierarchyGroupSelection = ViewBindings.findChildViewById(rootView, id);
      if (hierarchyGroupSelection == null) {
        break missingId;
      }

      id = ViewIds.field_keep_copy_in_current_group;
      MaterialCheckBox keepCopyInCurrentGroup = ViewBindings.findChildViewById(rootView, id);
      if (keepCopyInCurrentGroup == null) {
        break missingId;
      }

      id = ViewIds.field_note;
      EditTextAreaFlowFormView noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = ViewIds.field_with_child;
      MaterialCheckBox withChildCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (withChildCheckBox == null) {
        break missingId;
      }

      id = ViewIds.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // text_title also appears in the location chooser layout; scoping the search to rootView
      // keeps the two apart.
      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups; a non-ConstraintLayout root would throw
      // ClassCastException here.
      return new MoveAssetBottomSheetBinding((ConstraintLayout) rootView, paramSelectionContainer,
          hierarchyGroupSelection, keepCopyInCurrentGroup, noteField, withChildCheckBox, imgTitle,
          textTitle);
    }
    // Only reached via a break, so id always holds the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
