/*
 * Binds the ticket action bottom sheet layout, whose root is a ConstraintLayout, to five required
 * children. These are a CardView drag indicator, a menu RecyclerView, a divider View, the ticket
 * number text and an IneomBoxedText status. inflate defers to bind, which resolves them in that
 * order and throws with the name of the first id that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;

/**
 * Declaration of Viewbinding for layout layout_bottom_sheet_ticket_action.xml
 */
public final class TicketActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final RecyclerView menuRecycler;

  /**
   * Typed as plain View, so any widget at the divider id satisfies the lookup.
   */
  @NonNull
  public final View ticketHeaderDivider;

  @NonNull
  public final TextView ticketNumberText;

  @NonNull
  public final IneomBoxedText ticketStatus;

  private TicketActionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView draggableIndicator, @NonNull RecyclerView menuRecycler,
      @NonNull View ticketHeaderDivider, @NonNull TextView ticketNumberText,
      @NonNull IneomBoxedText ticketStatus) {
    this.rootView = rootView;
    this.draggableIndicator = draggableIndicator;
    this.menuRecycler = menuRecycler;
    this.ticketHeaderDivider = ticketHeaderDivider;
    this.ticketNumberText = ticketNumberText;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the sheet's own root; attachToParent true
    // adds it next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_bottom_sheet_ticket_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketActionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so the throw after the labeled block names the id
      // whose lookup came back null.
      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      // The divider is looked up by ticket_header_container_divider, not a name matching the
      // field, so renaming that id in the layout breaks this lookup.
      id = ViewIds.ticket_header_container_divider;
      View ticketHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderDivider == null) {
        break missingId;
      }

      id = ViewIds.ticket_number_text;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      id = ViewIds.ticket_status;
      // IneomBoxedText is the app's own view class; the layout must declare it, or a subclass, at
      // ticket_status, or this assignment throws ClassCastException.
      IneomBoxedText ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TicketActionBottomSheetBinding((ConstraintLayout) rootView, draggableIndicator,
          menuRecycler, ticketHeaderDivider, ticketNumberText, ticketStatus);
    }
    // For example, a sheet layout without menu_recycler reports the resource name of
    // ViewIds.menu_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
