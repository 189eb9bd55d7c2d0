/*
 * Binds the eighteen named child views of a sent file attachment item, plus its ConstraintLayout
 * root, to public final fields. inflate inflates the layout and defers to bind. bind looks the
 * children up one at a time in a fixed order and builds the binding only once all eighteen are
 * found. Because the first null lookup skips the rest, the exception reports a single missing id
 * even when several are absent. The binding keeps no state beyond these references to the one view
 * tree it was built from.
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

import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for R.layout.item_file_attachment_sent.
 */
public final class FileAttachmentSentBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final LinearLayout dateGroupContainer;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView fileIconContainer;

  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final ImageView iconFile;

  @NonNull
  public final TextView messageSendTime;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final CardView privateIndicator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final TextView textOperation;

  @NonNull
  public final TextView tvCaption;

  /**
   * Three fields here are EmojiTextView, and bind assigns the lookup result to that type directly.
   * A view of another class under these ids therefore fails with a ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final EmojiTextView tvFileName;

  @NonNull
  public final EmojiTextView tvFullMessage;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvMessageTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FileAttachmentSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleMessage, @NonNull LinearLayout clickableArea,
      @NonNull LinearLayout dateGroupContainer, @NonNull View divider,
      @NonNull CardView fileIconContainer, @NonNull ImageView icPrivate,
      @NonNull ImageView iconFile, @NonNull TextView messageSendTime,
      @NonNull ImageView messageStatus, @NonNull CardView privateIndicator,
      @NonNull ProgressBar progress, @NonNull LinearLayout selectedBackground,
      @NonNull TextView textOperation, @NonNull TextView tvCaption,
      @NonNull EmojiTextView tvFileName, @NonNull EmojiTextView tvFullMessage,
      @NonNull EmojiTextView tvMessage, @NonNull TextView tvMessageTag) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.dateGroupContainer = dateGroupContainer;
    this.divider = divider;
    this.fileIconContainer = fileIconContainer;
    this.icPrivate = icPrivate;
    this.iconFile = iconFile;
    this.messageSendTime = messageSendTime;
    this.messageStatus = messageStatus;
    this.privateIndicator = privateIndicator;
    this.progress = progress;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvCaption = tvCaption;
    this.tvFileName = tvFileName;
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
  public static FileAttachmentSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached yet. Attaching happens
    // below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_file_attachment_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh tree checks the layout right after inflation, so a layout missing
    // one of the ids fails here.
    return bind(root);
  }

  @NonNull
  public static FileAttachmentSentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, and breaking out of this labelled block skips the constructor
    // with id still set to the view that was not found. For example, if bubble_message and
    // clickable_area exist but date_group_container does not, the break happens at the third check
    // and the later ids are never searched.
    missingId: {
      id = ViewIds.bubble_message;
      // findChildViewById searches the root's children and their subtrees, not the root view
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

      id = ViewIds.date_group_container;
      LinearLayout dateGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.file_icon_container;
      CardView fileIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileIconContainer == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView icPrivate = ViewBindings.findChildViewById(rootView, id);
      if (icPrivate == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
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

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = ViewIds.tv_file_name;
      EmojiTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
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

      // The root is cast only after all lookups pass, so a root of another type fails with
      // ClassCastException rather than a missing-view message.
      return new FileAttachmentSentBinding((ConstraintLayout) rootView, bubbleMessage,
          clickableArea, dateGroupContainer, divider, fileIconContainer, icPrivate, iconFile,
          messageSendTime, messageStatus, privateIndicator, progress, selectedBackground,
          textOperation, tvCaption, tvFileName, tvFullMessage, tvMessage, tvMessageTag);
    }
    // getResourceName gives the package-qualified name of the failed id, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
