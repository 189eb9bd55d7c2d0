/*
 * Binds a received chat item: a root ConstraintLayout holding a LinearLayout bubble, a
 * LinearLayout date group container, the message TextView and its send-time TextView. inflate
 * creates the item detached, attaches it only when asked, and then calls bind. bind requires all
 * four children, checked in a fixed order, and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: ReceivedChatItemBinding

public final class ReceivedChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bubbleMessage;

  @NonNull
  public final LinearLayout dateGroupContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSendTime;

  private ReceivedChatItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout bubbleMessage, @NonNull LinearLayout dateGroupContainer,
      @NonNull TextView message, @NonNull TextView messageSendTime) {
    this.rootLayout = rootLayout;
    this.bubbleMessage = bubbleMessage;
    this.dateGroupContainer = dateGroupContainer;
    this.message = message;
    this.messageSendTime = messageSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReceivedChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.item_received_chat, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedChatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run bubble first and send time last. If both date_group_container and
      // message_send_time are absent, date_group_container is reported.
      id = ViewIds.bubble_message;
      LinearLayout bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = ViewIds.date_group_container;
      LinearLayout dateGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.message_send_time;
      TextView messageSendTime = ViewBindings.findChildViewById(rootView, id);
      if (messageSendTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ReceivedChatItemBinding((ConstraintLayout) rootView, bubbleMessage,
          dateGroupContainer, message, messageSendTime);
    }
    // id holds whichever of the four ids broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
