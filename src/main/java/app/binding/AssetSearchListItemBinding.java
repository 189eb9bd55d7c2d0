/*
 * Binds a search result row whose ConstraintLayout root holds an icon and three text views.
 * inflate hands the root to bind, which looks up the four children by id in order and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot
 * and through itemLayout, which refer to the same object.
 */
package app.binding;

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

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

public final class AssetSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root. It is taken by cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Bound from id text_detail.
   */
  @NonNull
  public final TextView detailText;

  /**
   * Bound from id text_subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from id text_title.
   */
  @NonNull
  public final TextView titleText;

  private AssetSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView imageIcon,
      @NonNull TextView detailText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.imageIcon = imageIcon;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it yet. A list adapter creating rows would typically need exactly this.
    View root = inflater.inflate(LayoutIds.cymelio_layout_asset_hierarchy_asset_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetSearchListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // No id is checked for the root itself, so this cast runs before any lookup. A root that is
      // not a ConstraintLayout throws ClassCastException before a single child is searched.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // This is the first write to id. Every break comes after an assignment, so id is always set
      // when the error below is built.
      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.text_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and itemLayout are passed as the same instance.
      return new AssetSearchListItemBinding((ConstraintLayout) rootView, itemLayout, imageIcon,
          detailText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
