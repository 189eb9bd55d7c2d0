/*
 * Gives typed access to the three child views of a notification tag item (a card, a check image
 * and a text) and to its ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * finds each child by ID, then either wraps them or throws a NullPointerException naming the first
 * one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemNotificationTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialCardView found by ID among the root's descendants; it is not the root, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView chipsNotificationTag;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView textNotificationTag;

  private ItemNotificationTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView chipsNotificationTag, @NonNull ImageView ivCheck,
      @NonNull TextView textNotificationTag) {
    this.rootView = rootView;
    this.chipsNotificationTag = chipsNotificationTag;
    this.ivCheck = ivCheck;
    this.textNotificationTag = textNotificationTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent may be null; with it true, parent must be non-null for
   * addView.
   */
  @NonNull
  public static ItemNotificationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_notification_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTagBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id always holds the ID of the step in progress, so a break carries chips_notification_tag,
    // iv_check or text_notification_tag to the message.
    missingId: {
      id = ViewIds.chips_notification_tag;
      MaterialCardView chipsNotificationTag = ViewBindings.findChildViewById(rootView, id);
      if (chipsNotificationTag == null) {
        break missingId;
      }

      id = ViewIds.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIds.text_notification_tag;
      TextView textNotificationTag = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ItemNotificationTagBinding((ConstraintLayout) rootView, chipsNotificationTag,
          ivCheck, textNotificationTag);
    }
    // Reached only after a break; the message names the resource rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
