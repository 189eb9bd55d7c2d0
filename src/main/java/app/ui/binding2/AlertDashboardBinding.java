/*
 * Holds typed references to the alert card layout's root MaterialCardView and its four child
 * views, so callers reach them without repeated lookups. inflate builds the view tree from the
 * layout resource and passes it to bind. bind finds each child by id in a fixed order and throws
 * at the first one that is absent. The constructor is private, so inflate and bind are the only
 * ways to get an instance.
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

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("all")
public final class AlertDashboardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final CardView illustrationImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private AlertDashboardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView alertIcon,
      @NonNull CardView illustrationImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.illustrationImage = illustrationImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the inflated root rather than the parent,
    // while parent still supplies layout parameters; attaching is then done by hand with addView.
    View root = inflater.inflate(LayoutIds.item_alert_dashboard_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labelled block to the shared error path. id always
    // holds the last id tried, so the message names the first missing view: if alert_icon is found
    // but illustration_image is not, title is never searched.
    missingId: {
      id = ViewIds.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      CardView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new AlertDashboardBinding((MaterialCardView) rootView, alertIcon, illustrationImage,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
