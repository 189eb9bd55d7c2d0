/*
 * Holds the views of one participant row. These are an avatar area made of a CardView, a
 * CircleImageView profile picture, an initials TextView, a plain icon, a selection marker, and
 * name, caption and extra-info texts. inflate builds the row and passes it to bind, which requires
 * all eight children and wraps them with the ConstraintLayout root. This class only holds
 * references; it sets no visibility or content.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ParticipantListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final ImageView iconImage;

  /**
   * A CircleImageView from the hdodenhof library, found with the same generic findChildViewById
   * call. The result is cast to this declared type on assignment, so a view of another class
   * carrying the profile_image ID raises ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvName;

  private ParticipantListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView avatarContainer, @NonNull ImageView icSelected,
      @NonNull ImageView iconImage, @NonNull CircleImageView profileImage,
      @NonNull TextView tvAdditionalInfo, @NonNull TextView tvCaption, @NonNull TextView tvInitial,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.icSelected = icSelected;
    this.iconImage = iconImage;
    this.profileImage = profileImage;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvCaption = tvCaption;
    this.tvInitial = tvInitial;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Whether the row joins parent depends solely on
    // attachToParent, and parent must be non-null when that flag is true.
    View root = inflater.inflate(LayoutIds.item_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantListItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and a null at any step jumps to the error path with id
    // naming that step. For example, if container_avatar, ic_selected and icon_image resolve but
    // profile_image does not, the message names profile_image, and tv_additional_info onward are
    // never searched.
    missingId: {
      id = ViewIds.container_avatar;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = ViewIds.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      id = ViewIds.tv_initial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so missing-view
      // errors take priority over a root of the wrong type.
      return new ParticipantListItemBinding((ConstraintLayout) rootView, avatarContainer, icSelected,
          iconImage, profileImage, tvAdditionalInfo, tvCaption, tvInitial, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
