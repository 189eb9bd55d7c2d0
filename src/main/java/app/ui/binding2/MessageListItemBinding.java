/*
 * Binds a message list row: a root ConstraintLayout with a divider, date, sender name, sender
 * initial, message text, two CardViews, a circular profile image and a LinearLayout background.
 * inflate creates the row detached, adds it to the parent only when asked, and passes it to bind.
 * bind checks nine child ids in order and also takes contentLayout from the root itself, so the
 * binding exposes the root twice. The first absent id aborts binding with an exception naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: MessageListItemBinding

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The same object as the root: bind assigns it from the cast rootView, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * A CircleImageView, so the image is drawn clipped to a circle by that library's view.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final CardView messageIndicator;

  @NonNull
  public final TextView messageSender;

  @NonNull
  public final CardView messageSenderAvatar;

  @NonNull
  public final TextView messageSenderInitial;

  @NonNull
  public final TextView messageText;

  /**
   * Parameter order matches the lookup order in bind, not the field declaration order. Because
   * arguments are positional, a reorder must change both places together.
   */
  private MessageListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull TextView messageDate,
      @NonNull CardView messageIndicator, @NonNull TextView messageSender,
      @NonNull CardView messageSenderAvatar, @NonNull TextView messageSenderInitial,
      @NonNull TextView messageText, @NonNull ConstraintLayout contentLayout,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout selectedBackground) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.messageDate = messageDate;
    this.messageIndicator = messageIndicator;
    this.messageSender = messageSender;
    this.messageSenderAvatar = messageSenderAvatar;
    this.messageSenderInitial = messageSenderInitial;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.profileImage = profileImage;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false and a non-null parent, the row receives layout params from the
    // parent but stays detached. The returned view is therefore the row root that bind expects.
    View root = inflater.inflate(LayoutIds.item_message_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides the message. If message_date and profile_image are both
      // absent, message_date is reported, because it is looked up first.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = ViewIds.message_indicator;
      CardView messageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageIndicator == null) {
        break missingId;
      }

      id = ViewIds.message_sender;
      TextView messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = ViewIds.message_sender_avatar;
      CardView messageSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderAvatar == null) {
        break missingId;
      }

      id = ViewIds.message_sender_initial;
      TextView messageSenderInitial = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderInitial == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly. id is not updated here, so a wrong
      // root type throws ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIds.selected_background;
      LinearLayout selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      return new MessageListItemBinding((ConstraintLayout) rootView, divider, messageDate,
          messageIndicator, messageSender, messageSenderAvatar, messageSenderInitial, messageText,
          contentLayout, profileImage, selectedBackground);
    }
    // id names the earliest of the nine looked-up ids that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
