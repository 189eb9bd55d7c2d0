/*
 * Binds the layout_dynamic_props_number layout: a LinearLayout root holding a number input, a
 * title text and a unit text. inflate builds the tree and passes it to bind. bind reuses the root
 * as container and looks up the three children in order. It throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDynamicPropsNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root and does not look it up.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The child found under the edittext id, typed as the library's MaterialEditText.
   */
  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * Only bind calls this, with each child already checked for null.
   */
  private LayoutDynamicPropsNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialEditText editText,
      @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicPropsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. Attaching is done by hand, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_props_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicPropsNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before id is set. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.edittext;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The field is named titleText, but the layout id it comes from is text_title; text_unit
      // below works the same way.
      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.text_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new LayoutDynamicPropsNumberBinding((LinearLayout) rootView, container, editText,
          titleText, unitText);
    }
    // id holds the child whose lookup just failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
