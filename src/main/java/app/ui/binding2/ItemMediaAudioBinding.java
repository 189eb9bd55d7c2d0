/*
 * Holds typed references to the views of an audio media item whose root is a ConstraintLayout, so
 * callers reach the album image, play and pause icons, selection indicator and three text views
 * without repeated lookups. Callers either call inflate, which builds the layout and then
 * delegates to bind, or call bind on a view that already holds this layout. bind looks up each
 * required child by ID and stops at the first one absent, so any instance it returns has every
 * field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemMediaAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final CardView containerPlay;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvName;

  private ItemMediaAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImage, @NonNull CardView containerAvatar,
      @NonNull CardView containerPlay, @NonNull ImageView icPause, @NonNull ImageView icPlay,
      @NonNull RelativeLayout relativeLayout, @NonNull View selectedIndicator,
      @NonNull TextView tvAdditionalInfo, @NonNull TextView tvCaption, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.containerAvatar = containerAvatar;
    this.containerPlay = containerPlay;
    this.icPause = icPause;
    this.icPlay = icPlay;
    this.relativeLayout = relativeLayout;
    this.selectedIndicator = selectedIndicator;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvCaption = tvCaption;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent only supplies
    // layout parameters and the returned view is the item root rather than the parent; attaching
    // is done in the next step.
    View root = inflater.inflate(LayoutIds.item_media_audio, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAudioBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the view that was
    // not found and feeds the error message below.
    int id;
    missingId: {
      id = ViewIds.album_image;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries this ID.
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = ViewIds.container_avatar;
      CardView containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = ViewIds.container_play;
      CardView containerPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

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

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_additional_info;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type passed to bind
      // throws ClassCastException here, after all lookups succeed.
      return new ItemMediaAudioBinding((ConstraintLayout) rootView, albumImage, containerAvatar,
          containerPlay, icPause, icPlay, relativeLayout, selectedIndicator, tvAdditionalInfo,
          tvCaption, tvName);
    }
    // Only the first missing view in lookup order is reported: if both ic_pause and tv_name are
    // absent, the message names ic_pause, because the block exits at its first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
