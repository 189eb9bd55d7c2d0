/*
 * Binds the dialog_single_value_input layout, a LinearLayout root with an edit field, a refresh
 * icon, a text view and a LinearLayout held as btnDateFilter. Both inflate overloads end in bind,
 * which checks the four children in order and only then calls the private constructor. A root
 * missing any of them throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogSingleValueInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDateFilter;

  /**
   * A MaterialEditText from the com.rengwuxian library, so the view with this id in the layout
   * must be that type for the field to hold it.
   */
  @NonNull
  public final MaterialEditText inputValue;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView textView4;

  private DialogSingleValueInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDateFilter, @NonNull MaterialEditText inputValue,
      @NonNull ImageView refreshIcon, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.inputValue = inputValue;
    this.refreshIcon = refreshIcon;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleValueInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleValueInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the layout's own root as the view passed
    // to bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_single_value_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_date_filter, input_value, refresh_icon and textView4 in that order; the first one
   * missing is named in the thrown NullPointerException.
   */
  @NonNull
  public static DialogSingleValueInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_date_filter is found but input_value is not, id is ViewIds.input_value at the break,
    // and refresh_icon and textView4 are never checked.
    missingId: {
      id = ViewIds.btn_date_filter;
      LinearLayout btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = ViewIds.input_value;
      MaterialEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = ViewIds.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups.
      return new DialogSingleValueInputBinding((LinearLayout) rootView, btnDateFilter, inputValue,
          refreshIcon, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
