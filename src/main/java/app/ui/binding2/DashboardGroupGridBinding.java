/*
 * Gives typed access to the views of the dashboard group grid item layout, whose root is a
 * MaterialCardView. inflate builds the layout from LayoutIds.item_dashboard_group_grid and passes
 * the root to bind. bind looks up six children by ID, takes the root itself as rootCard, and
 * builds the binding through the private constructor. If any child is absent, binding fails with
 * an exception naming that child's ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardGroupGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A MaterialCardView inside the root card; it is looked up like any other child, unlike
   * rootCard.
   */
  @NonNull
  public final MaterialCardView lineView;

  /**
   * The same object as rootView, exposed publicly.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final RelativeLayout notificationIcon;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View notificationViewIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DashboardGroupGridBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull MaterialCardView lineView, @NonNull MaterialCardView rootCard,
      @NonNull RelativeLayout notificationIcon, @NonNull View notificationViewIndicator,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.lineView = lineView;
    this.rootCard = rootCard;
    this.notificationIcon = notificationIcon;
    this.notificationViewIndicator = notificationViewIndicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGroupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself instead of the parent. The parent still supplies
    // layout parameters.
    View root = inflater.inflate(LayoutIds.item_dashboard_group_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupGridBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.line_view;
      MaterialCardView lineView = ViewBindings.<MaterialCardView>findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // A cast instead of a lookup, because findChildViewById searches only below rootView. A root
      // that is not a MaterialCardView fails here with ClassCastException, before
      // notification_icon is checked.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = ViewIds.notification_icon;
      RelativeLayout notificationIcon = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = ViewIds.notification_view_indicator;
      View notificationViewIndicator = ViewBindings.<View>findChildViewById(rootView, id);
      if (notificationViewIndicator == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DashboardGroupGridBinding((MaterialCardView) rootView, icon, lineView, rootCard,
          notificationIcon, notificationViewIndicator, subtitle, title);
    }
    // For example, if subtitle is missing, id still holds ViewIds.subtitle and its full resource
    // name goes into the message; title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
