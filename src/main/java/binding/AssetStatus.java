/*
 * Wraps a ConstraintLayout root and four of its children (two image views, a text view and a card)
 * in typed fields, so callers can reach them without repeated lookups. inflate builds the layout
 * from a resource and passes the new root to bind. bind looks up each child by ID and either
 * builds the instance or throws, naming the first child it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetStatus implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView breadCrumbsIcon;

  @NonNull
  public final TextView breadCrumbsText;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final ImageView icon;

  private AssetStatus(@NonNull ConstraintLayout rootView, @NonNull ImageView breadCrumbsIcon,
      @NonNull TextView breadCrumbsText, @NonNull CardView containerCard,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.breadCrumbsIcon = breadCrumbsIcon;
    this.breadCrumbsText = breadCrumbsText;
    this.containerCard = containerCard;
    this.icon = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetStatus inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false gives the new root layout parameters from parent but does
    // not add it, so the caller decides about attaching in the next step.
    View root = inflater.inflate(LayoutIds.item_bread_crumbs_with_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetStatus bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each step stores its ID in id before searching, so after a break id holds the ID that
    // failed. For example, if bread_crumbs_icon is found but bread_crumbs_text is not, the
    // exception names bread_crumbs_text.
    missingId: {
      id = ViewIds.bread_crumbs_icon;
      ImageView breadCrumbsIcon = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbsIcon == null) {
        break missingId;
      }

      id = ViewIds.bread_crumbs_text;
      TextView breadCrumbsText = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbsText == null) {
        break missingId;
      }

      id = ViewIds.container;
      CardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all four children were found.
      return new AssetStatus((ConstraintLayout) rootView, breadCrumbsIcon, breadCrumbsText,
          containerCard, iconImage);
    }
    // Reached only through a break; the resource name makes the numeric ID readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
