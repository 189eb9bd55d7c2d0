/*
 * Gives typed access to the views of the contact list item layout, whose root is a
 * ConstraintLayout. inflate builds the layout from LayoutIds.item_contact_list and hands the root
 * to bind. bind finds six child views by ID, takes the root itself as containerLayout, and passes
 * everything to the private constructor. A missing child stops binding with an exception naming
 * that child's ID.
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
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountIndicator;

  @NonNull
  public final TextView contactName;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View divider;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView notificationCreatorAvatar;

  @NonNull
  public final TextView notificationCreatorInitial;

  /**
   * Uses CircleImageView from the de.hdodenhof library. The lookup is typed to that class, so it
   * must match the view declared under this ID.
   */
  @NonNull
  public final CircleImageView profileImage;

  private ContactListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountIndicator, @NonNull TextView contactName, @NonNull View divider,
      @NonNull ConstraintLayout containerLayout, @NonNull CardView notificationCreatorAvatar,
      @NonNull TextView notificationCreatorInitial, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.accountIndicator = accountIndicator;
    this.contactName = contactName;
    this.divider = divider;
    this.containerLayout = containerLayout;
    this.notificationCreatorAvatar = notificationCreatorAvatar;
    this.notificationCreatorInitial = notificationCreatorInitial;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item view itself rather than the parent, which is what bind
    // expects. Attaching, if requested, happens on the next line.
    View root = inflater.inflate(LayoutIds.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // The order of steps decides which ID is reported: the first lookup to return null ends the
    // labelled block with id set to that lookup's ID.
    int id;
    missingId: {
      id = ViewIds.account_indicator;
      ImageView accountIndicator = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (accountIndicator == null) {
        break missingId;
      }

      id = ViewIds.contact_name;
      TextView contactName = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.<View>findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from rootView by casting, because findChildViewById only searches children. This
      // step sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the last three IDs are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.notification_creator_avatar;
      CardView notificationCreatorAvatar = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (notificationCreatorAvatar == null) {
        break missingId;
      }

      id = ViewIds.notification_creator_initial;
      TextView notificationCreatorInitial = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (notificationCreatorInitial == null) {
        break missingId;
      }

      id = ViewIds.profile_image;
      CircleImageView profileImage = ViewBindings.<CircleImageView>findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new ContactListItemBinding((ConstraintLayout) rootView, accountIndicator, contactName,
          divider, containerLayout, notificationCreatorAvatar, notificationCreatorInitial,
          profileImage);
    }
    // For example, if profile_image is absent while the other five views are present, the message
    // names profile_image's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
