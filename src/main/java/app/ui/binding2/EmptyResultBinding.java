/*
 * Binds an already inflated empty-result view. bind checks four required children (a refresh
 * button, an illustration, a message and a title) and wraps them with the RelativeLayout root. No
 * inflate method is offered, so the caller must supply a view tree that already holds those IDs.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class EmptyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  /**
   * The same object as the root, exposed under a second name; bind fills both from the one root
   * view.
   */
  @NonNull
  public final RelativeLayout container;

  private EmptyResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefresh,
      @NonNull ImageView emptyResultIllustration, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.emptyResultIllustration = emptyResultIllustration;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if the previous one succeeded. A null result breaks out with id still
    // set to the ID being searched. So if btn_refresh exists but empty_result_illustration does
    // not, the exception reads "Missing required view with ID: " followed by that resource's full
    // name.
    missingId: {
      id = ViewIds.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = ViewIds.empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new EmptyResultBinding((RelativeLayout) rootView, btnRefresh, emptyResultIllustration,
          emptyResultMessage, emptyResultTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
