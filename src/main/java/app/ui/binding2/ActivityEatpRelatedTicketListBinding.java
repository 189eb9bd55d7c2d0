/*
 * Holds typed references to the two required children of the activity_eatp_related_ticket_list
 * layout, so callers reach the card and its list without doing their own lookups. inflate builds
 * the layout, optionally adds it to a parent, then hands the root to bind. bind finds each child
 * by id and builds the holder only when both are present; otherwise it throws, naming the absent
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ActivityEatpRelatedTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView relatedTicketContainer;

  @NonNull
  public final RecyclerView relatedTicketList;

  private ActivityEatpRelatedTicketListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView relatedTicketContainer, @NonNull RecyclerView relatedTicketList) {
    this.rootView = rootView;
    this.relatedTicketContainer = relatedTicketContainer;
    this.relatedTicketList = relatedTicketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEatpRelatedTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. Attaching is done by the addView
    // below, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_eatp_related_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEatpRelatedTicketListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Children are checked in a fixed order, and id is set before each lookup, so after a break it
    // holds the first absent one. For example, with the container found and the list absent, the
    // message names related_ticket_list.
    missingId: {
      id = ViewIds.related_ticket_container;
      CardView relatedTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedTicketContainer == null) {
        break missingId;
      }

      id = ViewIds.related_ticket_list;
      RecyclerView relatedTicketList = ViewBindings.findChildViewById(rootView, id);
      if (relatedTicketList == null) {
        break missingId;
      }

      return new ActivityEatpRelatedTicketListBinding((LinearLayout) rootView,
          relatedTicketContainer, relatedTicketList);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
