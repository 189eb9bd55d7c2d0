/*
 * Holds a direct reference to each view of the job-type dialog layout, so callers reach the views
 * through fields rather than repeated lookups. inflate builds the layout resource and passes its
 * root to bind. bind finds every required child by id and only then hands them all to the private
 * constructor. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that resource, so a binding object exists only when every view was found. All fields are final
 * and set once, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; because the
 * constructor is private, instances come only from bind, called directly or through either inflate
 * overload.
 */
public final class DialogJobTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this exact instance, the same
   * view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like addDestination, scanCurrentSite and searchSite, this is an ImageView, not a button; the
   * binding sets no listener on it, so any tap handling has to be attached to the view by the code
   * that uses the binding.
   */
  @NonNull
  public final ImageView addCurrentSiteTransmission;

  @NonNull
  public final ImageView addDestination;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final MaterialButton btnAddToSummary;

  /**
   * Each container field is a ConstraintLayout except containerAttachment, which is a
   * LinearLayout; code that changes the layout params of their children has to use the
   * LayoutParams class of the matching parent type.
   */
  @NonNull
  public final ConstraintLayout containerAcceptorSiteType;

  @NonNull
  public final LinearLayout containerAttachment;

  @NonNull
  public final ConstraintLayout containerAttachmentNotaDinas;

  @NonNull
  public final ConstraintLayout containerCurrentSite;

  @NonNull
  public final ConstraintLayout containerCurrentSiteTransmission;

  @NonNull
  public final ConstraintLayout containerDecommissionType;

  @NonNull
  public final ConstraintLayout containerPreviousTicket;

  @NonNull
  public final ConstraintLayout containerSelectType;

  @NonNull
  public final ConstraintLayout containerSiteDestination;

  @NonNull
  public final ConstraintLayout containerSummary;

  @NonNull
  public final TextInputLayout customerSpinnerLayout;

  /**
   * MaterialEditText comes from the com.rengwuxian library rather than the platform EditText, so
   * its extra API is reachable only through the typed fields editTextNotaDinas,
   * edtCurrentSiteTransmission and edtSelectedSite.
   */
  @NonNull
  public final MaterialEditText editTextNotaDinas;

  @NonNull
  public final MaterialEditText edtCurrentSiteTransmission;

  @NonNull
  public final MaterialEditText edtSelectedSite;

  /**
   * A LinearLayout, not a Button, so any click handling works through the plain View listener
   * methods on this group.
   */
  @NonNull
  public final LinearLayout fileBtnNotaDinas;

  /**
   * The binding only stores these radio buttons and the two RadioGroup fields; it sets no checked
   * state and no listener, so the initial selection comes from the layout file.
   */
  @NonNull
  public final RadioButton radioHasPreviousTicketNo;

  @NonNull
  public final RadioButton radioHasPreviousTicketYes;

  @NonNull
  public final RadioGroup radioSiteType;

  @NonNull
  public final RadioButton rbAcceptor;

  @NonNull
  public final RadioButton rbDonor;

  /**
   * Looked up in bind by the id constant rg_has_previous_ticekt, whose spelling differs from this
   * field's name, so a search by the field name will not find the id.
   */
  @NonNull
  public final RadioGroup rgHasPreviousTicket;

  /**
   * The binding attaches no adapter and no layout manager to this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final ImageView scanCurrentSite;

  @NonNull
  public final ImageView searchSite;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView26;

  /**
   * tvAcceptorSite, tvDecommissonType and tvSitePo are AppCompatAutoCompleteTextView, which show
   * suggestions from an adapter set with setAdapter; none is set here, so until one is set they
   * offer no dropdown.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView tvAcceptorSite;

  @NonNull
  public final AppCompatAutoCompleteTextView tvDecommissonType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectedSiteType;

  @NonNull
  public final AppCompatAutoCompleteTextView tvSitePo;

  @NonNull
  public final TextView tvTitleCurrentSite;

  @NonNull
  public final TextView tvTitleCurrentSiteTransmission;

  @NonNull
  public final TextView tvTitleDestination;

  @NonNull
  public final TextView tvTitleJobType;

  private DialogJobTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCurrentSiteTransmission, @NonNull ImageView addDestination,
      @NonNull TextView blockTitle, @NonNull MaterialButton btnAddToSummary,
      @NonNull ConstraintLayout containerAcceptorSiteType, @NonNull LinearLayout containerAttachment,
      @NonNull ConstraintLayout containerAttachmentNotaDinas,
      @NonNull ConstraintLayout containerCurrentSite,
      @NonNull ConstraintLayout containerCurrentSiteTransmission,
      @NonNull ConstraintLayout containerDecommissionType,
      @NonNull ConstraintLayout containerPreviousTicket,
      @NonNull ConstraintLayout containerSelectType,
      @NonNull ConstraintLayout containerSiteDestination, @NonNull ConstraintLayout containerSummary,
      @NonNull TextInputLayout customerSpinnerLayout, @NonNull MaterialEditText editTextNotaDinas,
      @NonNull MaterialEditText edtCurrentSiteTransmission,
      @NonNull MaterialEditText edtSelectedSite, @NonNull LinearLayout fileBtnNotaDinas,
      @NonNull RadioButton radioHasPreviousTicketNo,
      @NonNull RadioButton radioHasPreviousTicketYes, @NonNull RadioGroup radioSiteType,
      @NonNull RadioButton rbAcceptor, @NonNull RadioButton rbDonor,
      @NonNull RadioGroup rgHasPreviousTicket, @NonNull RecyclerView rvSummary,
      @NonNull ImageView scanCurrentSite, @NonNull ImageView searchSite, @NonNull TextView textView16,
      @NonNull TextView textView20, @NonNull TextView textView26,
      @NonNull AppCompatAutoCompleteTextView tvAcceptorSite,
      @NonNull AppCompatAutoCompleteTextView tvDecommissonType, @NonNull TextView tvNoData,
      @NonNull TextView tvSelectedSiteType, @NonNull AppCompatAutoCompleteTextView tvSitePo,
      @NonNull TextView tvTitleCurrentSite, @NonNull TextView tvTitleCurrentSiteTransmission,
      @NonNull TextView tvTitleDestination, @NonNull TextView tvTitleJobType) {
    this.rootView = rootView;
    this.addCurrentSiteTransmission = addCurrentSiteTransmission;
    this.addDestination = addDestination;
    this.blockTitle = blockTitle;
    this.btnAddToSummary = btnAddToSummary;
    this.containerAcceptorSiteType = containerAcceptorSiteType;
    this.containerAttachment = containerAttachment;
    this.containerAttachmentNotaDinas = containerAttachmentNotaDinas;
    this.containerCurrentSite = containerCurrentSite;
    this.containerCurrentSiteTransmission = containerCurrentSiteTransmission;
    this.containerDecommissionType = containerDecommissionType;
    this.containerPreviousTicket = containerPreviousTicket;
    this.containerSelectType = containerSelectType;
    this.containerSiteDestination = containerSiteDestination;
    this.containerSummary = containerSummary;
    this.customerSpinnerLayout = customerSpinnerLayout;
    this.editTextNotaDinas = editTextNotaDinas;
    this.edtCurrentSiteTransmission = edtCurrentSiteTransmission;
    this.edtSelectedSite = edtSelectedSite;
    this.fileBtnNotaDinas = fileBtnNotaDinas;
    this.radioHasPreviousTicketNo = radioHasPreviousTicketNo;
    this.radioHasPreviousTicketYes = radioHasPreviousTicketYes;
    this.radioSiteType = radioSiteType;
    this.rbAcceptor = rbAcceptor;
    this.rbDonor = rbDonor;
    this.rgHasPreviousTicket = rgHasPreviousTicket;
    this.rvSummary = rvSummary;
    this.scanCurrentSite = scanCurrentSite;
    this.searchSite = searchSite;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.textView26 = textView26;
    this.tvAcceptorSite = tvAcceptorSite;
    this.tvDecommissonType = tvDecommissonType;
    this.tvNoData = tvNoData;
    this.tvSelectedSiteType = tvSelectedSiteType;
    this.tvSitePo = tvSitePo;
    this.tvTitleCurrentSite = tvTitleCurrentSite;
    this.tvTitleCurrentSiteTransmission = tvTitleCurrentSiteTransmission;
    this.tvTitleDestination = tvTitleDestination;
    this.tvTitleJobType = tvTitleJobType;
  }

  /**
   * Returns the LinearLayout that was passed to bind, the same object the caller inflated or
   * supplied.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and its layout attributes are not
   * resolved against any parent; use the three-argument form when a parent is known.
   */
  @NonNull
  public static DialogJobTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards when asked. Inflating
   * with attach set to true would return the parent instead of the layout's own root, and bind
   * needs that root to search and to cast.
   */
  @NonNull
  public static DialogJobTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_dialog_job_type_eatp,
        parent, false);
    // A true flag requires a non-null parent; with a null parent, calling addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child id in a fixed order and builds the binding only if all of them are present.
   * The first missing one decides the error: if both block_title and tv_no_data are absent, the
   * message names block_title, because block_title is checked earlier.
   */
  @NonNull
  public static DialogJobTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Every path inside this labelled block either breaks out or returns, so the code after the
    // block runs only when a lookup failed.
    missingId: {
      id = ViewIds.add_current_site_transmission;
      // findChildViewById returns null when no view with the id exists below rootView, and each
      // check turns that null into a break.
      ImageView addCurrentSiteTransmission = ViewBindings.findChildViewById(rootView, id);
      if (addCurrentSiteTransmission == null) {
        break missingId;
      }

      id = ViewIds.add_destination;
      ImageView addDestination = ViewBindings.findChildViewById(rootView, id);
      if (addDestination == null) {
        break missingId;
      }

      id = ViewIds.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = ViewIds.btn_add_to_summary;
      MaterialButton btnAddToSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToSummary == null) {
        break missingId;
      }

      id = ViewIds.container_acceptor_site_type;
      ConstraintLayout containerAcceptorSiteType = ViewBindings.findChildViewById(rootView, id);
      if (containerAcceptorSiteType == null) {
        break missingId;
      }

      id = ViewIds.container_attachment;
      LinearLayout containerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachment == null) {
        break missingId;
      }

      id = ViewIds.container_attachment_nota_dinas;
      ConstraintLayout containerAttachmentNotaDinas = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachmentNotaDinas == null) {
        break missingId;
      }

      id = ViewIds.container_current_site;
      ConstraintLayout containerCurrentSite = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentSite == null) {
        break missingId;
      }

      id = ViewIds.container_current_site_transmission;
      ConstraintLayout containerCurrentSiteTransmission = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentSiteTransmission == null) {
        break missingId;
      }

      id = ViewIds.container_decommission_type;
      ConstraintLayout containerDecommissionType = ViewBindings.findChildViewById(rootView, id);
      if (containerDecommissionType == null) {
        break missingId;
      }

      id = ViewIds.container_previous_ticket;
      ConstraintLayout containerPreviousTicket = ViewBindings.findChildViewById(rootView, id);
      if (containerPreviousTicket == null) {
        break missingId;
      }

      id = ViewIds.container_select_type;
      ConstraintLayout containerSelectType = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectType == null) {
        break missingId;
      }

      id = ViewIds.container_site_destination;
      ConstraintLayout containerSiteDestination = ViewBindings.findChildViewById(rootView, id);
      if (containerSiteDestination == null) {
        break missingId;
      }

      id = ViewIds.container_summary;
      ConstraintLayout containerSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerSummary == null) {
        break missingId;
      }

      id = ViewIds.customerSpinnerLayout;
      TextInputLayout customerSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinnerLayout == null) {
        break missingId;
      }

      id = ViewIds.edit_text_nota_dinas;
      MaterialEditText editTextNotaDinas = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotaDinas == null) {
        break missingId;
      }

      id = ViewIds.edt_current_site_transmission;
      MaterialEditText edtCurrentSiteTransmission = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentSiteTransmission == null) {
        break missingId;
      }

      id = ViewIds.edt_selected_site;
      MaterialEditText edtSelectedSite = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectedSite == null) {
        break missingId;
      }

      id = ViewIds.file_btn_nota_dinas;
      LinearLayout fileBtnNotaDinas = ViewBindings.findChildViewById(rootView, id);
      if (fileBtnNotaDinas == null) {
        break missingId;
      }

      id = ViewIds.radio_has_previous_ticket_no;
      RadioButton radioHasPreviousTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (radioHasPreviousTicketNo == null) {
        break missingId;
      }

      id = ViewIds.radio_has_previous_ticket_yes;
      RadioButton radioHasPreviousTicketYes = ViewBindings.findChildViewById(rootView, id);
      if (radioHasPreviousTicketYes == null) {
        break missingId;
      }

      id = ViewIds.radio_site_type;
      RadioGroup radioSiteType = ViewBindings.findChildViewById(rootView, id);
      if (radioSiteType == null) {
        break missingId;
      }

      id = ViewIds.rb_acceptor;
      RadioButton rbAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (rbAcceptor == null) {
        break missingId;
      }

      id = ViewIds.rb_donor;
      RadioButton rbDonor = ViewBindings.findChildViewById(rootView, id);
      if (rbDonor == null) {
        break missingId;
      }

      id = ViewIds.rg_has_previous_ticekt;
      RadioGroup rgHasPreviousTicket = ViewBindings.findChildViewById(rootView, id);
      if (rgHasPreviousTicket == null) {
        break missingId;
      }

      id = ViewIds.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = ViewIds.scan_current_site;
      ImageView scanCurrentSite = ViewBindings.findChildViewById(rootView, id);
      if (scanCurrentSite == null) {
        break missingId;
      }

      id = ViewIds.search_site;
      ImageView searchSite = ViewBindings.findChildViewById(rootView, id);
      if (searchSite == null) {
        break missingId;
      }

      // The numbered ids textView16, textView20 and textView26 are required like any other;
      // removing one of them from the layout makes bind throw.
      id = ViewIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = ViewIds.tv_acceptor_site;
      AppCompatAutoCompleteTextView tvAcceptorSite = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptorSite == null) {
        break missingId;
      }

      id = ViewIds.tv_decommisson_type;
      AppCompatAutoCompleteTextView tvDecommissonType = ViewBindings.findChildViewById(rootView, id);
      if (tvDecommissonType == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = ViewIds.tv_selected_site_type;
      TextView tvSelectedSiteType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSiteType == null) {
        break missingId;
      }

      id = ViewIds.tv_site_po;
      AppCompatAutoCompleteTextView tvSitePo = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePo == null) {
        break missingId;
      }

      id = ViewIds.tv_title_current_site;
      TextView tvTitleCurrentSite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentSite == null) {
        break missingId;
      }

      id = ViewIds.tv_title_current_site_transmission;
      TextView tvTitleCurrentSiteTransmission = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentSiteTransmission == null) {
        break missingId;
      }

      id = ViewIds.tv_title_destination;
      TextView tvTitleDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDestination == null) {
        break missingId;
      }

      id = ViewIds.tv_title_job_type;
      TextView tvTitleJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJobType == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast to LinearLayout only here, so
      // a root of another type fails with ClassCastException instead of the missing-view message.
      // The arguments are positional and must follow the constructor's parameter order.
      return new DialogJobTypeBinding((LinearLayout) rootView, addCurrentSiteTransmission,
          addDestination, blockTitle, btnAddToSummary, containerAcceptorSiteType, containerAttachment,
          containerAttachmentNotaDinas, containerCurrentSite, containerCurrentSiteTransmission,
          containerDecommissionType, containerPreviousTicket, containerSelectType,
          containerSiteDestination, containerSummary, customerSpinnerLayout, editTextNotaDinas,
          edtCurrentSiteTransmission, edtSelectedSite, fileBtnNotaDinas, radioHasPreviousTicketNo,
          radioHasPreviousTicketYes, radioSiteType, rbAcceptor, rbDonor, rgHasPreviousTicket,
          rvSummary, scanCurrentSite, searchSite, textView16, textView20, textView26,
          tvAcceptorSite, tvDecommissonType, tvNoData, tvSelectedSiteType, tvSitePo,
          tvTitleCurrentSite, tvTitleCurrentSiteTransmission, tvTitleDestination, tvTitleJobType);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a full resource name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with the unchecked NullPointerException, so callers are not forced to
    // handle it, and an incomplete layout fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
