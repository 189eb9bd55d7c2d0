/*
 * Holds typed references to the views of a sent chat message row. These cover the bubble and
 * clickable area, the date group header, status and send time, private and reaction markers, the
 * selection background, tag and operation texts, and two emoji-capable message texts with a read
 * more link. inflate creates the row from its layout and passes it to bind, which can also bind an
 * existing row. bind fetches fifteen children by id in a fixed order and throws, naming the first
 * one not found, rather than return a partial binding.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_message_sent} layout. */
public final class SentMessageItemBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final LinearLayout bubbleMessage;

  public final LinearLayout clickableArea;

  public final LinearLayout dateGroupContainer;

  public final View divider;

  /**
   * Bound from the ic_private id. privateIndicator is a separate CardView, found by
   * private_indicator.
   */
  public final ImageView privateIcon;

  public final TextView messageSendTime;

  public final ImageView messageStatus;

  public final CardView privateIndicator;

  public final ImageView reactionIcon;

  public final LinearLayout selectedBackground;

  public final TextView textOperation;

  /**
   * Bound from tv_full_message, and message below from tv_message. Both are vanniktech
   * EmojiTextView, so a plain TextView under either id fails the cast.
   */
  public final EmojiTextView fullMessage;

  public final EmojiTextView message;

  public final TextView messageTag;

  /**
   * Bound from R.id.tv_read_more rather than through ViewIds.
   */
  public final TextView tvReadMore;

  /**
   * Called only from bind, once all fifteen lookups have succeeded.
   */
  private SentMessageItemBinding(@NonNull ConstraintLayout rootView, LinearLayout bubbleMessage,
      LinearLayout clickableArea, LinearLayout dateGroupContainer, View divider,
      ImageView privateIcon, TextView messageSendTime, ImageView messageStatus,
      CardView privateIndicator, ImageView reactionIcon, LinearLayout selectedBackground,
      TextView textOperation, EmojiTextView fullMessage, EmojiTextView message,
      TextView messageTag, TextView tvReadMore) {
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
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout parameters without attaching; addView below
    // attaches the row only on request.
    View root = inflater.inflate(LayoutIds.item_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentMessageItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so a failure can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent; bubble_message is
      // checked first.
      id = ViewIds.bubble_message;
      LinearLayout bubbleMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.clickable_area;
      LinearLayout clickableArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = ViewIds.date_group_container;
      LinearLayout dateGroupContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView privateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = ViewIds.message_status;
      ImageView messageStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = ViewIds.private_indicator;
      CardView privateIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      id = ViewIds.reaction_icon;
      ImageView reactionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      // Uses the same id name and view type as the selection background in FileListItemBinding.
      id = ViewIds.selected_background;
      LinearLayout selectedBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = ViewIds.text_operation;
      TextView textOperation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      id = ViewIds.tv_full_message;
      EmojiTextView fullMessage = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (fullMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      EmojiTextView message = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.tv_message_tag;
      TextView messageTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTag == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from R.id, but the failure path still resolves it
      // through getResourceName like the rest.
      id = R.id.tv_read_more;
      TextView tvReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view message.
      return new SentMessageItemBinding((ConstraintLayout) rootView, bubbleMessage, clickableArea,
          dateGroupContainer, divider, privateIcon, messageSendTime, messageStatus,
          privateIndicator, reactionIcon, selectedBackground, textOperation, fullMessage, message,
          messageTag, tvReadMore);
    }
    // For example, if tv_message_tag is absent, id holds that id and the message ends with
    // id/tv_message_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
