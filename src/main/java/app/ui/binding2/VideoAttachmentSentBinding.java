/*
 * Binds the views of a sent video message, all under a ConstraintLayout root. These include a
 * bubble with a thumbnail image, play and download buttons, a progress bar, a caption,
 * emoji-capable message texts, a tag, a send time, a status icon, a private indicator and a
 * selection background. inflate creates the tree from item_video_attachment_sent and passes it to
 * bind. bind resolves eighteen child views by id in a fixed order. A binding is produced only when
 * every id is found; otherwise bind throws naming the first one missing.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class VideoAttachmentSentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. None of the public fields refer to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnDownload;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final CardView containerPlay;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icPrivate;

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
  public final LinearLayout selectedBackground;

  @NonNull
  public final TextView textOperation;

  @NonNull
  public final TextView tvCaption;

  /**
   * Declared as EmojiTextView rather than TextView. The layout must use that class for both
   * tv_full_message and tv_message, or bind fails with ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvFullMessage;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvMessageTag;

  /**
   * Private, so every instance comes from bind, which guarantees each argument is non-null.
   */
  private VideoAttachmentSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnDownload, @NonNull LinearLayout bubbleMessage,
      @NonNull LinearLayout clickableArea, @NonNull CardView containerPlay, @NonNull View divider,
      @NonNull ImageView icPlay, @NonNull ImageView icPrivate, @NonNull ImageView imageView,
      @NonNull TextView messageSendTime, @NonNull ImageView messageStatus,
      @NonNull CardView privateIndicator, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout selectedBackground, @NonNull TextView textOperation,
      @NonNull TextView tvCaption, @NonNull EmojiTextView tvFullMessage,
      @NonNull EmojiTextView tvMessage, @NonNull TextView tvMessageTag) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.containerPlay = containerPlay;
    this.divider = divider;
    this.icPlay = icPlay;
    this.icPrivate = icPrivate;
    this.imageView = imageView;
    this.messageSendTime = messageSendTime;
    this.messageStatus = messageStatus;
    this.privateIndicator = privateIndicator;
    this.progressBar = progressBar;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvCaption = tvCaption;
    this.tvFullMessage = tvFullMessage;
    this.tvMessage = tvMessage;
    this.tvMessageTag = tvMessageTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAttachmentSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching. Attaching happens below only on
    // request, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_video_attachment_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup then fails, the exception propagates while the new
    // view stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static VideoAttachmentSentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_download;
      // Each result is cast to the variable's type. An id that exists on a view of another class
      // therefore throws ClassCastException instead of the missing-view error.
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

      id = ViewIds.container_play;
      CardView containerPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Typed as a plain View, so any view class carrying the divider id is accepted.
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

      id = ViewIds.tv_message_tag;
      TextView tvMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTag == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast comes last, so a root that
      // is not a ConstraintLayout is caught only after every child has been found.
      return new VideoAttachmentSentBinding((ConstraintLayout) rootView, btnDownload, bubbleMessage,
          clickableArea, containerPlay, divider, icPlay, icPrivate, imageView, messageSendTime,
          messageStatus, privateIndicator, progressBar, selectedBackground, textOperation,
          tvCaption, tvFullMessage, tvMessage, tvMessageTag);
    }
    // Example: a layout lacking tv_caption but holding the fourteen views checked before it
    // reaches here with id equal to ViewIds.tv_caption. The message names tv_caption, and
    // tv_full_message onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resolved resource name, so the crash message
    // names the missing id directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
