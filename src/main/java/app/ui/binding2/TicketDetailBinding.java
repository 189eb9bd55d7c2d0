/*
 * Binds a ticket detail row made of two TextViews and a divider View under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind. bind checks the three ids in order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for R.layout.item_ticket_detail.
 */
public final class TicketDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ticketDetailTitle;

  @NonNull
  public final TextView ticketDetailValue;

  /**
   * Typed as plain View, so any view class under ticket_header_container_divider is accepted.
   */
  @NonNull
  public final View ticketHeaderContainerDivider;

  private TicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ticketDetailTitle, @NonNull TextView ticketDetailValue,
      @NonNull View ticketHeaderContainerDivider) {
    this.rootView = rootView;
    this.ticketDetailTitle = ticketDetailTitle;
    this.ticketDetailValue = ticketDetailValue;
    this.ticketHeaderContainerDivider = ticketHeaderContainerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching here. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it on the failing id. If only
    // ticket_detail_value is absent, the title lookup passes and the message names
    // ticket_detail_value.
    missingId: {
      id = ViewIds.ticket_detail_title;
      TextView ticketDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTitle == null) {
        break missingId;
      }

      id = ViewIds.ticket_detail_value;
      TextView ticketDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailValue == null) {
        break missingId;
      }

      id = ViewIds.ticket_header_container_divider;
      View ticketHeaderContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderContainerDivider == null) {
        break missingId;
      }

      return new TicketDetailBinding((ConstraintLayout) rootView, ticketDetailTitle,
          ticketDetailValue, ticketHeaderContainerDivider);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
