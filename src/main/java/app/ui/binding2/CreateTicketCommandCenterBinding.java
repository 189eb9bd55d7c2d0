/*
 * Binds a layout whose root is a NestedScrollView holding one FrameLayout found by the container
 * id. bind either returns a binding that holds both views or throws an exception naming the
 * missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateTicketCommandCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  private CreateTicketCommandCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTicketCommandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent; the view
    // is added by hand afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_create_ticket_command_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTicketCommandCenterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; a root of another type fails here with a
      // ClassCastException after the child lookup has passed.
      return new CreateTicketCommandCenterBinding((NestedScrollView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
