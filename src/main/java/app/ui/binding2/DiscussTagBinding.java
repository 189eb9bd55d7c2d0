/*
 * Maps one inflated tree, from the layout LayoutIds.item_discuss_tag, onto eleven typed child
 * fields plus a ConstraintLayout root. inflate creates the tree, attaches it on request and passes
 * it to bind. bind looks up each child by id in a fixed sequence and builds the instance only when
 * none is missing. So no field of a returned object is null, and a missing view is reported by
 * name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DiscussTagBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, so it is a different object from rootView even
   * though both have the same type.
   */
  public final ConstraintLayout constraintLayout;

  public final CardView containerAvatar;

  public final ImageView icDelete;

  public final ImageView icFavorite;

  public final ImageView iconImage;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup; the same holds for
   * viewConnector.
   */
  public final View lineDivider;

  public final TextView tvAdditionalInfo;

  public final TextView tvCaption;

  public final TextView tvName;

  public final TextView tvVersion;

  public final View viewConnector;

  private DiscussTagBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout,
      CardView containerAvatar, ImageView icDelete,
      ImageView icFavorite, ImageView iconImage,
      View lineDivider, TextView tvAdditionalInfo,
      TextView tvCaption, TextView tvName,
      TextView tvVersion, View viewConnector) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.containerAvatar = containerAvatar;
    this.icDelete = icDelete;
    this.icFavorite = icFavorite;
    this.iconImage = iconImage;
    this.lineDivider = lineDivider;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvCaption = tvCaption;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.viewConnector = viewConnector;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches; when attachToParent is true the view is added to parent before
   * bind runs, so it stays there even if bind throws.
   */
  public static DiscussTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_discuss_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Apart from missing children, bind also needs a ConstraintLayout root: another root type passes
   * every lookup and then fails at the cast in the return.
   */
  public static DiscussTagBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break jumps to the reporting code with id still set to the failed lookup. Example: if
    // container_avatar is missing, id ends as ViewIds.container_avatar and the message names it.
    missingId: {
      // The root's own id never matches, since findChildViewById searches only descendants.
      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.container_avatar;
      CardView containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = ViewIds.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = ViewIds.ic_favorite;
      ImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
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

      id = ViewIds.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = ViewIds.view_connector;
      View viewConnector = ViewBindings.findChildViewById(rootView, id);
      if (viewConnector == null) {
        break missingId;
      }

      // Argument order must match the constructor; the four TextViews and the two View parameters
      // would accept a swapped argument without a compile error.
      return new DiscussTagBinding((ConstraintLayout) rootView, constraintLayout, containerAvatar,
          icDelete, icFavorite, iconImage, lineDivider, tvAdditionalInfo, tvCaption, tvName,
          tvVersion, viewConnector);
    }
    // getResourceName gives a name of the form package:id/entry, or throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
