/*
 * Binds the related ticket site list item, whose root is a LinearLayout, to ten required child
 * views. These are three LinearLayouts, a FrameLayout, a CardView, an ImageView and four
 * TextViews. Both inflate overloads funnel into bind, which resolves the children in alphabetical
 * field order and throws with the resource name of the first one missing. A built binding only
 * holds the view references; it keeps no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout related_ticket_site_item.xml
 */
public final class RelatedTicketSiteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetDataContainer;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final TextView siteId;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView sowId;

  @NonNull
  public final TextView ticketNumber;

  private RelatedTicketSiteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetDataContainer, @NonNull LinearLayout deleteButton,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout infoContainer,
      @NonNull CardView itemContainer, @NonNull ImageView selectedIndicator,
      @NonNull TextView siteId, @NonNull TextView siteName, @NonNull TextView sowId,
      @NonNull TextView ticketNumber) {
    this.rootView = rootView;
    this.assetDataContainer = assetDataContainer;
    this.deleteButton = deleteButton;
    this.iconContainer = iconContainer;
    this.infoContainer = infoContainer;
    this.itemContainer = itemContainer;
    this.selectedIndicator = selectedIndicator;
    this.siteId = siteId;
    this.siteName = siteName;
    this.sowId = sowId;
    this.ticketNumber = ticketNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTicketSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no params and
    // the caller must give it params when it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedTicketSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is this item's root. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.related_ticket_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTicketSiteItemBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so the throw after the labeled block always names the view
    // that was not found, never one that succeeded earlier.
    int id;
    missingId: {
      id = ViewIds.asset_data_container;
      // findChildViewById looks below the root, not at the root itself, and returns null on a
      // miss. That null takes the labeled break instead of raising an exception at this point.
      LinearLayout assetDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetDataContainer == null) {
        break missingId;
      }

      id = ViewIds.delete_button;
      // Declared as a LinearLayout, so if delete_button in the layout becomes a different widget
      // class this assignment throws ClassCastException, not the missing-id error.
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.item_container;
      // The CardView is a descendant of the LinearLayout root, not the root itself, because the
      // lookup never matches the view it starts from.
      CardView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.site_id;
      TextView siteId = ViewBindings.findChildViewById(rootView, id);
      if (siteId == null) {
        break missingId;
      }

      id = ViewIds.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = ViewIds.sow_id;
      TextView sowId = ViewBindings.findChildViewById(rootView, id);
      if (sowId == null) {
        break missingId;
      }

      id = ViewIds.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RelatedTicketSiteItemBinding((LinearLayout) rootView, assetDataContainer,
          deleteButton, iconContainer, infoContainer, itemContainer, selectedIndicator, siteId,
          siteName, sowId, ticketNumber);
    }
    // The resource name of the failed id goes into the message; for example, a layout missing
    // sow_id reports the name of ViewIds.sow_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
