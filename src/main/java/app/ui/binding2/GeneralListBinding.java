/*
 * Binds a general list row with a checkbox, a container, an icon and a title, under a LinearLayout
 * root. inflate builds the row from LayoutIds.item_general_list and passes it to bind, and bind
 * alone serves rows inflated elsewhere. bind looks up four children by id, while contentLayout and
 * getRoot both return the same object. A missing child ends bind with a NullPointerException
 * naming its id.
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
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GeneralListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as rootView, so padding, children or listeners set through it act on the whole
   * row.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; rootView and contentLayout arrive as the same view.
   */
  private GeneralListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout container,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind gets the row itself; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // If both checkbox and container are absent, id stays ViewIds.checkbox and only that id is
    // reported.
    missingId: {
      id = ViewIds.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root itself also serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // This lookup follows the root cast, so a root that is not a LinearLayout throws
      // ClassCastException before tv_title is checked.
      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as contentLayout.
      return new GeneralListBinding((LinearLayout) rootView, checkbox, container, iconImage,
          contentLayout, tvTitle);
    }
    // For example, with tv_title absent, id still holds ViewIds.tv_title after the other lookups
    // and the cast succeed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
