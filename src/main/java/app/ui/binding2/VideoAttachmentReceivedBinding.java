/*
 * Binds a ConstraintLayout-rooted received-video message row with twenty-one children: cards,
 * layouts, image views, a CircleImageView, a progress bar and several text views, two of them
 * EmojiTextView. inflate builds the row and passes it to bind. bind resolves every child by id in
 * a fixed order and returns a binding holding them all, or throws a NullPointerException naming
 * the first absent id. Callers reach the children through the public final fields and the root
 * through getRoot.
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

public final class VideoAttachmentReceivedBinding implements ViewBinding {
  /**
   * Root passed to bind, narrowed to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDownload, containerPlay and privateIndicator share the CardView type, so only the id each
   * one is looked up by in bind tells them apart.
   */
  @NonNull
  public final CardView btnDownload;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final LinearLayout containerFooter;

  @NonNull
  public final CardView containerPlay;

  /**
   * Declared as plain View, so any widget with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageSendTime;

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

  @NonNull
  public final TextView tvCaption;

  /**
   * tvFullMessage and tvMessage are both EmojiTextView and are bound from tv_full_message and
   * tv_message respectively.
   */
  @NonNull
  public final EmojiTextView tvFullMessage;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvMessageSender;

  @NonNull
  public final TextView tvMessageTag;

  /**
   * Private, and called only from bind once all twenty-one lookups are non-null. Its parameters
   * mirror the field order, which matches the lookup order.
   */
  private VideoAttachmentReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnDownload, @NonNull LinearLayout bubbleMessage,
      @NonNull LinearLayout clickableArea, @NonNull LinearLayout containerFooter,
      @NonNull CardView containerPlay, @NonNull View divider, @NonNull ImageView icPlay,
      @NonNull ImageView icPrivate, @NonNull CircleImageView imageIcon,
      @NonNull ImageView imageView, @NonNull TextView messageSendTime,
      @NonNull CardView privateIndicator, @NonNull ProgressBar progressBar,
      @NonNull ImageView reactionIcon, @NonNull LinearLayout selectedBackground,
      @NonNull TextView textOperation, @NonNull TextView tvCaption,
      @NonNull EmojiTextView tvFullMessage, @NonNull EmojiTextView tvMessage,
      @NonNull TextView tvMessageSender, @NonNull TextView tvMessageTag) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.containerFooter = containerFooter;
    this.containerPlay = containerPlay;
    this.divider = divider;
    this.icPlay = icPlay;
    this.icPrivate = icPrivate;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.messageSendTime = messageSendTime;
    this.privateIndicator = privateIndicator;
    this.progressBar = progressBar;
    this.reactionIcon = reactionIcon;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvCaption = tvCaption;
    this.tvFullMessage = tvFullMessage;
    this.tvMessage = tvMessage;
    this.tvMessageSender = tvMessageSender;
    this.tvMessageTag = tvMessageTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so callers always state a parent and whether to
   * attach.
   */
  @NonNull
  public static VideoAttachmentReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent size the row through its layout params without
    // adopting it. The addView below attaches only when asked, and throws NullPointerException on
    // a null parent.
    View root = inflater.inflate(LayoutIds.item_video_attachment_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the row has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static VideoAttachmentReceivedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = ViewIds.btn_download;
      // findChildViewById walks rootView's descendants, not rootView itself. When rootView is not
      // a ViewGroup nothing is found, and the error names btn_download.
      CardView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      id = ViewIds.container_footer;
      LinearLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = ViewIds.container_play;
      CardView containerPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView icPrivate = ViewBindings.findChildViewById(rootView, id);
      if (icPrivate == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      // The generic lookup casts at this assignment. A view under image_icon that is some other
      // ImageView class throws ClassCastException instead of the missing-view
      // NullPointerException.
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

      id = ViewIds.private_indicator;
      CardView privateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first null. If progress_bar and
      // tv_message are both missing, only progress_bar is reported and tv_message is never
      // searched.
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

      id = ViewIds.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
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

      // Reached only after all twenty-one lookups succeed; the cast requires a ConstraintLayout
      // root or throws ClassCastException.
      return new VideoAttachmentReceivedBinding((ConstraintLayout) rootView, btnDownload,
          bubbleMessage, clickableArea, containerFooter, containerPlay, divider, icPlay, icPrivate,
          imageIcon, imageView, messageSendTime, privateIndicator, progressBar, reactionIcon,
          selectedBackground, textOperation, tvCaption, tvFullMessage, tvMessage, tvMessageSender,
          tvMessageTag);
    }
    // id still holds the lookup that failed, for example ViewIds.tv_message_tag when only that
    // last view is absent. getResourceName converts it to package:type/name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
