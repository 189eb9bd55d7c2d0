/*
 * Binds the fragment_send_attachment_preview layout, rooted at a RelativeLayout, to twenty-nine
 * typed child views, among them a ZoomageView, a VideoView, a SeekBar, a RangeSeekBarView, a
 * VideoTimeLineView and an EmojiEditText. inflate builds the tree and passes its root to bind.
 * bind looks up each view by id in field order and throws NullPointerException naming the first id
 * it fails to find. The constructor is private, so every binding comes out of bind with all
 * twenty-nine views present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.jsibbold.zoomage.ZoomageView;
import com.vanniktech.emoji.EmojiEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.RangeSeekBarView;
import id.mit.ineom.m.android.ui.common.VideoTimeLineView;

public final class SendAttachmentPreviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final MaterialCardView chatContainer;

  @NonNull
  public final RelativeLayout containerFilePreview;

  @NonNull
  public final LinearLayout containerMessageRecipient;

  @NonNull
  public final CardView containerPlay;

  @NonNull
  public final FrameLayout containerTimeline;

  @NonNull
  public final ConstraintLayout containerVideo;

  /**
   * containerPlay and containerVideoTime are plain androidx CardViews while chatContainer is a
   * MaterialCardView; bind casts each to its declared type.
   */
  @NonNull
  public final CardView containerVideoTime;

  @NonNull
  public final RelativeLayout discussTitleContainer;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final LinearLayout emojiState;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView iconFile;

  /**
   * Typed as ZoomageView from the zoomage library, so the view under image_view must be that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ZoomageView imageView;

  /**
   * An EmojiEditText from the vanniktech emoji library rather than a plain EditText.
   */
  @NonNull
  public final EmojiEditText messageEditText;

  @NonNull
  public final LinearLayout moreOptionContainer;

  /**
   * RangeSeekBarView and VideoTimeLineView are app classes from the ui.common package; this
   * binding only holds references to them.
   */
  @NonNull
  public final RangeSeekBarView rangeSeekBarView;

  /**
   * The platform SeekBar, distinct from rangeSeekBarView, with each bound under its own id.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout sendState;

  @NonNull
  public final VideoTimeLineView timeLineView;

  @NonNull
  public final TextView title;

  /**
   * The id toolbar here resolves to a ConstraintLayout, unlike AgataBinding's Toolbar field of the
   * same name, so Toolbar methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMessageTarget;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Held apart from videoView, so the ImageView and the VideoView can be shown or hidden
   * independently.
   */
  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameter order follows the field order, which is also bind's lookup order; bind passes the
   * views by position, so reordering one side without the other would silently swap same-typed
   * views such as icPause and icPlay.
   */
  private SendAttachmentPreviewBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backIconContainer, @NonNull MaterialCardView chatContainer,
      @NonNull RelativeLayout containerFilePreview,
      @NonNull LinearLayout containerMessageRecipient, @NonNull CardView containerPlay,
      @NonNull FrameLayout containerTimeline, @NonNull ConstraintLayout containerVideo,
      @NonNull CardView containerVideoTime, @NonNull RelativeLayout discussTitleContainer,
      @NonNull ImageView emojiIcon, @NonNull LinearLayout emojiState,
      @NonNull ImageView icPause, @NonNull ImageView icPlay, @NonNull ImageView iconFile,
      @NonNull ZoomageView imageView, @NonNull EmojiEditText messageEditText,
      @NonNull LinearLayout moreOptionContainer, @NonNull RangeSeekBarView rangeSeekBarView,
      @NonNull SeekBar seekBar, @NonNull LinearLayout sendState,
      @NonNull VideoTimeLineView timeLineView, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvFileName,
      @NonNull TextView tvMessageTarget, @NonNull TextView tvVideoTime,
      @NonNull ImageView videoThumbnail, @NonNull VideoView videoView) {
    this.root = root;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.chatContainer = chatContainer;
    this.containerFilePreview = containerFilePreview;
    this.containerMessageRecipient = containerMessageRecipient;
    this.containerPlay = containerPlay;
    this.containerTimeline = containerTimeline;
    this.containerVideo = containerVideo;
    this.containerVideoTime = containerVideoTime;
    this.discussTitleContainer = discussTitleContainer;
    this.emojiIcon = emojiIcon;
    this.emojiState = emojiState;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.iconFile = iconFile;
    this.imageView = imageView;
    this.messageEditText = messageEditText;
    this.moreOptionContainer = moreOptionContainer;
    this.rangeSeekBarView = rangeSeekBarView;
    this.seekBar = seekBar;
    this.sendState = sendState;
    this.timeLineView = timeLineView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFileName = tvFileName;
    this.tvMessageTarget = tvMessageTarget;
    this.tvVideoTime = tvVideoTime;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout parameters; there is no
    // one-argument overload here, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_send_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.appbar;
      // Lookups search only the descendants of rootView and return null for an absent id, which
      // triggers the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.chat_container;
      MaterialCardView chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      // containerFilePreview and containerVideo use separate ids and different layout types,
      // RelativeLayout and ConstraintLayout.
      id = ViewIds.container_file_preview;
      RelativeLayout containerFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (containerFilePreview == null) {
        break missingId;
      }

      id = ViewIds.container_message_recipient;
      LinearLayout containerMessageRecipient = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageRecipient == null) {
        break missingId;
      }

      id = ViewIds.container_play;
      CardView containerPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

      id = ViewIds.container_timeline;
      FrameLayout containerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeline == null) {
        break missingId;
      }

      id = ViewIds.container_video;
      ConstraintLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = ViewIds.container_video_time;
      CardView containerVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoTime == null) {
        break missingId;
      }

      id = ViewIds.discuss_title_container;
      RelativeLayout discussTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.emoji_icon;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = ViewIds.emoji_state;
      LinearLayout emojiState = ViewBindings.findChildViewById(rootView, id);
      if (emojiState == null) {
        break missingId;
      }

      // icPause and icPlay are both ImageViews, so swapping their ids in the layout would still
      // bind without error but with the roles exchanged.
      id = ViewIds.ic_pause;
      ImageView icPause = ViewBindings.findChildViewById(rootView, id);
      if (icPause == null) {
        break missingId;
      }

      id = ViewIds.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ZoomageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast to EmojiEditText; a plain EditText at this id would throw ClassCastException, not the
      // missing-view error.
      id = ViewIds.message_edit_text;
      EmojiEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      // ViewIds uses camelCase for this id and for timeLineView, unlike the others; the lookup
      // takes it as written.
      id = ViewIds.rangeSeekBarView;
      RangeSeekBarView rangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBarView == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.send_state;
      LinearLayout sendState = ViewBindings.findChildViewById(rootView, id);
      if (sendState == null) {
        break missingId;
      }

      id = ViewIds.timeLineView;
      VideoTimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This ViewIds.toolbar constant is the same one AgataBinding uses, but each layout decides
      // the view's type, so the ConstraintLayout cast holds only for this layout.
      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = ViewIds.tv_message_target;
      TextView tvMessageTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTarget == null) {
        break missingId;
      }

      id = ViewIds.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = ViewIds.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      // Last lookup; reaching the return below means all twenty-nine views were found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; a mismatch throws
      // ClassCastException instead of the missing-view error.
      return new SendAttachmentPreviewBinding((RelativeLayout) rootView, appbar, backIconContainer,
          chatContainer, containerFilePreview, containerMessageRecipient, containerPlay,
          containerTimeline, containerVideo, containerVideoTime, discussTitleContainer, emojiIcon,
          emojiState, icPause, icPlay, iconFile, imageView, messageEditText, moreOptionContainer,
          rangeSeekBarView, seekBar, sendState, timeLineView, title, toolbar, tvFileName,
          tvMessageTarget, tvVideoTime, videoThumbnail, videoView);
    }
    // Reached only through a break, with id set to the failing lookup; for example, if only
    // video_view is absent, all twenty-eight earlier lookups succeed and the message names
    // video_view. getResourceName throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
