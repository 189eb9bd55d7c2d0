/*
 * Holds a file viewer screen's root RelativeLayout and sixteen child references: an app bar and
 * toolbar, a zoomable image view, a video view with play and pause icons, a seek bar, and time
 * texts. inflate creates the tree and passes its root to bind. bind resolves each child in a fixed
 * order and builds the binding only if all are present. The first missing child ends the lookups
 * with a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jsibbold.zoomage.ZoomageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFileViewerBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the RelativeLayout type so callers need no cast.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appBar;

  public final LinearLayout backIconContainer;

  public final CardView playContainer;

  public final LinearLayout seekBarContainer;

  public final ConstraintLayout videoContainer;

  public final RelativeLayout discussTitleContainer;

  public final ImageView pauseIcon;

  public final ImageView playIcon;

  /**
   * Typed to the zoomage library's ZoomageView, so the layout must declare that view class under
   * this ID.
   */
  public final ZoomageView imageView;

  public final LinearLayout moreOptionContainer;

  public final SeekBar seekBar;

  public final TextView titleText;

  public final ConstraintLayout toolbar;

  public final TextView currentPlayedText;

  public final TextView durationText;

  public final VideoView videoView;

  private FragmentFileViewerBinding(RelativeLayout rootView,
      AppBarLayout appBar, LinearLayout backIconContainer,
      CardView playContainer, LinearLayout seekBarContainer,
      ConstraintLayout videoContainer, RelativeLayout discussTitleContainer,
      ImageView pauseIcon, ImageView playIcon, ZoomageView imageView,
      LinearLayout moreOptionContainer, SeekBar seekBar,
      TextView titleText, ConstraintLayout toolbar,
      TextView currentPlayedText, TextView durationText,
      VideoView videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.playContainer = playContainer;
    this.seekBarContainer = seekBarContainer;
    this.videoContainer = videoContainer;
    this.discussTitleContainer = discussTitleContainer;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.imageView = imageView;
    this.moreOptionContainer = moreOptionContainer;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.currentPlayedText = currentPlayedText;
    this.durationText = durationText;
    this.videoView = videoView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching, so parent only sets layout parameters; it is added to
   * parent only when attachToParent is true, which then requires a non-null parent.
   */
  public static FragmentFileViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_file_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFileViewerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup; only a run with
    // every child found reaches the return inside.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.container_play;
      CardView playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = ViewIds.container_seekbar;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = ViewIds.container_video;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = ViewIds.discuss_title_container;
      RelativeLayout discussTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.ic_pause;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = ViewIds.ic_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      // The generic lookup casts to ZoomageView; a different view class under this ID throws
      // ClassCastException instead of reaching the missing-ID message.
      ZoomageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_current_played;
      TextView currentPlayedText = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayedText == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      // The last of sixteen lookups; the order only decides which absent ID is named when several
      // are missing.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All sixteen references are non-null here; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentFileViewerBinding((RelativeLayout) rootView, appBar, backIconContainer,
          playContainer, seekBarContainer, videoContainer, discussTitleContainer, pauseIcon,
          playIcon, imageView, moreOptionContainer, seekBar, titleText, toolbar, currentPlayedText,
          durationText, videoView);
    }
    // Example: if appbar through ic_play are found but image_view is absent, id holds
    // ViewIds.image_view, so the message names that entry and seek_bar and later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
