/*
 * Binds the small alert message item: a ConstraintLayout root with a bubble LinearLayout, a
 * reaction ImageView and an EmojiTextView for the message. inflate builds the layout and passes
 * its root to bind. bind finds the three children in order and builds the binding only if all of
 * them exist. The first missing child ends the search with a NullPointerException naming its
 * resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MessageAlertBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull LinearLayout bubbleLayout;

  public final @NonNull ImageView reactionIcon;

  /**
   * Typed as EmojiTextView from the emoji library, so the lookup in bind yields that type and
   * callers use its methods without a cast.
   */
  public final @NonNull EmojiTextView messageText;

  private MessageAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView reactionIcon,
      @NonNull EmojiTextView messageText) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.reactionIcon = reactionIcon;
    this.messageText = messageText;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull MessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so it only shapes the layout parameters; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_message_small_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull MessageAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = ViewIds.bubble_message;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = ViewIds.reaction_icon;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      EmojiTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once the children have been found.
      return new MessageAlertBinding((ConstraintLayout) rootView, bubbleLayout, reactionIcon,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
