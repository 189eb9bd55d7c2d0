/*
 * Binds activity_ticket_selection_cts, a LinearLayout holding a FragmentContainerView and two
 * toolbar views. The toolbars are exposed as nested SaveToolbarBinding and FilterToolbarBinding
 * objects, each built by calling that class's own bind on the found view. Both inflate entry
 * points end in bind, which searches for each child in order and throws, naming the first id it
 * cannot find.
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

public final class TicketSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTicketList;

  /**
   * Nested bindings, not raw views: callers reach the toolbars' children through these objects.
   */
  @NonNull
  public final SaveToolbarBinding selectionToolbar;

  @NonNull
  public final FilterToolbarBinding toolbar;

  private TicketSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentTicketList,
      @NonNull SaveToolbarBinding selectionToolbar, @NonNull FilterToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentTicketList = fragmentTicketList;
    this.selectionToolbar = selectionToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached; the
    // caller must place it.
    return inflateExpansion(inflater, null, false);
  }

  @NonNull
  public static TicketSelectionBinding inflateExpansion(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own LinearLayout root, which bind
    // casts.
    View root = inflater.inflate(LayoutIds.activity_ticket_selection_cts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = ResourceIds.fragment_ticket_list;
      FragmentContainerView fragmentTicketList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTicketList == null) {
        break missingId;
      }

      id = ResourceIds.selection_toolbar;
      // Searched as a plain View, because its typed access comes from SaveToolbarBinding.bind
      // rather than from a cast here.
      View selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }
      // If SaveToolbarBinding.bind throws, the exception leaves this method directly and skips the
      // error path below. In that case the toolbar search at toolbar is never reached.
      SaveToolbarBinding binding0 = SaveToolbarBinding.bind(selectionToolbar);

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the selection toolbar was found and bound, so the two nested bindings are
      // always built in this order.
      FilterToolbarBinding binding1 = FilterToolbarBinding.bind(toolbar);

      return new TicketSelectionBinding((LinearLayout) rootView, fragmentTicketList, binding0,
          binding1);
    }
    // Reached only by a break, with id set to the lookup that found nothing, for example
    // fragment_ticket_list when the fragment container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
