/*
 * Gives typed access to the views of a dashboard group card whose root is a CardView. inflate
 * creates the view tree and passes it to bind. bind requires the dashboard_group_name and icon
 * children and throws, naming the first one that is missing. The cardView field is the root
 * itself, not a looked-up child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemDashboardGroupNoDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dashboardGroupName;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView and getRoot(); no ID lookup is done for it.
   */
  @NonNull
  public final CardView cardView;

  private ItemDashboardGroupNoDetailBinding(@NonNull CardView rootView,
      @NonNull TextView dashboardGroupName, @NonNull ImageView icon, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.dashboardGroupName = dashboardGroupName;
    this.icon = icon;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemDashboardGroupNoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_group_no_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardGroupNoDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = ViewIds.dashboard_group_name;
      TextView dashboardGroupName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGroupName == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the card is taken by a cast; a root
      // that is not a CardView throws ClassCastException here, after both lookups have passed.
      CardView cardView = (CardView) rootView;

      return new ItemDashboardGroupNoDetailBinding((CardView) rootView, dashboardGroupName, icon,
          cardView);
    }
    // Reached only after a failed lookup, so id is either dashboard_group_name or icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
