/*
 * Binds the layout_ticket_relation_warehouse_form layout, a ConstraintLayout root with fourteen
 * bound children. They form two parallel sets for efpbg and fpbg (input, group, pick image, radio
 * button, title), plus a source radio group with its title and group, and a document image.
 * inflate creates the tree and passes it to bind, which looks up all fourteen ids in order and
 * builds the binding only when none is missing. The fields are final and set once, so each one
 * holds a found view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ViewIds;

/** A View Binding class for the {@code R.layout.layout_ticket_relation_warehouse_form} layout file. */
public final class TicketRelationWarehouseFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText efpbgInput;

  @NonNull
  public final MaterialEditText fpbgInput;

  /**
   * Group is the ConstraintLayout helper that applies visibility to the views it references; it
   * has no children of its own.
   */
  @NonNull
  public final Group efpbgGroup;

  @NonNull
  public final Group fpbgGroup;

  @NonNull
  public final Group fpbgSourceGroup;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final ImageView pickEfpbgImage;

  @NonNull
  public final ImageView pickFpbgImage;

  @NonNull
  public final RadioButton efpbgRadio;

  @NonNull
  public final RadioButton fpbgRadio;

  /**
   * This is the RadioGroup under radiogroup_fpbg_source. efpbgRadio and fpbgRadio are bound
   * separately, and nothing in this class ties them to this group.
   */
  @NonNull
  public final RadioGroup fpbgSourceRadioGroup;

  @NonNull
  public final TextView efpbgTitle;

  @NonNull
  public final TextView fpbgTitle;

  @NonNull
  public final TextView fpbgSourceTitle;

  /**
   * Only bind calls this private constructor, and only after every argument has been found.
   */
  private TicketRelationWarehouseFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText efpbgInput, @NonNull MaterialEditText fpbgInput,
      @NonNull Group efpbgGroup, @NonNull Group fpbgGroup, @NonNull Group fpbgSourceGroup,
      @NonNull ImageView documentImage, @NonNull ImageView pickEfpbgImage,
      @NonNull ImageView pickFpbgImage, @NonNull RadioButton efpbgRadio,
      @NonNull RadioButton fpbgRadio, @NonNull RadioGroup fpbgSourceRadioGroup,
      @NonNull TextView efpbgTitle, @NonNull TextView fpbgTitle, @NonNull TextView fpbgSourceTitle) {
    this.rootView = rootView;
    this.efpbgInput = efpbgInput;
    this.fpbgInput = fpbgInput;
    this.efpbgGroup = efpbgGroup;
    this.fpbgGroup = fpbgGroup;
    this.fpbgSourceGroup = fpbgSourceGroup;
    this.documentImage = documentImage;
    this.pickEfpbgImage = pickEfpbgImage;
    this.pickFpbgImage = pickFpbgImage;
    this.efpbgRadio = efpbgRadio;
    this.fpbgRadio = fpbgRadio;
    this.fpbgSourceRadioGroup = fpbgSourceRadioGroup;
    this.efpbgTitle = efpbgTitle;
    this.fpbgTitle = fpbgTitle;
    this.fpbgSourceTitle = fpbgSourceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketRelationWarehouseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The root is added
    // by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_ticket_relation_warehouse_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketRelationWarehouseFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // The fourteen lookups follow the alphabetical order of the ids, which fixes the name reported
    // when several are missing. For example, with both group_fpbg and text_title_fpbg absent, the
    // message names group_fpbg.
    missingId: {
      id = ViewIds.edittext_efpbg;
      // findChildViewById is generic, so a view of another class under this id would fail with a
      // ClassCastException at this assignment.
      MaterialEditText efpbgInput = ViewBindings.findChildViewById(rootView, id);
      if (efpbgInput == null) {
        break missingId;
      }

      id = ViewIds.edittext_fpbg;
      MaterialEditText fpbgInput = ViewBindings.findChildViewById(rootView, id);
      if (fpbgInput == null) {
        break missingId;
      }

      id = ViewIds.group_efpbg;
      Group efpbgGroup = ViewBindings.findChildViewById(rootView, id);
      if (efpbgGroup == null) {
        break missingId;
      }

      id = ViewIds.group_fpbg;
      Group fpbgGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpbgGroup == null) {
        break missingId;
      }

      id = ViewIds.group_fpbg_source;
      Group fpbgSourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpbgSourceGroup == null) {
        break missingId;
      }

      // The field name documentImage differs from its id, image_download_fpbg_document.
      id = ViewIds.image_download_fpbg_document;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = ViewIds.image_pick_efpbg;
      ImageView pickEfpbgImage = ViewBindings.findChildViewById(rootView, id);
      if (pickEfpbgImage == null) {
        break missingId;
      }

      id = ViewIds.image_pick_fpbg;
      ImageView pickFpbgImage = ViewBindings.findChildViewById(rootView, id);
      if (pickFpbgImage == null) {
        break missingId;
      }

      id = ViewIds.radiobutton_efpbg;
      RadioButton efpbgRadio = ViewBindings.findChildViewById(rootView, id);
      if (efpbgRadio == null) {
        break missingId;
      }

      id = ViewIds.radiobutton_fpbg;
      RadioButton fpbgRadio = ViewBindings.findChildViewById(rootView, id);
      if (fpbgRadio == null) {
        break missingId;
      }

      id = ViewIds.radiogroup_fpbg_source;
      RadioGroup fpbgSourceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpbgSourceRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.text_title_efpbg;
      TextView efpbgTitle = ViewBindings.findChildViewById(rootView, id);
      if (efpbgTitle == null) {
        break missingId;
      }

      id = ViewIds.text_title_fpbg;
      TextView fpbgTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpbgTitle == null) {
        break missingId;
      }

      id = ViewIds.text_title_fpbg_source;
      TextView fpbgSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpbgSourceTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found. The root cast needs rootView to be a
      // ConstraintLayout.
      return new TicketRelationWarehouseFormBinding((ConstraintLayout) rootView, efpbgInput,
          fpbgInput, efpbgGroup, fpbgGroup, fpbgSourceGroup, documentImage, pickEfpbgImage,
          pickFpbgImage, efpbgRadio, fpbgRadio, fpbgSourceRadioGroup, efpbgTitle, fpbgTitle,
          fpbgSourceTitle);
    }
    // id holds the failing lookup, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
