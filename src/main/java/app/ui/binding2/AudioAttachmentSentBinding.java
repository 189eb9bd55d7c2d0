/*
 * Maps one inflated view tree, from the layout LayoutIds.item_audio_attachment_sent, onto typed
 * public fields. inflate builds the tree, adds it to a parent if asked, and passes it to bind.
 * bind looks up each of the twenty-one child views by id. Only when every lookup succeeds does it
 * call the private constructor, so a returned instance never holds a null field. A missing child
 * ends in a NullPointerException that names its id, never in a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AudioAttachmentSentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns the same ConstraintLayout
   * that every public field was found under.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bubbleMessage;

  public final LinearLayout clickableArea;

  public final CardView containerPlay;

  public final LinearLayout dateGroupContainer;

  public final View divider;

  public final ImageView icDownload;

  public final ImageView icPlay;

  public final ImageView icPrivate;

  public final TextView messageSendTime;

  public final ImageView messageStatus;

  public final CardView privateIndicator;

  public final ProgressBar progressBar;

  public final SeekBar seekBar;

  public final LinearLayout selectedBackground;

  public final TextView textOperation;

  public final TextView tvCurrentPlayed;

  public final TextView tvDuration;

  public final TextView tvFileName;

  public final EmojiTextView tvFullMessage;

  public final EmojiTextView tvMessage;

  public final TextView tvMessageTag;

  /**
   * Private, so bind is the only way to get an instance; it stores the root and the children as
   * given without checking them again, relying on bind to have rejected nulls.
   */
  private AudioAttachmentSentBinding(ConstraintLayout rootView,
      ConstraintLayout bubbleMessage, LinearLayout clickableArea,
      CardView containerPlay, LinearLayout dateGroupContainer,
      View divider, ImageView icDownload,
      ImageView icPlay, ImageView icPrivate,
      TextView messageSendTime, ImageView messageStatus,
      CardView privateIndicator, ProgressBar progressBar,
      SeekBar seekBar, LinearLayout selectedBackground,
      TextView textOperation, TextView tvCurrentPlayed,
      TextView tvDuration, TextView tvFileName,
      EmojiTextView tvFullMessage, EmojiTextView tvMessage,
      TextView tvMessageTag) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.containerPlay = containerPlay;
    this.dateGroupContainer = dateGroupContainer;
    this.divider = divider;
    this.icDownload = icDownload;
    this.icPlay = icPlay;
    this.icPrivate = icPrivate;
    this.messageSendTime = messageSendTime;
    this.messageStatus = messageStatus;
    this.privateIndicator = privateIndicator;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvCurrentPlayed = tvCurrentPlayed;
    this.tvDuration = tvDuration;
    this.tvFileName = tvFileName;
    this.tvFullMessage = tvFullMessage;
    this.tvMessage = tvMessage;
    this.tvMessageTag = tvMessageTag;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout's real root
   * type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent is used only to build layout parameters, then
   * attaches by hand when attachToParent is true; with a null parent and attachToParent true,
   * parent.addView throws before bind runs.
   */
  public static AudioAttachmentSentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_audio_attachment_sent, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing child, the view
      // is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but it is cast only after all twenty-one lookups pass: a
   * missing child gives NullPointerException, while a root of another type gives
   * ClassCastException at the return.
   */
  public static AudioAttachmentSentBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves this block, skips the return and reaches the reporting code, where id still
    // holds the value of the lookup that failed. Example: if clickable_area is absent,
    // bubble_message passes, id is set to ViewIds.clickable_area, the lookup returns null and the
    // message names clickable_area. If several views are missing, only the first one in this order
    // is reported.
    missingId: {
      id = ViewIds.bubble_message;
      // findChildViewById searches below the root rather than the root itself, so each id looked
      // up here must belong to a descendant.
      ConstraintLayout bubbleMessage = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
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

      id = ViewIds.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = ViewIds.tv_current_played;
      TextView tvCurrentPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayed == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup was non-null. The argument order must match the
      // constructor's parameter list, because many neighbouring parameters share a type, such as
      // the TextViews, and a swap would still compile.
      return new AudioAttachmentSentBinding((ConstraintLayout) rootView, bubbleMessage, clickableArea,
          containerPlay, dateGroupContainer, divider, icDownload, icPlay, icPrivate,
          messageSendTime, messageStatus, privateIndicator, progressBar, seekBar,
          selectedBackground, textOperation, tvCurrentPlayed, tvDuration, tvFileName,
          tvFullMessage, tvMessage, tvMessageTag);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; if the id is
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown to match the null lookup, its message being a fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
