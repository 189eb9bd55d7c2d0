/*
 * Binds the item_send_chat layout, whose root is a ConstraintLayout, to two LinearLayouts, an
 * emoji-capable message view, a time TextView and an ImageView. bind finds each child under the
 * root in a fixed order and throws a NullPointerException naming the first one absent. inflate
 * builds the view without attaching it, adds it to parent if asked, and then binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vanniktech.emoji.EmojiTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bubbleMessage;

  public final LinearLayout dateGroupContainer;

  /**
   * EmojiTextView comes from the vanniktech emoji library; the lookup casts to it, so a plain
   * TextView under the message id would fail with ClassCastException.
   */
  public final EmojiTextView message;

  public final TextView messageSendTime;

  public final ImageView reactionIcon;

  /**
   * Stores the references without null checks; only bind calls this private constructor, and only
   * after confirming each view exists.
   */
  private SendChatBinding(ConstraintLayout rootView, LinearLayout bubbleMessage,
      LinearLayout dateGroupContainer, EmojiTextView message,
      TextView messageSendTime, ImageView reactionIcon) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.dateGroupContainer = dateGroupContainer;
    this.message = message;
    this.messageSendTime = messageSendTime;
    this.reactionIcon = reactionIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from bubble_message to reaction_icon and stop at the first null, so with several
   * views missing only the earliest in this order is reported.
   */
  public static SendChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bubble_message;
      LinearLayout bubbleMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.date_group_container;
      LinearLayout dateGroupContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.message;
      EmojiTextView message = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      id = ViewIds.reaction_icon;
      ImageView reactionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all five children were found, so a root
      // of another type throws ClassCastException here.
      return new SendChatBinding((ConstraintLayout) rootView, bubbleMessage, dateGroupContainer,
          message, messageSendTime, reactionIcon);
    }
    // Reached only when a required child view is absent; id holds the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SendChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item detached while the parent supplies layout params; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.item_send_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
