/*
 * Holds typed references into the dialog_rf_port_help layout: a ConstraintLayout root, one
 * ImageView, three LinearLayouts, three TextViews and a plain View. bind resolves the eight ids in
 * a fixed order and returns a binding only when each one is present. Otherwise it throws a
 * NullPointerException built from the resource name of the first absent id. The inflate overloads
 * inflate detached, call bind, and attach to the parent only on request.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class RfPortHelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Declared as plain View, so bind makes no narrowing cast and accepts any view class with id
   * view14.
   */
  @NonNull
  public final View view14;

  /**
   * The only place the fields are assigned, and bind calls it only after all eight lookups
   * returned non-null.
   */
  private RfPortHelpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout30, @NonNull LinearLayout linearLayout31,
      @NonNull LinearLayout linearLayout32, @NonNull TextView textCaption,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull View view14) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.textCaption = textCaption;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfPortHelpDialogBinding bind(@NonNull View view) {
    // Declared outside the labelled block so it stays in scope after a break, where it identifies
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout30;
      LinearLayout linearLayout30 = ViewBindings.findChildViewById(view, id);
      if (linearLayout30 == null) {
        break missingId;
      }

      id = R.id.linearLayout31;
      LinearLayout linearLayout31 = ViewBindings.findChildViewById(view, id);
      if (linearLayout31 == null) {
        break missingId;
      }

      id = R.id.linearLayout32;
      LinearLayout linearLayout32 = ViewBindings.findChildViewById(view, id);
      if (linearLayout32 == null) {
        break missingId;
      }

      id = R.id.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(view, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(view, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(view, id);
      if (textTitle == null) {
        break missingId;
      }

      // The last check. If only view14 is missing, the seven earlier lookups succeed and the
      // exception names view14.
      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(view, id);
      if (view14 == null) {
        break missingId;
      }

      return new RfPortHelpDialogBinding((ConstraintLayout) view, image, linearLayout30,
          linearLayout31, linearLayout32, textCaption, textSubtitle, textTitle, view14);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException, which then
    // takes the place of the NullPointerException below.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RfPortHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfPortHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. With true
    // it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_rf_port_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
