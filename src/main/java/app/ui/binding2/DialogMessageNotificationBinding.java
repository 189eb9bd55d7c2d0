/*
 * Gives typed access to the dialog_message_notification layout: an icon, a decorative image, a
 * caption, a message text, a header container, and a positive and a negative action button, each
 * made of a CardView with its own label. inflate creates the view tree and hands its root to bind.
 * bind looks up the ten views by id in a fixed order and wraps them with the CoordinatorLayout
 * root in one object whose fields are final. A caller gets an instance only when all ten views are
 * found. Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogMessageNotificationBinding implements ViewBinding {
  /**
   * The layout's root, cast to CoordinatorLayout in bind; getRoot returns it with that concrete
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView abstractShape;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonTextNegative;

  /**
   * The clickable card of the positive action; its label is the separate buttonText field, so text
   * and container are set through different fields.
   */
  @NonNull
  public final CardView dialogActionButton;

  /**
   * The card of the negative action, paired with buttonTextNegative in the same way as the
   * positive button and its label.
   */
  @NonNull
  public final CardView dialogActionButtonNegative;

  @NonNull
  public final TextView dialogCaption;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  private DialogMessageNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView abstractShape, @NonNull TextView buttonText,
      @NonNull TextView buttonTextNegative, @NonNull CardView dialogActionButton,
      @NonNull CardView dialogActionButtonNegative, @NonNull TextView dialogCaption,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogMessage,
      @NonNull LinearLayout headerContainer, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.abstractShape = abstractShape;
    this.buttonText = buttonText;
    this.buttonTextNegative = buttonTextNegative;
    this.dialogActionButton = dialogActionButton;
    this.dialogActionButtonNegative = dialogActionButtonNegative;
    this.dialogCaption = dialogCaption;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes do not become layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed parent only to build layout params and is told not to attach. addView
    // below attaches when asked, so bind always receives the root view itself.
    View root = inflater.inflate(LayoutIds.dialog_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageNotificationBinding bind(@NonNull View rootView) {
    int id;
    // One exit for all failures: each missing view breaks here, skipping the constructor. id is
    // assigned before each search, so after a break it names the view that was absent.
    missingId: {
      id = ViewIds.abstract_shape;
      ImageView abstractShape = ViewBindings.findChildViewById(rootView, id);
      if (abstractShape == null) {
        break missingId;
      }

      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.button_text_negative;
      TextView buttonTextNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextNegative == null) {
        break missingId;
      }

      // The two card lookups follow the two label lookups. If button_text_negative is missing, the
      // break happens before dialog_action_button is searched, and the message names
      // button_text_negative.
      id = ViewIds.dialog_action_button;
      CardView dialogActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButton == null) {
        break missingId;
      }

      id = ViewIds.dialog_action_button_negative;
      CardView dialogActionButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButtonNegative == null) {
        break missingId;
      }

      id = ViewIds.dialog_caption;
      TextView dialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaption == null) {
        break missingId;
      }

      id = ViewIds.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = ViewIds.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Last lookup; only when main_container is also found does control reach the constructor
      // below.
      id = ViewIds.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; another type throws
      // ClassCastException here, after all ten lookups succeeded.
      return new DialogMessageNotificationBinding((CoordinatorLayout) rootView, abstractShape,
          buttonText, buttonTextNegative, dialogActionButton, dialogActionButtonNegative,
          dialogCaption, dialogIcon, dialogMessage, headerContainer, mainContainer);
    }
    // getResourceName converts the id kept from the failed step into its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
