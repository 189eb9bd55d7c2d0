/*
 * Gives typed access to the views of a sent image message item: a ConstraintLayout root holding
 * fifteen required children. These include an image, a download card, a progress bar, send time
 * and status views, and two EmojiTextView message fields. inflate builds the tree from
 * LayoutIds.item_image_sent and passes its root to bind. bind looks up each child in turn and
 * either returns a fully filled binding or throws, naming the first child it could not find. The
 * fields are final and set once, so a binding refers to one view tree for its lifetime.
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

import com.vanniktech.emoji.EmojiTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageSentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast bind applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnDownload;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View divider;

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

  /**
   * Typed as EmojiTextView, so the view under this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvFullMessage;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvMessageTag;

  /**
   * Only bind calls this, after checking every argument is non-null. The argument order at that
   * call must match this parameter list. Several parameters share a type, such as the three
   * ImageViews and the two EmojiTextViews, so a swap would still compile.
   */
  private ItemImageSentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnDownload,
      @NonNull LinearLayout bubbleMessage, @NonNull LinearLayout clickableArea,
      @NonNull View divider, @NonNull ImageView icPrivate, @NonNull ImageView imageView,
      @NonNull TextView messageSendTime, @NonNull ImageView messageStatus,
      @NonNull CardView privateIndicator, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout selectedBackground, @NonNull TextView textOperation,
      @NonNull EmojiTextView tvFullMessage, @NonNull EmojiTextView tvMessage,
      @NonNull TextView tvMessageTag) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.divider = divider;
    this.icPrivate = icPrivate;
    this.imageView = imageView;
    this.messageSendTime = messageSendTime;
    this.messageStatus = messageStatus;
    this.privateIndicator = privateIndicator;
    this.progressBar = progressBar;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvFullMessage = tvFullMessage;
    this.tvMessage = tvMessage;
    this.tvMessageTag = tvMessageTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout params during inflation, and attaching happens afterwards
   * with addView, so the returned binding wraps the item rather than the parent. attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ItemImageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_image_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in order from btn_download to tv_message_tag; each one that returns null
   * breaks out with id left on that ID.
   */
  @NonNull
  public static ItemImageSentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.btn_download;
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

      id = ViewIds.divider;
      // No cast applies to a View target, so only a missing divider stops the lookup here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // Casts the root to ConstraintLayout; a different root class throws ClassCastException after
      // all lookups have succeeded.
      return new ItemImageSentBinding((ConstraintLayout) rootView, btnDownload, bubbleMessage,
          clickableArea, divider, icPrivate, imageView, messageSendTime, messageStatus,
          privateIndicator, progressBar, selectedBackground, textOperation, tvFullMessage,
          tvMessage, tvMessageTag);
    }
    // If privateIndicator were absent, for instance, id would hold ViewIds.private_indicator and
    // the message would carry its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
