/*
 * Binds the chat-reaction item layout. inflate creates it from LayoutIds.item_chat_reaction and
 * hands the root to bind. bind looks up the reaction icon and its RelativeLayout container and
 * returns an instance only when both are present.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ChatReactionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView reactionIcon;

  public final RelativeLayout reactionItemContainer;

  private ChatReactionBinding(ConstraintLayout rootView,
      ImageView reactionIcon,
      RelativeLayout reactionItemContainer) {
    this.rootView = rootView;
    this.reactionIcon = reactionIcon;
    this.reactionItemContainer = reactionItemContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatReactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_chat_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatReactionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.reaction_icon;
      ImageView reactionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = ViewIds.reaction_item_container;
      // The cast throws ClassCastException if the view with this ID exists but is not a
      // RelativeLayout.
      RelativeLayout reactionItemContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reactionItemContainer == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a missing child is reported as
      // a NullPointerException even if the root is not a ConstraintLayout.
      return new ChatReactionBinding((ConstraintLayout) rootView, reactionIcon,
          reactionItemContainer);
    }
    // id still holds the ID that failed; for example, if the icon is found but the container is
    // not, it holds ViewIds.reaction_item_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
