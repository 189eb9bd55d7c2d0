/*
 * Binds the additional attachment block of a ticket relation layout, whose root is a LinearLayout.
 * It binds a title, an add button, a file container and a no-data text. bind looks each one up in
 * order. The add button is found as a plain View and then handed to AddButtonLayout.bind, so its
 * binding is nested inside this one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout layout_ticket_relation_warehouse_additional_attachment.xml
 */
public final class TicketRelationAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  /**
   * Holds the nested binding built from the button_add view rather than the view itself.
   */
  @NonNull
  public final AddButtonLayout addButton;

  @NonNull
  public final LinearLayout containerAdditionalFile;

  @NonNull
  public final TextView textNoData;

  private TicketRelationAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockTitle, @NonNull AddButtonLayout addButton,
      @NonNull LinearLayout containerAdditionalFile, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.addButton = addButton;
    this.containerAdditionalFile = containerAdditionalFile;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketRelationAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this block's root; attaching, when requested, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ticket_relation_warehouse_additional_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketRelationAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = ViewIds.button_add;
      // Fetched as View because this method only checks that the view is present. Its inner
      // structure is left to AddButtonLayout.bind, and any exception that call throws is not
      // caught here, so it bypasses the missing-id path below.
      View buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }
      AddButtonLayout addButton = AddButtonLayout.bind(buttonAdd);

      id = ViewIds.container_additional_file;
      LinearLayout containerAdditionalFile = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalFile == null) {
        break missingId;
      }

      id = ViewIds.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TicketRelationAttachmentBinding((LinearLayout) rootView, blockTitle, addButton,
          containerAdditionalFile, textNoData);
    }
    // id names the last lookup attempted; for example, a missing text_no_data reports the resource
    // name of ViewIds.text_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
