/*
 * Binds a list row for a related asset, showing the asset name and brand plus an arrow image in
 * its own LinearLayout, under a RelativeLayout root. inflate builds the row from
 * layout_eatp_related_ticket_asset_list_item and hands it to bind. bind finds four child views by
 * id in order and throws naming the first one absent. contentLayout is the root itself, not a
 * separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RelatedTicketAssetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final TextView assetBrand;

  /**
   * Same object as rootView, so this field and getRoot() always give the identical view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final ImageView arrowImage;

  private RelatedTicketAssetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrowContainer, @NonNull TextView assetBrand,
      @NonNull RelativeLayout contentLayout, @NonNull TextView assetName,
      @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.assetBrand = assetBrand;
    this.contentLayout = contentLayout;
    this.assetName = assetName;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTicketAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only borrows parent for layout params. The row is attached below
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_eatp_related_ticket_asset_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTicketAssetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.activity_physical_arrow_container;
      // The lookup searches the children of the root only. It returns null both for an absent id
      // and for a root that is not a ViewGroup.
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_asset_brand;
      TextView assetBrand = ViewBindings.findChildViewById(rootView, id);
      if (assetBrand == null) {
        break missingId;
      }

      // The cast sits between the brand and name lookups, so a root of the wrong type throws
      // ClassCastException before assetName and arrowImage are checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.activity_physical_asset_name;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_item_arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      return new RelatedTicketAssetItemBinding((RelativeLayout) rootView, arrowContainer,
          assetBrand, contentLayout, assetName, arrowImage);
    }
    // id names the first lookup that came back null. For example, a row missing only
    // activity_physical_item_arrow_image gets here after three successful lookups, with id holding
    // that arrow-image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
