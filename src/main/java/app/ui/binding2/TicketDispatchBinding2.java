/*
 * Binds the ticket dispatch card layout. Its CardView root holds an editable ConstraintLayout, an
 * ImageView, a header text, five label TextViews and five value TextViews. inflate creates the
 * layout and passes its root to bind. bind looks up all thirteen children in a fixed order and
 * builds the binding only when every one is found. The first missing child ends the search with a
 * NullPointerException naming its resource, so later ones are never searched in that call.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TicketDispatchBinding2 implements ViewBinding {
  private final @NonNull CardView rootView;

  public final @NonNull ConstraintLayout editableContainer;

  public final @NonNull ImageView editableImage;

  /**
   * Bound from ViewIds.textView28; renaming this field does not change which view it holds.
   */
  public final @NonNull TextView headerText;

  public final @NonNull TextView activityText;

  public final @NonNull TextView activityExplainText;

  public final @NonNull TextView activityExplainLabel;

  public final @NonNull TextView activityNameLabel;

  public final @NonNull TextView subtypeTicketLabel;

  public final @NonNull TextView ticketUrgencyLabel;

  public final @NonNull TextView typeLabel;

  public final @NonNull TextView siteIdText;

  public final @NonNull TextView ticketUrgencyText;

  public final @NonNull TextView typeText;

  /**
   * Eleven of the thirteen child parameters are TextViews, so the order here must match the call
   * in bind exactly. A swapped pair would compile and show labels or values in the wrong places.
   */
  private TicketDispatchBinding2(@NonNull CardView rootView,
      @NonNull ConstraintLayout editableContainer, @NonNull ImageView editableImage,
      @NonNull TextView headerText, @NonNull TextView activityText,
      @NonNull TextView activityExplainText, @NonNull TextView activityExplainLabel,
      @NonNull TextView activityNameLabel, @NonNull TextView subtypeTicketLabel,
      @NonNull TextView ticketUrgencyLabel, @NonNull TextView typeLabel,
      @NonNull TextView siteIdText, @NonNull TextView ticketUrgencyText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.editableContainer = editableContainer;
    this.editableImage = editableImage;
    this.headerText = headerText;
    this.activityText = activityText;
    this.activityExplainText = activityExplainText;
    this.activityExplainLabel = activityExplainLabel;
    this.activityNameLabel = activityNameLabel;
    this.subtypeTicketLabel = subtypeTicketLabel;
    this.ticketUrgencyLabel = ticketUrgencyLabel;
    this.typeLabel = typeLabel;
    this.siteIdText = siteIdText;
    this.ticketUrgencyText = ticketUrgencyText;
    this.typeText = typeText;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull TicketDispatchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false, so parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.item_ticket_dispatch_ts_fms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView. The cast is applied in the return, so a wrong root type throws
   * ClassCastException only after all thirteen lookups succeed.
   */
  public static @NonNull TicketDispatchBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = ViewIds.editable_container;
      ConstraintLayout editableContainer = ViewBindings.findChildViewById(rootView, id);
      if (editableContainer == null) {
        break missingId;
      }

      id = ViewIds.img_editable;
      ImageView editableImage = ViewBindings.findChildViewById(rootView, id);
      if (editableImage == null) {
        break missingId;
      }

      id = ViewIds.textView28;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.tv_activity;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = ViewIds.tv_activity_explain;
      TextView activityExplainText = ViewBindings.findChildViewById(rootView, id);
      if (activityExplainText == null) {
        break missingId;
      }

      id = ViewIds.tv_label_activity_explain;
      TextView activityExplainLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityExplainLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_label_activity_name;
      TextView activityNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityNameLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_label_subtype_ticket;
      TextView subtypeTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtypeTicketLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_label_ticket_urgency;
      TextView ticketUrgencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketUrgencyLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_label_type;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_site_id;
      TextView siteIdText = ViewBindings.findChildViewById(rootView, id);
      if (siteIdText == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_urgency;
      TextView ticketUrgencyText = ViewBindings.findChildViewById(rootView, id);
      if (ticketUrgencyText == null) {
        break missingId;
      }

      // Example: if tv_site_id and tv_type are both absent, tv_site_id is checked first. id holds
      // ViewIds.tv_site_id at the break, so only that id is named, and tv_type is never searched.
      id = ViewIds.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new TicketDispatchBinding2((CardView) rootView, editableContainer, editableImage,
          headerText, activityText, activityExplainText, activityExplainLabel, activityNameLabel,
          subtypeTicketLabel, ticketUrgencyLabel, typeLabel, siteIdText, ticketUrgencyText, typeText);
    }
    // This String and the block label share the name missingId, which Java allows because labels
    // and variables live in separate namespaces. getResourceName maps the id to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
