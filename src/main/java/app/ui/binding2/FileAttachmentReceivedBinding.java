/*
 * Binds the received-file chat item. It resolves twenty-two child views under a ConstraintLayout
 * root: layout containers, sender and time labels, file name and message text, file and download
 * icons, a progress bar, private and reaction markers, and a selection background. inflate creates
 * the item from LayoutIds.item_file_attachment_received and passes it to bind. bind looks up every
 * child in constructor order and gives up at the first one that is missing. The instance keeps
 * each reference in a final field, so a binding created for one item keeps pointing at that item's
 * views.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FileAttachmentReceivedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bubbleMessage;

  public final LinearLayout clickableArea;

  public final LinearLayout containerFileInfo;

  public final View divider;

  /**
   * Typed as CardView, the same as privateIndicator, so both are cast to CardView in bind.
   */
  public final CardView fileIconContainer;

  public final ImageView icPrivate;

  public final ImageView iconDownload;

  public final ImageView iconFile;

  /**
   * Declared as CircleImageView, unlike AppItemBinding.imageIcon, which is a plain ImageView; the
   * two layouts cannot swap views under this ID.
   */
  public final CircleImageView imageIcon;

  public final RelativeLayout mainContent;

  public final TextView messageSendTime;

  public final CardView privateIndicator;

  /**
   * A ProgressBar reference only; bind neither shows nor hides it.
   */
  public final ProgressBar progress;

  public final ImageView reactionIcon;

  public final LinearLayout selectedBackground;

  public final TextView textOperation;

  public final TextView tvCaption;

  /**
   * tvFileName, tvFullMessage and tvMessage are EmojiTextView instances, while the other text
   * fields are plain TextView.
   */
  public final EmojiTextView tvFileName;

  public final EmojiTextView tvFullMessage;

  public final EmojiTextView tvMessage;

  public final TextView tvMessageSender;

  public final TextView tvMessageTag;

  /**
   * Only bind calls this; the parameter order must match the argument list in bind, because
   * several adjacent parameters share a type and a swap would still compile.
   */
  private FileAttachmentReceivedBinding(ConstraintLayout rootView,
      LinearLayout bubbleMessage, LinearLayout clickableArea,
      LinearLayout containerFileInfo, View divider,
      CardView fileIconContainer, ImageView icPrivate,
      ImageView iconDownload, ImageView iconFile,
      CircleImageView imageIcon, RelativeLayout mainContent,
      TextView messageSendTime, CardView privateIndicator,
      ProgressBar progress, ImageView reactionIcon,
      LinearLayout selectedBackground, TextView textOperation,
      TextView tvCaption, EmojiTextView tvFileName,
      EmojiTextView tvFullMessage, EmojiTextView tvMessage,
      TextView tvMessageSender, TextView tvMessageTag) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.clickableArea = clickableArea;
    this.containerFileInfo = containerFileInfo;
    this.divider = divider;
    this.fileIconContainer = fileIconContainer;
    this.icPrivate = icPrivate;
    this.iconDownload = iconDownload;
    this.iconFile = iconFile;
    this.imageIcon = imageIcon;
    this.mainContent = mainContent;
    this.messageSendTime = messageSendTime;
    this.privateIndicator = privateIndicator;
    this.progress = progress;
    this.reactionIcon = reactionIcon;
    this.selectedBackground = selectedBackground;
    this.textOperation = textOperation;
    this.tvCaption = tvCaption;
    this.tvFileName = tvFileName;
    this.tvFullMessage = tvFullMessage;
    this.tvMessage = tvMessage;
    this.tvMessageSender = tvMessageSender;
    this.tvMessageTag = tvMessageTag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FileAttachmentReceivedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if requested, happens through
    // addView.
    View root = inflater.inflate(LayoutIds.item_file_attachment_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FileAttachmentReceivedBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so on any break id names the view that was absent and
    // no earlier one.
    missingId: {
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

      id = ViewIds.container_file_info;
      LinearLayout containerFileInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFileInfo == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider is fetched as a plain View, so no ClassCastException is possible for this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.file_icon_container;
      CardView fileIconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fileIconContainer == null) {
        break missingId;
      }

      id = ViewIds.ic_private;
      ImageView icPrivate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPrivate == null) {
        break missingId;
      }

      id = ViewIds.icon_download;
      ImageView iconDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView iconFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      // This cast fails if the layout places a plain ImageView under this ID.
      CircleImageView imageIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      // The lookup searches the whole subtree below the root's children, so views nested inside
      // containers such as bubbleMessage or mainContent are still found from the root.
      RelativeLayout mainContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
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

      id = ViewIds.progress;
      // Every child is required, including ones a screen may hide, such as progress or tvCaption;
      // removing one from the layout makes bind throw rather than leave a null field.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.reaction_icon;
      ImageView reactionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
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

      id = ViewIds.tv_caption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ViewIds.tv_file_name;
      // All three EmojiTextView lookups cast to that class, so a plain TextView under any of these
      // IDs throws ClassCastException.
      EmojiTextView tvFileName = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all twenty-two lookups succeed.
      return new FileAttachmentReceivedBinding((ConstraintLayout) rootView, bubbleMessage,
          clickableArea, containerFileInfo, divider, fileIconContainer, icPrivate, iconDownload,
          iconFile, imageIcon, mainContent, messageSendTime, privateIndicator, progress,
          reactionIcon, selectedBackground, textOperation, tvCaption, tvFileName, tvFullMessage,
          tvMessage, tvMessageSender, tvMessageTag);
    }
    // For example, if the layout lacked tv_message_tag, the twenty-first lookup would succeed, the
    // last would break with id set to ViewIds.tv_message_tag, and the exception would carry that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
