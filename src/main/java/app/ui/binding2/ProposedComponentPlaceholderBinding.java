/*
 * Binds a ConstraintLayout-rooted placeholder layout that holds a progress bar, a message text
 * view and two containers. inflate builds the tree and passes it to bind. bind looks up the four
 * children by id in turn and either returns the binding or throws a NullPointerException naming
 * the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ProposedComponentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: this field is found by pb, messageText by tv_msg, container
   * by vg_container and messageContainer by vg_message_container.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout messageContainer;

  private ProposedComponentPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull FrameLayout container, @NonNull RelativeLayout messageContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.container = container;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposedComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposedComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout params while
    // attaching stays conditional.
    View root = inflater.inflate(LayoutIds._proposed_component_placeholder, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposedComponentPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      // A root that is not a ViewGroup finds no children, so this first lookup fails and the
      // message names pb.
      id = ViewIds.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.vg_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.vg_message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ProposedComponentPlaceholderBinding((ConstraintLayout) rootView, progressBar,
          messageText, container, messageContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
