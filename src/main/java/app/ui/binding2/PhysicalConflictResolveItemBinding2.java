/*
 * Binds one item layout, LayoutIds.layout_physical_conflict_resolve_item, to twenty-one typed
 * child views under a LinearLayout root. Many of the views come in pairs, one named for mine and
 * one for theirs, such as imagePhotoMine and imagePhotoTheirs. There are also two type containers,
 * typePictureConflictContainer and typeTextConflict. inflate builds the tree and hands its root to
 * bind, which looks up every child by ID in a fixed order, throws for the first one absent, and
 * only then constructs the binding. Only the three-argument inflate exists, so callers always
 * state a parent and whether to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PhysicalConflictResolveItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six container fields here are all LinearLayout. If one of these IDs sits on a view of
   * another type, bind fails with ClassCastException at that lookup rather than with the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout containerMineDownloadMessage;

  @NonNull
  public final LinearLayout containerMyTitle;

  @NonNull
  public final LinearLayout containerPhotoMine;

  @NonNull
  public final LinearLayout containerPhotoTheirs;

  @NonNull
  public final LinearLayout containerTheirTitle;

  @NonNull
  public final LinearLayout containerTheirsDownloadMessage;

  /**
   * imagePhotoMine and imagePhotoTheirs are the two ImageViews with photo in their IDs. The
   * binding holds them but sets no content on them.
   */
  @NonNull
  public final ImageView imagePhotoMine;

  @NonNull
  public final ImageView imagePhotoTheirs;

  @NonNull
  public final LinearLayout minePhotoMessageCircle;

  @NonNull
  public final ImageView minePhotoMessageIconCircle;

  @NonNull
  public final TextView photoCaptionMine;

  @NonNull
  public final TextView photoCaptionTheirs;

  /**
   * textLastNearPhotoMessage has no counterpart named for the other side, unlike most fields here.
   */
  @NonNull
  public final TextView textLastNearPhotoMessage;

  @NonNull
  public final TextView textMyValue;

  @NonNull
  public final TextView textTheirValue;

  @NonNull
  public final TextView textTitle;

  /**
   * theirsPhotoMessage is a TextView with no matching mine field. The mine side has only the
   * circle container and its icon.
   */
  @NonNull
  public final TextView theirsPhotoMessage;

  @NonNull
  public final LinearLayout theirsPhotoMessageCircle;

  @NonNull
  public final ImageView theirsPhotoMessageIconCircle;

  /**
   * Both type containers are always bound together, and nothing here shows or hides either one.
   */
  @NonNull
  public final LinearLayout typePictureConflictContainer;

  @NonNull
  public final LinearLayout typeTextConflict;

  /**
   * Takes the root and all twenty-one children in declaration order. It is private, so every
   * instance comes through bind and every field is non-null.
   */
  private PhysicalConflictResolveItemBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerMineDownloadMessage, @NonNull LinearLayout containerMyTitle,
      @NonNull LinearLayout containerPhotoMine, @NonNull LinearLayout containerPhotoTheirs,
      @NonNull LinearLayout containerTheirTitle,
      @NonNull LinearLayout containerTheirsDownloadMessage, @NonNull ImageView imagePhotoMine,
      @NonNull ImageView imagePhotoTheirs, @NonNull LinearLayout minePhotoMessageCircle,
      @NonNull ImageView minePhotoMessageIconCircle, @NonNull TextView photoCaptionMine,
      @NonNull TextView photoCaptionTheirs, @NonNull TextView textLastNearPhotoMessage,
      @NonNull TextView textMyValue, @NonNull TextView textTheirValue, @NonNull TextView textTitle,
      @NonNull TextView theirsPhotoMessage, @NonNull LinearLayout theirsPhotoMessageCircle,
      @NonNull ImageView theirsPhotoMessageIconCircle,
      @NonNull LinearLayout typePictureConflictContainer, @NonNull LinearLayout typeTextConflict) {
    this.rootView = rootView;
    this.containerMineDownloadMessage = containerMineDownloadMessage;
    this.containerMyTitle = containerMyTitle;
    this.containerPhotoMine = containerPhotoMine;
    this.containerPhotoTheirs = containerPhotoTheirs;
    this.containerTheirTitle = containerTheirTitle;
    this.containerTheirsDownloadMessage = containerTheirsDownloadMessage;
    this.imagePhotoMine = imagePhotoMine;
    this.imagePhotoTheirs = imagePhotoTheirs;
    this.minePhotoMessageCircle = minePhotoMessageCircle;
    this.minePhotoMessageIconCircle = minePhotoMessageIconCircle;
    this.photoCaptionMine = photoCaptionMine;
    this.photoCaptionTheirs = photoCaptionTheirs;
    this.textLastNearPhotoMessage = textLastNearPhotoMessage;
    this.textMyValue = textMyValue;
    this.textTheirValue = textTheirValue;
    this.textTitle = textTitle;
    this.theirsPhotoMessage = theirsPhotoMessage;
    this.theirsPhotoMessageCircle = theirsPhotoMessageCircle;
    this.theirsPhotoMessageIconCircle = theirsPhotoMessageIconCircle;
    this.typePictureConflictContainer = typePictureConflictContainer;
    this.typeTextConflict = typeTextConflict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so a caller wanting a detached item passes null and
   * false explicitly. A caller that passes a parent with false gets that parent's layout
   * parameters on the item without adding the item to it.
   */
  @NonNull
  public static PhysicalConflictResolveItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own LinearLayout root and not the
    // parent.
    View root = inflater.inflate(LayoutIds.layout_physical_conflict_resolve_item, parent, false);
    // Needs a non-null parent when true. bind runs after addView, so a failing lookup still leaves
    // the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalConflictResolveItemBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the first view not found. The 21
    // lookups run in declaration order and stop at the first null. For example, if only
    // text_my_value is absent, the thirteen lookups before it succeed, id is left as
    // ViewIds.text_my_value, and none of the later seven run.
    missingId: {
      id = ViewIds.container_mine_download_message;
      LinearLayout containerMineDownloadMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMineDownloadMessage == null) {
        break missingId;
      }

      id = ViewIds.container_my_title;
      LinearLayout containerMyTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerMyTitle == null) {
        break missingId;
      }

      id = ViewIds.container_photo_mine;
      LinearLayout containerPhotoMine = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoMine == null) {
        break missingId;
      }

      id = ViewIds.container_photo_theirs;
      LinearLayout containerPhotoTheirs = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoTheirs == null) {
        break missingId;
      }

      id = ViewIds.container_their_title;
      LinearLayout containerTheirTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTheirTitle == null) {
        break missingId;
      }

      id = ViewIds.container_theirs_download_message;
      LinearLayout containerTheirsDownloadMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerTheirsDownloadMessage == null) {
        break missingId;
      }

      id = ViewIds.image_photo_mine;
      ImageView imagePhotoMine = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoMine == null) {
        break missingId;
      }

      id = ViewIds.image_photo_theirs;
      ImageView imagePhotoTheirs = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoTheirs == null) {
        break missingId;
      }

      id = ViewIds.mine_photo_message_circle;
      LinearLayout minePhotoMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (minePhotoMessageCircle == null) {
        break missingId;
      }

      id = ViewIds.mine_photo_message_icon_circle;
      ImageView minePhotoMessageIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (minePhotoMessageIconCircle == null) {
        break missingId;
      }

      id = ViewIds.photo_caption_mine;
      TextView photoCaptionMine = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptionMine == null) {
        break missingId;
      }

      id = ViewIds.photo_caption_theirs;
      TextView photoCaptionTheirs = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptionTheirs == null) {
        break missingId;
      }

      id = ViewIds.text_last_near_photo_message;
      TextView textLastNearPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastNearPhotoMessage == null) {
        break missingId;
      }

      id = ViewIds.text_my_value;
      TextView textMyValue = ViewBindings.findChildViewById(rootView, id);
      if (textMyValue == null) {
        break missingId;
      }

      id = ViewIds.text_their_value;
      TextView textTheirValue = ViewBindings.findChildViewById(rootView, id);
      if (textTheirValue == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.theirs_photo_message;
      TextView theirsPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (theirsPhotoMessage == null) {
        break missingId;
      }

      id = ViewIds.theirs_photo_message_circle;
      LinearLayout theirsPhotoMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (theirsPhotoMessageCircle == null) {
        break missingId;
      }

      id = ViewIds.theirs_photo_message_icon_circle;
      ImageView theirsPhotoMessageIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (theirsPhotoMessageIconCircle == null) {
        break missingId;
      }

      id = ViewIds.type_picture_conflict_container;
      LinearLayout typePictureConflictContainer = ViewBindings.findChildViewById(rootView, id);
      if (typePictureConflictContainer == null) {
        break missingId;
      }

      id = ViewIds.type_text_conflict;
      LinearLayout typeTextConflict = ViewBindings.findChildViewById(rootView, id);
      if (typeTextConflict == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new PhysicalConflictResolveItemBinding2((LinearLayout) rootView,
          containerMineDownloadMessage, containerMyTitle, containerPhotoMine, containerPhotoTheirs,
          containerTheirTitle, containerTheirsDownloadMessage, imagePhotoMine, imagePhotoTheirs,
          minePhotoMessageCircle, minePhotoMessageIconCircle, photoCaptionMine, photoCaptionTheirs,
          textLastNearPhotoMessage, textMyValue, textTheirValue, textTitle, theirsPhotoMessage,
          theirsPhotoMessageCircle, theirsPhotoMessageIconCircle, typePictureConflictContainer,
          typeTextConflict);
    }
    // Reached only by a break. getResourceName turns the failing ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
