/*
 * Holds typed references to a layout rooted in a FrameLayout that contains a title text, a message
 * text, an illustration image and a refresh control typed as TextView. inflate builds the tree and
 * passes its root to bind. bind looks up the four children in order and throws naming the first
 * missing ID; otherwise it casts the root and builds the instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class RequestPendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private RequestPendingBinding(@NonNull FrameLayout rootView, @NonNull TextView refreshButton,
      @NonNull ImageView illustration, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.illustration = illustration;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers without a parent pass null and false.
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static RequestPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself, which bind needs.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_ts_etsa_format_request_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPendingBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming that view. If both message and title are missing,
    // the exception names message, because it is checked first.
    missingId: {
      id = ViewIds.btn_refresh;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.icon_illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all four children were found. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new RequestPendingBinding((FrameLayout) rootView, refreshButton, illustration,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
