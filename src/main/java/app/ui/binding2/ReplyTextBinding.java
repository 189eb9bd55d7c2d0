/*
 * Binds the item_reply_text layout: a ConstraintLayout holding a content card, a left icon
 * container, a left line, and two text views for the replied-to username and the message. inflate
 * creates the tree and optionally attaches it. bind then checks the five children in order and
 * either builds the binding or throws with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ReplyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerContent;

  @NonNull
  public final LinearLayout leftIconContainer;

  /**
   * Plain View, so only the presence of left_line is checked, not its class.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView replyFromUsernameText;

  @NonNull
  public final TextView replyMessage;

  private ReplyTextBinding(@NonNull ConstraintLayout rootView, @NonNull CardView containerContent,
      @NonNull LinearLayout leftIconContainer, @NonNull View leftLine,
      @NonNull TextView replyFromUsernameText, @NonNull TextView replyMessage) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.leftIconContainer = leftIconContainer;
    this.leftLine = leftLine;
    this.replyFromUsernameText = replyFromUsernameText;
    this.replyMessage = replyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs; the parent
    // still supplies layout params.
    View root = inflater.inflate(LayoutIds.item_reply_text, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyTextBinding bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      // The containerContent field is filled from the view with id content_container. The field
      // name and the id differ in word order, so searching for one will not find the other.
      id = ViewIds.content_container;
      CardView containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = ViewIds.left_icon_container;
      LinearLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = ViewIds.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = ViewIds.reply_from_username_text;
      TextView replyFromUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (replyFromUsernameText == null) {
        break missingId;
      }

      id = ViewIds.reply_message;
      TextView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed; there is no separate public
      // root field.
      return new ReplyTextBinding((ConstraintLayout) rootView, containerContent, leftIconContainer,
          leftLine, replyFromUsernameText, replyMessage);
    }
    // For example, if content_container and left_icon_container are found but left_line is not, id
    // holds left_line and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
