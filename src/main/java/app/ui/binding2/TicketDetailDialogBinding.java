/*
 * Binds the layout LayoutIds.dialog_ticket_detail into a holder with a RelativeLayout root and
 * eleven children, one of which is itself a nested binding. Only the three-argument inflate
 * exists, so callers must pass a parent (or null) and an attach flag; it delegates to bind. bind
 * looks up views in a fixed order and wraps the view found under shimmer_ticket_detail with
 * ShimmerFrameBinding2.bind. It throws naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;

public final class TicketDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView draggableIndicator;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Holds a ShimmerFrameBinding2 rather than a view, so callers reach the nested layout through
   * that binding rather than through a view reference here.
   */
  @NonNull
  public final ShimmerFrameBinding2 shimmerTicketDetail;

  @NonNull
  public final CardView ticketCircle;

  @NonNull
  public final ImageView ticketDetailImage;

  @NonNull
  public final RecyclerView ticketDetailRecycler;

  @NonNull
  public final LinearLayout ticketHeaderContainer;

  @NonNull
  public final View ticketHeaderContainerDivider;

  @NonNull
  public final TextView ticketIdAsignee;

  @NonNull
  public final TextView ticketNumberText;

  /**
   * Typed as IneomBoxedText, so the view under ticket_status must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final IneomBoxedText ticketStatus;

  private TicketDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView draggableIndicator, @NonNull NestedScrollView scrollContainer,
      @NonNull ShimmerFrameBinding2 shimmerTicketDetail, @NonNull CardView ticketCircle,
      @NonNull ImageView ticketDetailImage, @NonNull RecyclerView ticketDetailRecycler,
      @NonNull LinearLayout ticketHeaderContainer,
      @NonNull View ticketHeaderContainerDivider, @NonNull TextView ticketIdAsignee,
      @NonNull TextView ticketNumberText, @NonNull IneomBoxedText ticketStatus) {
    this.rootView = rootView;
    this.draggableIndicator = draggableIndicator;
    this.scrollContainer = scrollContainer;
    this.shimmerTicketDetail = shimmerTicketDetail;
    this.ticketCircle = ticketCircle;
    this.ticketDetailImage = ticketDetailImage;
    this.ticketDetailRecycler = ticketDetailRecycler;
    this.ticketHeaderContainer = ticketHeaderContainer;
    this.ticketHeaderContainerDivider = ticketHeaderContainerDivider;
    this.ticketIdAsignee = ticketIdAsignee;
    this.ticketNumberText = ticketNumberText;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so a caller with no parent passes null and false. Passing
   * true with a null parent fails at addView.
   */
  @NonNull
  public static TicketDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the dialog layout's own root is returned and bound, not the
    // parent.
    View root = inflater.inflate(LayoutIds.dialog_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = ViewIds.draggable_indicator;
      CardView draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_ticket_detail;
      // Found as a plain View first, so the null check can run before the nested binding is built.
      View shimmerTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTicketDetail == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups. Any exception it throws
      // leaves bind directly rather than through the missing-id path below. The constructor
      // receives this binding instead of the raw view.
      ShimmerFrameBinding2 binding_shimmerTicketDetail = ShimmerFrameBinding2.bind(shimmerTicketDetail);

      id = ViewIds.ticket_circle;
      CardView ticketCircle = ViewBindings.findChildViewById(rootView, id);
      if (ticketCircle == null) {
        break missingId;
      }

      id = ViewIds.ticket_detail_image;
      ImageView ticketDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailImage == null) {
        break missingId;
      }

      id = ViewIds.ticket_detail_recycler;
      RecyclerView ticketDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.ticket_header_container;
      LinearLayout ticketHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.ticket_header_container_divider;
      View ticketHeaderContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeaderContainerDivider == null) {
        break missingId;
      }

      id = ViewIds.ticket_id_asignee;
      TextView ticketIdAsignee = ViewBindings.findChildViewById(rootView, id);
      if (ticketIdAsignee == null) {
        break missingId;
      }

      id = ViewIds.ticket_number_text;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      id = ViewIds.ticket_status;
      IneomBoxedText ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the nested bind succeed. The RelativeLayout cast
      // is checked here at runtime and throws ClassCastException on any other root type.
      return new TicketDetailDialogBinding((RelativeLayout) rootView, draggableIndicator,
          scrollContainer, binding_shimmerTicketDetail, ticketCircle, ticketDetailImage,
          ticketDetailRecycler, ticketHeaderContainer, ticketHeaderContainerDivider,
          ticketIdAsignee, ticketNumberText, ticketStatus);
    }
    // id still holds the first failed lookup. For example, if ticket_circle is the first absent
    // view, it is named here even though the shimmer binding was already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
