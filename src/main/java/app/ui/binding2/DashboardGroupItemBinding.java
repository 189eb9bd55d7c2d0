/*
 * Holds typed references to the views of one dashboard group card: its name text, its icon, the
 * card itself and a nested RecyclerView for the group's properties. inflate creates the card
 * layout, and bind resolves the three children by id, throwing with the missing id's resource name
 * if any is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardGroupItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dashboardGroupName;

  @NonNull
  public final ImageView icon;

  /**
   * Alias of the root card. bind fills it by casting the root, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView propsRecycler;

  private DashboardGroupItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dashboardGroupName, @NonNull ImageView icon,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView propsRecycler) {
    this.rootView = rootView;
    this.dashboardGroupName = dashboardGroupName;
    this.icon = icon;
    this.cardView = cardView;
    this.propsRecycler = propsRecycler;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind receives the card root. Passing attachToParent as
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_dashboard_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupItemBinding bind(@NonNull View rootView) {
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

      // The cast sits between lookups, so a root of the wrong type fails before props_recycler is
      // ever checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.props_recycler;
      RecyclerView propsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propsRecycler == null) {
        break missingId;
      }

      return new DashboardGroupItemBinding((MaterialCardView) rootView, dashboardGroupName, icon,
          cardView, propsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
