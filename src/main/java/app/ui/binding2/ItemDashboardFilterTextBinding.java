/*
 * Binds a filter input layout rooted in a ConstraintLayout: a container with a label and a
 * MaterialEditText for the values, and a helper row with an icon and text. inflate creates the
 * layout and hands the root to bind, which looks up the six children in order. If one is absent,
 * the lookups stop there and a NullPointerException names that id, so callers get either a fully
 * populated binding or an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ViewIds;

public final class ItemDashboardFilterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout editTextFilterContainer;

  @NonNull
  public final TextView editTextFilterLabel;

  /**
   * Typed as the third-party MaterialEditText widget, so the view with this id must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final MaterialEditText editTextFilterValues;

  @NonNull
  public final RelativeLayout editTextHelperContainer;

  @NonNull
  public final ImageView editTextHelperIcon;

  @NonNull
  public final TextView editTextHelperText;

  private ItemDashboardFilterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editTextFilterContainer, @NonNull TextView editTextFilterLabel,
      @NonNull MaterialEditText editTextFilterValues,
      @NonNull RelativeLayout editTextHelperContainer, @NonNull ImageView editTextHelperIcon,
      @NonNull TextView editTextHelperText) {
    this.rootView = rootView;
    this.editTextFilterContainer = editTextFilterContainer;
    this.editTextFilterLabel = editTextFilterLabel;
    this.editTextFilterValues = editTextFilterValues;
    this.editTextHelperContainer = editTextHelperContainer;
    this.editTextHelperIcon = editTextHelperIcon;
    this.editTextHelperText = editTextHelperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root rather than the parent; the
    // parent, if any, only supplies layout parameters.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_dashboard_filter_text, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFilterTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.edit_text_filter_container;
      LinearLayout editTextFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_text_filter_label;
      TextView editTextFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilterLabel == null) {
        break missingId;
      }

      id = ViewIds.edit_text_filter_values;
      // If a plain EditText carries this id instead, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      MaterialEditText editTextFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilterValues == null) {
        break missingId;
      }

      id = ViewIds.edit_text_helper_container;
      RelativeLayout editTextHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_text_helper_icon;
      ImageView editTextHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTextHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.edit_text_helper_text;
      TextView editTextHelperText = ViewBindings.findChildViewById(rootView, id);
      if (editTextHelperText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new ItemDashboardFilterTextBinding((ConstraintLayout) rootView,
          editTextFilterContainer, editTextFilterLabel, editTextFilterValues,
          editTextHelperContainer, editTextHelperIcon, editTextHelperText);
    }
    // Only a break reaches here, and id holds the lookup that failed, for example
    // edit_text_helper_icon when the icon is absent. getResourceName renders that id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
