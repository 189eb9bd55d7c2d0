/*
 * Binds a LinearLayout-rooted dialog layout to four typed child views: an AutoCompleteTextView, a
 * FrameLayout, an ImageView and a TextView. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout, attaches it if asked, and
 * passes the root to bind. bind looks up the four IDs in order and builds the instance only when
 * all of them are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAssetDisposeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView activityType;

  @NonNull
  public final FrameLayout clipTextNeIdContainer;

  @NonNull
  public final ImageView imageClearClip7;

  @NonNull
  public final TextView neIdTextClip;

  private DialogAssetDisposeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView activityType,
      @NonNull FrameLayout clipTextNeIdContainer, @NonNull ImageView imageClearClip7,
      @NonNull TextView neIdTextClip) {
    this.rootView = rootView;
    this.activityType = activityType;
    this.clipTextNeIdContainer = clipTextNeIdContainer;
    this.imageClearClip7 = imageClearClip7;
    this.neIdTextClip = neIdTextClip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetDisposeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout's own root layout parameters are not
    // applied, so whoever adds the returned root to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetDisposeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_asset_dispose_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetDisposeTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the missing ID.
    int id;
    // Lookup order decides what is reported: if activity_type is missing, the message names it
    // regardless of whether the other three are present.
    missingId: {
      id = ViewIds.activity_type;
      AutoCompleteTextView activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = ViewIds.clip_text_ne_id_container;
      FrameLayout clipTextNeIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (clipTextNeIdContainer == null) {
        break missingId;
      }

      id = ViewIds.image_clear_clip7;
      ImageView imageClearClip7 = ViewBindings.findChildViewById(rootView, id);
      if (imageClearClip7 == null) {
        break missingId;
      }

      id = ViewIds.ne_id_text_clip;
      TextView neIdTextClip = ViewBindings.findChildViewById(rootView, id);
      if (neIdTextClip == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, so a wrong root type surfaces only once
      // all four children have been found.
      return new DialogAssetDisposeTypeBinding((LinearLayout) rootView, activityType,
          clipTextNeIdContainer, imageClearClip7, neIdTextClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
