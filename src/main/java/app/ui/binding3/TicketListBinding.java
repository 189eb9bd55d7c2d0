/*
 * Binds the ticket list screen: a LinearLayout root holding a fragment container and a toolbar
 * that gets its own nested FilterToolbarBinding. inflate inflates the layout, may attach it, then
 * calls bind. bind finds both children by id and throws a NullPointerException naming the first
 * one absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketListBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView ticketListFragment;

  @NonNull
  public final FilterToolbarBinding toolbar;

  private final LinearLayout rootView;

  private TicketListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView ticketListFragment, @NonNull FilterToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ticketListFragment = ticketListFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_ticket_list_wfm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.fragment_ticket_list;
      FragmentContainerView ticketListFragment = ViewBindings.findChildViewById(rootView, id);
      if (ticketListFragment == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Fetched as a plain View because it is wrapped by its own binding class rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // FilterToolbarBinding.bind resolves the toolbar's inner views. Only the toolbar's own
      // presence is checked here.
      FilterToolbarBinding binding_toolbar = FilterToolbarBinding.bind(toolbar);

      // The cast to LinearLayout happens only after both children have been found.
      return new TicketListBinding((LinearLayout) rootView, ticketListFragment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
