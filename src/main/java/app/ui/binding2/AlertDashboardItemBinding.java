/*
 * Holds typed references to the views of the item_alert_dashboard layout, whose root is a
 * CardView. inflate builds the view tree and hands its root to bind. bind finds each required
 * child by id in a fixed order and either passes them all to the private constructor or throws,
 * naming the first id it could not find. Once built, the object only stores references and changes
 * no view.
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

/**
 * Instances come only from bind, through the private constructor, so each public field refers to a
 * view that was found.
 */
public final class AlertDashboardItemBinding implements ViewBinding {
  /**
   * The {@code androidx.cardview.widget.CardView} of this binding.
   */
  private final CardView rootView;

  /**
   * The {@code android.widget.ImageView} #alert_icon.
   */
  public final ImageView alertIcon;

  /**
   * The {@code androidx.cardview.widget.CardView} #illustration_image.
   */
  public final CardView illustrationImage;

  /**
   * The {@code android.view.View} #indicator.
   */
  public final View indicator;

  /**
   * The root {@code androidx.cardview.widget.CardView} itself.
   */
  public final CardView cardView;

  /**
   * The {@code android.widget.TextView} #more_link.
   */
  public final TextView moreLink;

  /**
   * The {@code android.widget.TextView} #subtitle.
   */
  public final TextView subtitle;

  /**
   * The {@code android.widget.TextView} #title.
   */
  public final TextView title;

  private AlertDashboardItemBinding(CardView rootView, ImageView alertIcon, CardView
      illustrationImage, View indicator, CardView cardView, TextView moreLink, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.illustrationImage = illustrationImage;
    this.indicator = indicator;
    this.cardView = cardView;
    this.moreLink = moreLink;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull AlertDashboardItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break jumps past the return straight to the throw below; the block never finishes normally
    // because its last statement returns. For example, if #subtitle is absent, the four earlier
    // lookups pass, id is left at the subtitle id, and the message names it.
    missingId: {
      id = ViewIds.alert_icon;
      // findChildViewById is generic, so the local's declared type decides the cast; a view of
      // another class under this id fails with ClassCastException here instead of yielding null.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      CardView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // cardView is the root itself, so id is not changed and nothing is searched; the cast throws
      // ClassCastException if the layout root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = ViewIds.more_link;
      TextView moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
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

      return new AlertDashboardItemBinding((CardView) rootView, alertIcon, illustrationImage,
          indicator, cardView, moreLink, subtitle, title);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull AlertDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind expects; parent still supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(LayoutIds.item_alert_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
