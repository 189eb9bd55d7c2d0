/*
 * Binds a header made of two cards, two text views, a linear layout and a constraint Group to
 * typed fields. Unlike a standalone layout, inflate adds the content straight into the given
 * parent, and the parent itself becomes the binding's root. bind checks the six children in a
 * fixed order and throws on the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryOrderListCallback implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView actionButtonCard;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final LinearLayout leftIconContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group titleContainer;

  private DeliveryOrderListCallback(@NonNull View rootView, @NonNull CardView actionButtonCard,
      @NonNull TextView actionText, @NonNull CardView draggableIndicator,
      @NonNull LinearLayout leftIconContainer, @NonNull TextView titleText,
      @NonNull Group titleContainer) {
    this.rootView = rootView;
    this.actionButtonCard = actionButtonCard;
    this.actionText = actionText;
    this.draggableIndicator = draggableIndicator;
    this.leftIconContainer = leftIconContainer;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOrderListCallback inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens. A parent is
    // required because the content is added into it and then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated content to parent and
    // returns parent, so the return value is ignored.
    inflater.inflate(LayoutIds.layout_bottom_sheet_header, parent);
    // Binding parent rather than an inflated child means getRoot later returns the caller's own
    // ViewGroup, and every lookup searches among parent's children.
    return bind(parent);
  }

  @NonNull
  public static DeliveryOrderListCallback bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The order of the six checks decides which ID is reported. If action_text and text_title are
    // both absent, only action_text is named, because the check for action_text runs first.
    missingId: {
      id = ViewIds.action_button;
      CardView actionButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonCard == null) {
        break missingId;
      }

      id = ViewIds.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.left_icon_container;
      LinearLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      // The Group is found like any other child view, so it must carry this ID inside the inflated
      // content.
      Group titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // No cast is applied because the root field is a plain View, so any parent type is accepted.
      return new DeliveryOrderListCallback(rootView, actionButtonCard, actionText,
          draggableIndicator, leftIconContainer, titleText, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
