/*
 * Binds the tab_resource_management_asset_activity_detail layout, a ConstraintLayout root with an
 * indicator icon, a remove icon and a title text. It has only the three-argument inflate, so
 * callers always choose a parent and whether to attach. The view tree then goes through bind,
 * which requires all three children before it builds the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/** A View Binding class for the {@code R.layout.tab_resource_management_asset_activity_detail} layout file. */
public final class TabResourceAssetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIndicator;

  @NonNull
  public final ImageView iconRemove;

  @NonNull
  public final TextView titleText;

  private TabResourceAssetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIndicator, @NonNull ImageView iconRemove,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconIndicator = iconIndicator;
    this.iconRemove = iconRemove;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here; pass null and false to inflate a detached view.
   */
  @NonNull
  public static TabResourceAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.tab_resource_management_asset_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabResourceAssetDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // Lookups run indicator, remove, then title. When several views are missing, only the first in
    // that order is reported.
    missingId: {
      id = ViewIds.icon_indicator;
      ImageView iconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (iconIndicator == null) {
        break missingId;
      }

      id = ViewIds.icon_remove;
      ImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      // The field is titleText, but the id searched is text_title.
      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TabResourceAssetDetailBinding((ConstraintLayout) rootView, iconIndicator,
          iconRemove, titleText);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
