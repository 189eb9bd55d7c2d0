/*
 * Binds the views of the fragment_notification_settings layout, whose root is a RelativeLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind searches for nine
 * required children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only when all are present does it build the binding, so callers may use every field
 * without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class NotificationSettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout, narrower than the View the interface
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerNotification;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial allowNotificationSwitch;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView titleText;

  private NotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerHeader,
      @NonNull ConstraintLayout containerNotification, @NonNull CardView draggableIndicator,
      @NonNull ImageView appIcon, @NonNull RecyclerView recyclerView,
      @NonNull SwitchMaterial allowNotificationSwitch, @NonNull TextView appNameText,
      @NonNull TextView categoryLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerNotification = containerNotification;
    this.draggableIndicator = draggableIndicator;
    this.appIcon = appIcon;
    this.recyclerView = recyclerView;
    this.allowNotificationSwitch = allowNotificationSwitch;
    this.appNameText = appNameText;
    this.categoryLabel = categoryLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets attach false so it returns the layout root and not parent, while parent
   * still supplies matching layout params. If attachToParent is true the root is added by hand,
   * which requires a non-null parent.
   */
  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once the block is left early, it names the view that
    // was missing.
    int id;
    // A break skips the return below and falls through to the error. For example, if tv_app_name
    // is absent, the six lookups before it succeed, id is left at tv_app_name, and
    // tv_category_label and tv_title are never searched.
    missingId: {
      id = ViewIds.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      // containerNotification is read from container_show_notification, and appIcon below from
      // iv_app_icon.
      id = ViewIds.container_show_notification;
      ConstraintLayout containerNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerNotification == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.iv_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.switch_allow_notification;
      SwitchMaterial allowNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationSwitch == null) {
        break missingId;
      }

      id = ViewIds.tv_app_name;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The cast throws a ClassCastException
      // if the root is not a RelativeLayout.
      return new NotificationSettingsBinding((RelativeLayout) rootView, containerHeader,
          containerNotification, draggableIndicator, appIcon, recyclerView, allowNotificationSwitch,
          appNameText, categoryLabel, titleText);
    }
    // Converts the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
