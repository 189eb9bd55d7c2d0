/*
 * Holds direct references to the views of a received audio attachment message row, so callers
 * reach each child without repeated id lookups. A caller gets an instance from inflate, which
 * builds the row from LayoutIds.item_audio_attachment_received and hands it to bind, or from bind
 * alone on a view inflated elsewhere. bind resolves twenty required children under a
 * ConstraintLayout root and throws a NullPointerException naming the first one absent, so a
 * returned instance has every field set. The instance keeps no other state, and its fields are
 * final.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AudioAttachmentReceivedBinding implements ViewBinding {
  /**
   * Root of the row, private and reached only through getRoot; it is the same view bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public field below are assigned once in the constructor from views bind has
   * already checked, so none is null after construction.
   */
  @NonNull
  public final ConstraintLayout bubbleMessage;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final CardView containerPlay;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icPrivate;

  /**
   * Declared as the CircleImageView type from the hdodenhof library, so the layout's image_icon
   * view must be that class or bind fails on the cast.
   */
  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final TextView messageSendTime;

  @NonNull
  public final CardView privateIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final TextView textOperation;

  @NonNull
  public final TextView tvCurrentPlayed;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileName;

  /**
   * Both message views are EmojiTextView from the vanniktech emoji library; a plain TextView under
   * these ids would make bind throw ClassCastException.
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
   * Private, so instances come only from bind; arguments are stored as given, with no checks of
   * their own.
   */
  private AudioAttachmentReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleMessage, @NonNull LinearLayout clickableArea,
      @NonNull CardView containerPlay, @NonNull ImageView icDownload, @NonNull ImageView icPlay,
      @NonNull ImageView icPrivate, @NonNull CircleImageView imageIcon,
      @NonNull TextView messageSendTime, @NonNull CardView privateIndicator,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
      @NonNull LinearLayout selectedBackground, @NonNull TextView textOperation,
      @NonNull TextView tvCurrentPlayed, @NonNull TextView tvDuration, @NonNull TextView tvFileName,
      @NonNull EmojiTextView tvFullMessage, @NonNull EmojiTextView tvMessage,
      @NonNull TextView tvMessageSender, @NonNull TextView tvMessageTag) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.containerPlay = containerPlay;
    this.icDownload = icDownload;
    this.icPlay = icPlay;
    this.icPrivate = icPrivate;
    this.imageIcon = imageIcon;
    this.messageSendTime = messageSendTime;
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
    this.tvMessageSender = tvMessageSender;
    this.tvMessageTag = tvMessageTag;
  }

  /**
   * Returns the narrower ConstraintLayout type so callers need no cast; the object is the root
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calling with attachToParent true and a null parent throws NullPointerException at addView,
   * because inflation itself does not attach.
   */
  @NonNull
  public static AudioAttachmentReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, which bind needs; with true it
    // would return the parent. A non-null parent still lets the inflater build layout params from
    // it.
    View root = inflater.inflate(LayoutIds.item_audio_attachment_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioAttachmentReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed id,
    // skipping the constructor and falling to the throw below; reaching the return means all
    // twenty lookups succeeded.
    missingId: {
      id = ViewIds.bubble_message;
      // findChildViewById searches below the root; a view found under this id but of another class
      // makes the cast throw ClassCastException instead of breaking out.
      ConstraintLayout bubbleMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.clickable_area;
      LinearLayout clickableArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = ViewIds.container_play;
      CardView containerPlay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

      id = ViewIds.ic_download;
      ImageView icDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = ViewIds.ic_play;
      ImageView icPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView icPrivate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPrivate == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      CircleImageView imageIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = ViewIds.private_indicator;
      CardView privateIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (privateIndicator == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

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

      id = ViewIds.tv_current_played;
      TextView tvCurrentPlayed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayed == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_file_name;
      TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = ViewIds.tv_full_message;
      EmojiTextView tvFullMessage = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      EmojiTextView tvMessage = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_message_sender;
      TextView tvMessageSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSender == null) {
        break missingId;
      }

      id = ViewIds.tv_message_tag;
      TextView tvMessageTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTag == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new AudioAttachmentReceivedBinding((ConstraintLayout) rootView, bubbleMessage,
          clickableArea, containerPlay, icDownload, icPlay, icPrivate, imageIcon, messageSendTime,
          privateIndicator, progressBar, seekBar, selectedBackground, textOperation,
          tvCurrentPlayed, tvDuration, tvFileName, tvFullMessage, tvMessage, tvMessageSender,
          tvMessageTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // seek_bar were absent, lookups through progress_bar succeed, id is left as ViewIds.seek_bar,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; callers see a NullPointerException whose message names
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
