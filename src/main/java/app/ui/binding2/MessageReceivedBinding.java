/*
 * Binds the fourteen child views of a received message item under a ConstraintLayout root,
 * including a CircleImageView avatar and two EmojiTextView message views. inflate builds the tree
 * and passes it to bind. bind searches each id in field order and calls the private constructor
 * only when all fourteen exist. The first id that yields null ends the search with a
 * NullPointerException carrying its resource name, so a returned binding has no null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for R.layout.item_message_received.
 */
public final class MessageReceivedBinding implements ViewBinding {

  /**
   * Private and returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final ImageView icPrivate;

  /**
   * Declared as CircleImageView, so the view under image_icon must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final TextView messageSendTime;

  @NonNull
  public final CardView privateIndicator;

  @NonNull
  public final ImageView reactionIcon;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final TextView textOperation;

  @NonNull
  public final EmojiTextView tvFullMessage;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvMessageSender;

  @NonNull
  public final TextView tvMessageTag;

  /**
   * bind checks this one like the rest, so it is never null in a returned binding.
   */
  @NonNull
  public final TextView tvReadMore;

  /**
   * Reached only from bind, after all fourteen lookups succeed.
   */
  private MessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleMessage, @NonNull LinearLayout clickableArea,
      @NonNull ImageView icPrivate, @NonNull CircleImageView imageIcon,
      @NonNull TextView messageSendTime, @NonNull CardView privateIndicator,
      @NonNull ImageView reactionIcon, @NonNull LinearLayout selectedBackground,
      @NonNull TextView textOperation, @NonNull EmojiTextView tvFullMessage,
      @NonNull EmojiTextView tvMessage, @NonNull TextView tvMessageSender,
      @NonNull TextView tvMessageTag, TextView tvReadMore) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.icPrivate = icPrivate;
    this.imageIcon = imageIcon;
    this.messageSendTime = messageSendTime;
    this.privateIndicator = privateIndicator;
    this.reactionIcon = reactionIcon;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvFullMessage = tvFullMessage;
    this.tvMessage = tvMessage;
    this.tvMessageSender = tvMessageSender;
    this.tvMessageTag = tvMessageTag;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageReceivedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed check jump past the constructor to the error path with id
    // still set. For example, if reaction_icon is missing, six lookups pass and the exception
    // names reaction_icon.
    missingId: {
      id = ViewIds.bubble_message;
      // findChildViewById looks through the root's children and their subtrees, never the root
      // itself.
      LinearLayout bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.clickable_area;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView icPrivate = ViewBindings.findChildViewById(rootView, id);
      if (icPrivate == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      CircleImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = ViewBindings.findChildViewById(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = ViewIds.private_indicator;
      CardView privateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      id = ViewIds.reaction_icon;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = ViewIds.selected_background;
      LinearLayout selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = ViewIds.text_operation;
      TextView textOperation = ViewBindings.findChildViewById(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      id = ViewIds.tv_full_message;
      EmojiTextView tvFullMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      EmojiTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message_sender;
      TextView tvMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSender == null) {
        break missingId;
      }

      id = ViewIds.tv_message_tag;
      TextView tvMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTag == null) {
        break missingId;
      }

      // This id is read from R.id rather than ViewIds; the lookup and null check work the same way
      // as the others.
      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a root of another type throws
      // ClassCastException only once every child is found.
      return new MessageReceivedBinding((ConstraintLayout) rootView, bubbleMessage, clickableArea,
          icPrivate, imageIcon, messageSendTime, privateIndicator, reactionIcon, selectedBackground,
          textOperation, tvFullMessage, tvMessage, tvMessageSender, tvMessageTag, tvReadMore);
    }
    // getResourceName turns the stored id into its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
