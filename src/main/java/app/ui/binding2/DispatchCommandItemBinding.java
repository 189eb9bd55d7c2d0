/*
 * Binds the views of the item_check_status_dispatch_command_center layout to typed fields. The
 * layout is a CardView holding a checkbox, a marker image, a spinner and several ticket and site
 * text views. inflate creates the card and passes its root to bind, which checks all twelve
 * children before calling the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class DispatchCommandItemBinding implements ViewBinding {
  /**
   * Root of the layout, cast to CardView in bind and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView insightName;

  @NonNull
  public final TextView label;

  /**
   * A TextView bound from the parent id; it is unrelated to the ViewGroup parameter of inflate
   * that shares the name.
   */
  @NonNull
  public final TextView parent;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView siteCode;

  @NonNull
  public final TextView siteOwner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView tvItemGroup;

  /**
   * Private so instances only come from bind, after every argument has been found.
   */
  private DispatchCommandItemBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgMarker, @NonNull TextView insightName, @NonNull TextView label,
      @NonNull TextView parent, @NonNull TextView priority, @NonNull TextView siteCode,
      @NonNull TextView siteOwner, @NonNull Spinner spinner, @NonNull TextView ticketNumber,
      @NonNull TextView ticketStatus, @NonNull TextView tvItemGroup) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgMarker = imgMarker;
    this.insightName = insightName;
    this.label = label;
    this.parent = parent;
    this.priority = priority;
    this.siteCode = siteCode;
    this.siteOwner = siteOwner;
    this.spinner = spinner;
    this.ticketNumber = ticketNumber;
    this.ticketStatus = ticketStatus;
    this.tvItemGroup = tvItemGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, adds the card to parent only when attachToParent is true, then
   * binds it; inside this static method the name parent means the ViewGroup argument, not the
   * TextView field.
   */
  @NonNull
  public static DispatchCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_status_dispatch_command_center, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchCommandItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id holding the id just tried; completing all
    // twelve lookups reaches the return.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.insight_name;
      TextView insightName = ViewBindings.findChildViewById(rootView, id);
      if (insightName == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This local parent is the TextView found by the parent id, shadowing nothing because bind
      // has no parent parameter.
      id = R.id.parent;
      TextView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.site_code;
      TextView siteCode = ViewBindings.findChildViewById(rootView, id);
      if (siteCode == null) {
        break missingId;
      }

      id = R.id.site_owner;
      TextView siteOwner = ViewBindings.findChildViewById(rootView, id);
      if (siteOwner == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The lookup result is cast to Spinner at this assignment, so another widget type under the
      // spinner id throws ClassCastException.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_group;
      TextView tvItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root type throws
      // ClassCastException here after all lookups passed.
      return new DispatchCommandItemBinding((CardView) rootView, checkbox, imgMarker, insightName,
          label, parent, priority, siteCode, siteOwner, spinner, ticketNumber, ticketStatus,
          tvItemGroup);
    }
    // Example: if the spinner is missing, the eight earlier lookups pass, id is R.id.spinner at
    // the break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
