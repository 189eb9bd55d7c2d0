package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vanniktech.emoji.EmojiTextView;

import e3.a_2;
import e3.b_2;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_message_sent} layout. */
public final class SentMessageItemBinding implements a_2 {
  /**
   * The inflated root. bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final LinearLayout bubbleMessage;

  public final LinearLayout clickableArea;

  public final LinearLayout dateGroupContainer;

  public final View divider;

  public final ImageView privateIcon;

  public final TextView messageSendTime;

  public final ImageView messageStatus;

  public final CardView privateIndicator;

  public final ImageView reactionIcon;

  public final LinearLayout selectedBackground;

  public final TextView textOperation;

  public final EmojiTextView fullMessage;

  public final EmojiTextView message;

  public final TextView messageTag;

  private SentMessageItemBinding(@NonNull ConstraintLayout rootView, LinearLayout bubbleMessage,
      LinearLayout clickableArea, LinearLayout dateGroupContainer, View divider,
      ImageView privateIcon, TextView messageSendTime, ImageView messageStatus,
      CardView privateIndicator, ImageView reactionIcon, LinearLayout selectedBackground,
      TextView textOperation, EmojiTextView fullMessage, EmojiTextView message,
      TextView messageTag) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.dateGroupContainer = dateGroupContainer;
    this.divider = divider;
    this.privateIcon = privateIcon;
    this.messageSendTime = messageSendTime;
    this.messageStatus = messageStatus;
    this.privateIndicator = privateIndicator;
    this.reactionIcon = reactionIcon;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.fullMessage = fullMessage;
    this.message = message;
    this.messageTag = messageTag;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent. The root
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen required lookups run in field order. Setting id before each lookup lets a break
    // leave it naming the first missing view.
    missingId: {
      id = ViewIds.bubble_message;
      LinearLayout bubbleMessage = (LinearLayout) b_2.a(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.clickable_area;
      LinearLayout clickableArea = (LinearLayout) b_2.a(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = ViewIds.date_group_container;
      LinearLayout dateGroupContainer = (LinearLayout) b_2.a(rootView, id);
      if (dateGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ID is ic_private while the field is privateIcon. These lines pair fields with IDs, so
      // renaming either side means changing the pairing here.
      id = ViewIds.ic_private;
      ImageView privateIcon = (ImageView) b_2.a(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = (TextView) b_2.a(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = ViewIds.message_status;
      ImageView messageStatus = (ImageView) b_2.a(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = ViewIds.private_indicator;
      CardView privateIndicator = (CardView) b_2.a(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      id = ViewIds.reaction_icon;
      ImageView reactionIcon = (ImageView) b_2.a(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      // selected_background is also bound as a LinearLayout in the file list item. Changing its
      // type in one layout does not affect the other binding.
      id = ViewIds.selected_background;
      LinearLayout selectedBackground = (LinearLayout) b_2.a(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = ViewIds.text_operation;
      TextView textOperation = (TextView) b_2.a(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      // tv_full_message and tv_message must both be EmojiTextView in this layout. A plain TextView
      // with either ID fails the cast.
      id = ViewIds.tv_full_message;
      EmojiTextView fullMessage = (EmojiTextView) b_2.a(rootView, id);
      if (fullMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      EmojiTextView message = (EmojiTextView) b_2.a(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.tv_message_tag;
      TextView messageTag = (TextView) b_2.a(rootView, id);
      if (messageTag == null) {
        break missingId;
      }

      return new SentMessageItemBinding((ConstraintLayout) rootView, bubbleMessage, clickableArea,
          dateGroupContainer, divider, privateIcon, messageSendTime, messageStatus,
          privateIndicator, reactionIcon, selectedBackground, textOperation, fullMessage, message,
          messageTag);
    }
    // Reached only through a break. Every view above is required, and the exception names the
    // first one that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
