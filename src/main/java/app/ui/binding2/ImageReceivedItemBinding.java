/*
 * Gives typed access to the eighteen required child views of a received-image chat item whose root
 * is a ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves every child
 * in a fixed order before anything is returned, so a caller never receives a partly filled
 * binding. All view references are final and set once in the private constructor, and the root is
 * reached only through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ImageReceivedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the btn_download ID. Several fields here are named differently from their IDs:
   * privateIcon comes from ic_private, and the message text fields come from the tv_ IDs. Search
   * by ID, not by field name, when tracing a field back to the layout.
   */
  @NonNull
  public final CardView downloadButton;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView privateIcon;

  /**
   * A CircleImageView bound from image_icon. It is separate from the plain ImageView bound from
   * image_view, and the two are easy to confuse when editing.
   */
  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageSendTime;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final CardView privateIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reactionIcon;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final TextView textOperation;

  /**
   * fullMessageText and messageText are both EmojiTextView, bound from tv_full_message and
   * tv_message. findChildViewById is generic, so the type is checked only when the result is
   * assigned to the typed local. A view of another class under either ID throws
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final EmojiTextView fullMessageText;

  @NonNull
  public final EmojiTextView messageText;

  @NonNull
  public final TextView messageSender;

  @NonNull
  public final TextView messageTag;

  private ImageReceivedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView downloadButton, @NonNull LinearLayout bubbleMessage,
      @NonNull LinearLayout clickableArea, @NonNull View divider, @NonNull ImageView privateIcon,
      @NonNull CircleImageView imageIcon, @NonNull ImageView imageView,
      @NonNull TextView messageSendTime, @NonNull ImageView messageStatus,
      @NonNull CardView privateIndicator, @NonNull ProgressBar progressBar,
      @NonNull ImageView reactionIcon, @NonNull LinearLayout selectedBackground,
      @NonNull TextView textOperation, @NonNull EmojiTextView fullMessageText,
      @NonNull EmojiTextView messageText, @NonNull TextView messageSender,
      @NonNull TextView messageTag) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.divider = divider;
    this.privateIcon = privateIcon;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.messageSendTime = messageSendTime;
    this.messageStatus = messageStatus;
    this.privateIndicator = privateIndicator;
    this.progressBar = progressBar;
    this.reactionIcon = reactionIcon;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.fullMessageText = fullMessageText;
    this.messageText = messageText;
    this.messageSender = messageSender;
    this.messageTag = messageTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageReceivedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_image_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageReceivedItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // The eighteen lookups run in the order the constructor takes them, and the first null ends
    // the block. For example, if progress_bar and tv_message_tag are both missing, only
    // progress_bar is reported, and fixing it may reveal the next one on the following run.
    missingId: {
      id = ViewIds.btn_download;
      CardView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ViewIds.bubble_message;
      LinearLayout bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.clickable_area;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      CircleImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = ViewBindings.findChildViewById(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = ViewIds.message_status;
      ImageView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = ViewIds.private_indicator;
      CardView privateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      EmojiTextView fullMessageText = ViewBindings.findChildViewById(rootView, id);
      if (fullMessageText == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      EmojiTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tv_message_sender;
      TextView messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = ViewIds.tv_message_tag;
      TextView messageTag = ViewBindings.findChildViewById(rootView, id);
      if (messageTag == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Neighbouring parameters share
      // types (ImageView, LinearLayout, TextView, EmojiTextView), so a swap would still compile
      // and would silently bind the wrong view to a field. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new ImageReceivedItemBinding((ConstraintLayout) rootView, downloadButton, bubbleMessage,
          clickableArea, divider, privateIcon, imageIcon, imageView, messageSendTime,
          messageStatus, privateIndicator, progressBar, reactionIcon, selectedBackground,
          textOperation, fullMessageText, messageText, messageSender, messageTag);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
