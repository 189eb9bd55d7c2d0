/*
 * Binds one already-built layout tree, whose root must be a LinearLayout, to typed references for
 * its named child views, so callers can reach them without repeated lookups. The static bind
 * method is the only way to get an instance. It looks up every child by resource ID and stops at
 * the first one that is absent. If all are found, it passes every reference to the private
 * constructor. The finished object just holds those references in public final fields, plus the
 * root returned by getRoot, and a missing child ends in a NullPointerException that names the
 * resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no behaviour beyond getRoot. Every field is assigned once in the constructor and never
 * changed, so a binding stays tied to the one view tree passed to bind, and a replaced tree needs
 * a fresh call to bind.
 */
public final class ActivityVellaRioBinding implements ViewBinding {
  /**
   * This is the view passed to bind, after a cast, not a found child. It is typed as LinearLayout
   * so that getRoot can narrow the interface's return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from ViewIds.text_barcode; like most fields here, it is named after its ID with the
   * prefix moved to the end.
   */
  @NonNull
  public final TextView barcodeText;

  /**
   * Filled from ViewIds.activity_physical_check_container, not from an ID that matches this field
   * name, so searching the layout IDs for the field name will not find it.
   */
  @NonNull
  public final RelativeLayout vellaRioContainer;

  @NonNull
  public final TextView dateAddedText;

  @NonNull
  public final TextView eqpNumberText;

  @NonNull
  public final LinearLayout existingFarPhotoContainer;

  @NonNull
  public final ImageView existingFarPhotoImage;

  @NonNull
  public final LinearLayout existingFarPhotoMessageContainer;

  @NonNull
  public final TextView existingFarPhotoMessageText;

  @NonNull
  public final LinearLayout existingNearPhotoContainer;

  @NonNull
  public final ImageView existingNearPhotoImage;

  @NonNull
  public final LinearLayout existingNearPhotoMessageContainer;

  @NonNull
  public final LinearLayout existingPhotoContainer;

  @NonNull
  public final LinearLayout farPhotoContainer;

  @NonNull
  public final ImageView farPhotoImage;

  @NonNull
  public final LinearLayout farPhotoMessageContainer;

  @NonNull
  public final ImageView farPhotoMessageCircleImage;

  @NonNull
  public final LinearLayout farPhotoMessageCircleContainer;

  @NonNull
  public final TextView farPhotoMessageText;

  @NonNull
  public final ImageView generateSnImage;

  @NonNull
  public final ProgressBar generateSnProgressBar;

  @NonNull
  public final LinearLayout lastFarPhotoMessageCircleContainer;

  @NonNull
  public final ImageView lastFarPhotoMessageCircleImage;

  @NonNull
  public final LinearLayout lastNearPhotoMessageCircleContainer;

  @NonNull
  public final ImageView lastNearPhotoMessageCircleImage;

  @NonNull
  public final TextView lastNearPhotoMessageText;

  @NonNull
  public final TextView mapNeSourceText;

  @NonNull
  public final TextView mapNeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView nearPhotoImage;

  @NonNull
  public final ImageView nearPhotoMessageCircleImage;

  @NonNull
  public final TextView nearPhotoMessageText;

  @NonNull
  public final LinearLayout nearPhotoContainer;

  @NonNull
  public final LinearLayout nearPhotoMessageCircleContainer;

  @NonNull
  public final LinearLayout nearPhotoMessageContainer;

  /**
   * Filled from ViewIds.container_n.
   */
  @NonNull
  public final LinearLayout nContainer;

  @NonNull
  public final RelativeLayout assetOwnerContainer;

  @NonNull
  public final LinearLayout ownerActionContainer;

  @NonNull
  public final ImageView ownerEditImage;

  /**
   * Filled from ViewIds.et_owner. The layout must declare a MaterialEditText, or a subclass, under
   * that ID for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialEditText ownerEditText;

  /**
   * Filled from ViewIds.checkbox_owner; the cast in bind needs that view to be an
   * AppCompatCheckBox or a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox ownerCheckBox;

  @NonNull
  public final TextView ownerTitleText;

  @NonNull
  public final TextView partCodeText;

  @NonNull
  public final TextView partDetailText;

  @NonNull
  public final TextView partNameText;

  /**
   * Typed as ImageView although its name says button. The view under ViewIds.btn_print_barcode
   * must therefore be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView printBarcodeButton;

  @NonNull
  public final ImageView scanBarcodeImage;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ImageView snEditImage;

  @NonNull
  public final TextView snTitleText;

  /**
   * Filled from ViewIds.et_serial_number; like ownerEditText, it must be a MaterialEditText in the
   * layout.
   */
  @NonNull
  public final MaterialEditText serialNumberEditText;

  @NonNull
  public final TextView taxonomyText;

  /**
   * Named after its ID, ViewIds.textView, so the name says nothing of what the view shows.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView evidenceTitleText;

  @NonNull
  public final TextView evidenceNoteText;

  /**
   * Filled from container_mapping_ne; the matching text fields use the shorter prefix mapNe, for
   * example mapNeText from text_map_ne.
   */
  @NonNull
  public final LinearLayout mappingNeContainer;

  @NonNull
  public final LinearLayout mappingNeSourceContainer;

  /**
   * Filled from ViewIds.tv_edit_part, the only lookup with the tv_ prefix and the last one bind
   * performs.
   */
  @NonNull
  public final TextView editPartText;

  @NonNull
  public final LinearLayout remarkContainer;

  @NonNull
  public final LinearLayout rejectionNoteContainer;

  @NonNull
  public final TextView rejectionNoteText;

  /**
   * Filled from ViewIds.container_field. It is the last constructor parameter but is looked up
   * near the middle of bind, so its place in the two lists differs.
   */
  @NonNull
  public final LinearLayout fieldContainer;

  /**
   * Arguments are matched by position. Many parameters share a type (TextView, LinearLayout,
   * ImageView), so swapping two of the same type in the call at the end of bind would compile yet
   * bind each field to the wrong view. Parameter order also differs from lookup order, so both
   * lists must be checked by name whenever a view is added or removed. The constructor is private,
   * so bind is its only caller.
   */
  private ActivityVellaRioBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull RelativeLayout vellaRioContainer, @NonNull TextView dateAddedText,
      @NonNull TextView eqpNumberText, @NonNull LinearLayout existingFarPhotoContainer,
      @NonNull ImageView existingFarPhotoImage,
      @NonNull LinearLayout existingFarPhotoMessageContainer,
      @NonNull TextView existingFarPhotoMessageText,
      @NonNull LinearLayout existingNearPhotoContainer,
      @NonNull ImageView existingNearPhotoImage,
      @NonNull LinearLayout existingNearPhotoMessageContainer,
      @NonNull LinearLayout existingPhotoContainer, @NonNull LinearLayout farPhotoContainer,
      @NonNull ImageView farPhotoImage, @NonNull LinearLayout farPhotoMessageContainer,
      @NonNull ImageView farPhotoMessageCircleImage,
      @NonNull LinearLayout farPhotoMessageCircleContainer, @NonNull TextView farPhotoMessageText,
      @NonNull ImageView generateSnImage, @NonNull ProgressBar generateSnProgressBar,
      @NonNull LinearLayout lastFarPhotoMessageCircleContainer,
      @NonNull ImageView lastFarPhotoMessageCircleImage,
      @NonNull LinearLayout lastNearPhotoMessageCircleContainer,
      @NonNull ImageView lastNearPhotoMessageCircleImage,
      @NonNull TextView lastNearPhotoMessageText, @NonNull TextView mapNeSourceText,
      @NonNull TextView mapNeText, @NonNull TextView noteText, @NonNull ImageView nearPhotoImage,
      @NonNull ImageView nearPhotoMessageCircleImage, @NonNull TextView nearPhotoMessageText,
      @NonNull LinearLayout nearPhotoContainer,
      @NonNull LinearLayout nearPhotoMessageCircleContainer,
      @NonNull LinearLayout nearPhotoMessageContainer, @NonNull LinearLayout nContainer,
      @NonNull RelativeLayout assetOwnerContainer, @NonNull LinearLayout ownerActionContainer,
      @NonNull ImageView ownerEditImage, @NonNull MaterialEditText ownerEditText,
      @NonNull AppCompatCheckBox ownerCheckBox, @NonNull TextView ownerTitleText,
      @NonNull TextView partCodeText, @NonNull TextView partDetailText,
      @NonNull TextView partNameText, @NonNull ImageView printBarcodeButton,
      @NonNull ImageView scanBarcodeImage, @NonNull TextView remarkLabel,
      @NonNull TextView remarkText, @NonNull ImageView snEditImage, @NonNull TextView snTitleText,
      @NonNull MaterialEditText serialNumberEditText, @NonNull TextView taxonomyText,
      @NonNull TextView textView, @NonNull TextView evidenceTitleText,
      @NonNull TextView evidenceNoteText, @NonNull LinearLayout mappingNeContainer,
      @NonNull LinearLayout mappingNeSourceContainer, @NonNull TextView editPartText,
      @NonNull LinearLayout remarkContainer, @NonNull LinearLayout rejectionNoteContainer,
      @NonNull TextView rejectionNoteText, @NonNull LinearLayout fieldContainer) {
    // Stores each argument unchanged, with no null checks. The @NonNull contract still holds,
    // because bind reaches this constructor only after every lookup has returned non-null.
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.vellaRioContainer = vellaRioContainer;
    this.dateAddedText = dateAddedText;
    this.eqpNumberText = eqpNumberText;
    this.existingFarPhotoContainer = existingFarPhotoContainer;
    this.existingFarPhotoImage = existingFarPhotoImage;
    this.existingFarPhotoMessageContainer = existingFarPhotoMessageContainer;
    this.existingFarPhotoMessageText = existingFarPhotoMessageText;
    this.existingNearPhotoContainer = existingNearPhotoContainer;
    this.existingNearPhotoImage = existingNearPhotoImage;
    this.existingNearPhotoMessageContainer = existingNearPhotoMessageContainer;
    this.existingPhotoContainer = existingPhotoContainer;
    this.farPhotoContainer = farPhotoContainer;
    this.farPhotoImage = farPhotoImage;
    this.farPhotoMessageContainer = farPhotoMessageContainer;
    this.farPhotoMessageCircleImage = farPhotoMessageCircleImage;
    this.farPhotoMessageCircleContainer = farPhotoMessageCircleContainer;
    this.farPhotoMessageText = farPhotoMessageText;
    this.generateSnImage = generateSnImage;
    this.generateSnProgressBar = generateSnProgressBar;
    this.lastFarPhotoMessageCircleContainer = lastFarPhotoMessageCircleContainer;
    this.lastFarPhotoMessageCircleImage = lastFarPhotoMessageCircleImage;
    this.lastNearPhotoMessageCircleContainer = lastNearPhotoMessageCircleContainer;
    this.lastNearPhotoMessageCircleImage = lastNearPhotoMessageCircleImage;
    this.lastNearPhotoMessageText = lastNearPhotoMessageText;
    this.mapNeSourceText = mapNeSourceText;
    this.mapNeText = mapNeText;
    this.noteText = noteText;
    this.nearPhotoImage = nearPhotoImage;
    this.nearPhotoMessageCircleImage = nearPhotoMessageCircleImage;
    this.nearPhotoMessageText = nearPhotoMessageText;
    this.nearPhotoContainer = nearPhotoContainer;
    this.nearPhotoMessageCircleContainer = nearPhotoMessageCircleContainer;
    this.nearPhotoMessageContainer = nearPhotoMessageContainer;
    this.nContainer = nContainer;
    this.assetOwnerContainer = assetOwnerContainer;
    this.ownerActionContainer = ownerActionContainer;
    this.ownerEditImage = ownerEditImage;
    this.ownerEditText = ownerEditText;
    this.ownerCheckBox = ownerCheckBox;
    this.ownerTitleText = ownerTitleText;
    this.partCodeText = partCodeText;
    this.partDetailText = partDetailText;
    this.partNameText = partNameText;
    this.printBarcodeButton = printBarcodeButton;
    this.scanBarcodeImage = scanBarcodeImage;
    this.remarkLabel = remarkLabel;
    this.remarkText = remarkText;
    this.snEditImage = snEditImage;
    this.snTitleText = snTitleText;
    this.serialNumberEditText = serialNumberEditText;
    this.taxonomyText = taxonomyText;
    this.textView = textView;
    this.evidenceTitleText = evidenceTitleText;
    this.evidenceNoteText = evidenceNoteText;
    this.mappingNeContainer = mappingNeContainer;
    this.mappingNeSourceContainer = mappingNeSourceContainer;
    this.editPartText = editPartText;
    this.remarkContainer = remarkContainer;
    this.rejectionNoteContainer = rejectionNoteContainer;
    this.rejectionNoteText = rejectionNoteText;
    this.fieldContainer = fieldContainer;
  }

  /**
   * Returns the same root object that was passed to bind, so repeated calls yield one instance.
   * The return type is LinearLayout rather than View, which narrows the interface method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The suppression only silences IDE nullness inspections on the lookups. At run time, each
   * result is still tested against null before it is used.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityVellaRioBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that failed,
    // which the error message at the end reports. It is declared outside the labelled block so
    // that it stays in scope after the block.
    int id;

    // Every child view is required; the first one not found is reported by its resource name.
    missingId: {
      // The labelled block lets each failed lookup jump past the return to the error path with a
      // single break, with no nesting and no throw at every step. Control leaves the block
      // normally only through the return, so the code after the block runs only on a miss.
      id = ViewIds.activity_physical_check_container;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when no view has the ID. The explicit cast throws ClassCastException if a
      // view with this ID exists but is not a RelativeLayout, and that case bypasses the
      // missing-ID message.
      RelativeLayout vellaRioContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vellaRioContainer == null) {
        break missingId;
      }

      // Lookups run one after another and stop at the first null, so when several views are
      // missing, only the first in this sequence is named. For example, if both btn_print_barcode
      // and checkbox_owner are absent, id stays at ViewIds.btn_print_barcode and only that name is
      // reported.
      id = ViewIds.btn_print_barcode;
      ImageView printBarcodeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (printBarcodeButton == null) {
        break missingId;
      }

      // Worked trace: if this lookup returns null, id already equals ViewIds.checkbox_owner. The
      // break skips the remaining lookups and the return, and the thrown message names
      // checkbox_owner.
      id = ViewIds.checkbox_owner;
      AppCompatCheckBox ownerCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ownerCheckBox == null) {
        break missingId;
      }

      id = ViewIds.container_asset_owner;
      RelativeLayout assetOwnerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (assetOwnerContainer == null) {
        break missingId;
      }

      id = ViewIds.container_existing_far_photo;
      LinearLayout existingFarPhotoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (existingFarPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.container_existing_far_photo_message;
      LinearLayout existingFarPhotoMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (existingFarPhotoMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_existing_near_photo;
      LinearLayout existingNearPhotoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (existingNearPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.container_existing_near_photo_message;
      LinearLayout existingNearPhotoMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (existingNearPhotoMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_existing_photo;
      LinearLayout existingPhotoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (existingPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.container_far_photo;
      LinearLayout farPhotoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (farPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.container_far_photo_message;
      LinearLayout farPhotoMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (farPhotoMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_far_photo_message_circle;
      LinearLayout farPhotoMessageCircleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (farPhotoMessageCircleContainer == null) {
        break missingId;
      }

      // container_field is looked up here even though its field is declared last; lookup order
      // need not follow field or constructor order.
      id = ViewIds.container_field;
      LinearLayout fieldContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = ViewIds.container_last_far_photo_message_circle;
      LinearLayout lastFarPhotoMessageCircleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastFarPhotoMessageCircleContainer == null) {
        break missingId;
      }

      id = ViewIds.container_last_near_photo_message_circle;
      LinearLayout lastNearPhotoMessageCircleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastNearPhotoMessageCircleContainer == null) {
        break missingId;
      }

      id = ViewIds.container_mapping_ne;
      LinearLayout mappingNeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mappingNeContainer == null) {
        break missingId;
      }

      id = ViewIds.container_mapping_ne_source;
      LinearLayout mappingNeSourceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mappingNeSourceContainer == null) {
        break missingId;
      }

      // container_n supplies the nContainer field.
      id = ViewIds.container_n;
      LinearLayout nContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nContainer == null) {
        break missingId;
      }

      id = ViewIds.container_near_photo;
      LinearLayout nearPhotoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.container_near_photo_message;
      LinearLayout nearPhotoMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.container_near_photo_message_circle;
      LinearLayout nearPhotoMessageCircleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoMessageCircleContainer == null) {
        break missingId;
      }

      id = ViewIds.container_owner_action;
      LinearLayout ownerActionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownerActionContainer == null) {
        break missingId;
      }

      // Both et_owner and et_serial_number must be MaterialEditText views, or the casts here fail
      // with ClassCastException instead of the missing-ID path.
      id = ViewIds.et_owner;
      MaterialEditText ownerEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerEditText == null) {
        break missingId;
      }

      id = ViewIds.et_serial_number;
      MaterialEditText serialNumberEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditText == null) {
        break missingId;
      }

      id = ViewIds.image_existing_far_photo;
      ImageView existingFarPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (existingFarPhotoImage == null) {
        break missingId;
      }

      id = ViewIds.image_existing_near_photo;
      ImageView existingNearPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (existingNearPhotoImage == null) {
        break missingId;
      }

      id = ViewIds.image_far_photo;
      ImageView farPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (farPhotoImage == null) {
        break missingId;
      }

      id = ViewIds.image_far_photo_message_circle;
      ImageView farPhotoMessageCircleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (farPhotoMessageCircleImage == null) {
        break missingId;
      }

      // The image and the progress bar under the generate_sn IDs are looked up separately, and
      // bind fails if either one is absent.
      id = ViewIds.image_generate_sn;
      ImageView generateSnImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (generateSnImage == null) {
        break missingId;
      }

      id = ViewIds.image_last_far_photo_message_circle;
      ImageView lastFarPhotoMessageCircleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastFarPhotoMessageCircleImage == null) {
        break missingId;
      }

      id = ViewIds.image_last_near_photo_message_circle;
      ImageView lastNearPhotoMessageCircleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastNearPhotoMessageCircleImage == null) {
        break missingId;
      }

      id = ViewIds.image_near_photo;
      ImageView nearPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoImage == null) {
        break missingId;
      }

      id = ViewIds.image_near_photo_message_circle;
      ImageView nearPhotoMessageCircleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoMessageCircleImage == null) {
        break missingId;
      }

      id = ViewIds.image_owner_edit;
      ImageView ownerEditImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ownerEditImage == null) {
        break missingId;
      }

      id = ViewIds.image_scan_barcode;
      ImageView scanBarcodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeImage == null) {
        break missingId;
      }

      id = ViewIds.image_sn_edit;
      ImageView snEditImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (snEditImage == null) {
        break missingId;
      }

      id = ViewIds.progressbar_generate_sn;
      ProgressBar generateSnProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (generateSnProgressBar == null) {
        break missingId;
      }

      // No view here is optional. Removing any of them from the layout, such as this
      // rejection-note container, makes bind throw rather than leave a field null.
      id = ViewIds.rejection_note_container;
      LinearLayout rejectionNoteContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_note_text;
      TextView rejectionNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteText == null) {
        break missingId;
      }

      id = ViewIds.remark_container;
      LinearLayout remarkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (remarkContainer == null) {
        break missingId;
      }

      id = ViewIds.remark_label;
      TextView remarkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = ViewIds.remark_text;
      TextView remarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = ViewIds.text_barcode;
      TextView barcodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = ViewIds.text_date_added;
      TextView dateAddedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateAddedText == null) {
        break missingId;
      }

      id = ViewIds.text_eqp_number;
      TextView eqpNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eqpNumberText == null) {
        break missingId;
      }

      id = ViewIds.text_evidence_note;
      TextView evidenceNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evidenceNoteText == null) {
        break missingId;
      }

      id = ViewIds.text_evidence_title;
      TextView evidenceTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evidenceTitleText == null) {
        break missingId;
      }

      id = ViewIds.text_existing_far_photo_message;
      TextView existingFarPhotoMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (existingFarPhotoMessageText == null) {
        break missingId;
      }

      id = ViewIds.text_far_photo_message;
      TextView farPhotoMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (farPhotoMessageText == null) {
        break missingId;
      }

      id = ViewIds.text_last_near_photo_message;
      TextView lastNearPhotoMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastNearPhotoMessageText == null) {
        break missingId;
      }

      id = ViewIds.text_map_ne;
      TextView mapNeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapNeText == null) {
        break missingId;
      }

      id = ViewIds.text_map_ne_source;
      TextView mapNeSourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapNeSourceText == null) {
        break missingId;
      }

      id = ViewIds.text_near_photo_message;
      TextView nearPhotoMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoMessageText == null) {
        break missingId;
      }

      id = ViewIds.text_note;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.text_owner_title;
      TextView ownerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerTitleText == null) {
        break missingId;
      }

      id = ViewIds.text_part_code;
      TextView partCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partCodeText == null) {
        break missingId;
      }

      id = ViewIds.text_part_detail;
      TextView partDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partDetailText == null) {
        break missingId;
      }

      id = ViewIds.text_part_name;
      TextView partNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partNameText == null) {
        break missingId;
      }

      id = ViewIds.text_sn_title;
      TextView snTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snTitleText == null) {
        break missingId;
      }

      id = ViewIds.text_taxonomy;
      TextView taxonomyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxonomyText == null) {
        break missingId;
      }

      // ViewIds.textView fills the field textView.
      id = ViewIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local above is known to be non-null, and execution
      // falls through to the return.
      id = ViewIds.tv_edit_part;
      TextView editPartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editPartText == null) {
        break missingId;
      }

      // rootView is cast only here. The positional arguments follow the constructor's parameter
      // order, not the lookup order above.
      return new ActivityVellaRioBinding((LinearLayout) rootView, barcodeText, vellaRioContainer,
          dateAddedText, eqpNumberText, existingFarPhotoContainer, existingFarPhotoImage,
          existingFarPhotoMessageContainer, existingFarPhotoMessageText, existingNearPhotoContainer,
          existingNearPhotoImage, existingNearPhotoMessageContainer, existingPhotoContainer,
          farPhotoContainer, farPhotoImage, farPhotoMessageContainer, farPhotoMessageCircleImage,
          farPhotoMessageCircleContainer, farPhotoMessageText, generateSnImage, generateSnProgressBar,
          lastFarPhotoMessageCircleContainer, lastFarPhotoMessageCircleImage,
          lastNearPhotoMessageCircleContainer, lastNearPhotoMessageCircleImage, lastNearPhotoMessageText,
          mapNeSourceText, mapNeText, noteText, nearPhotoImage, nearPhotoMessageCircleImage,
          nearPhotoMessageText, nearPhotoContainer, nearPhotoMessageCircleContainer,
          nearPhotoMessageContainer, nContainer, assetOwnerContainer, ownerActionContainer, ownerEditImage,
          ownerEditText, ownerCheckBox, ownerTitleText, partCodeText, partDetailText, partNameText,
          printBarcodeButton, scanBarcodeImage, remarkLabel, remarkText, snEditImage, snTitleText,
          serialNumberEditText, taxonomyText, textView, evidenceTitleText, evidenceNoteText,
          mappingNeContainer, mappingNeSourceContainer, editPartText, remarkContainer,
          rejectionNoteContainer, rejectionNoteText, fieldContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, which makes the message readable. If the ID has no resource name,
    // Android throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returns, so callers never get a partly filled binding. The message is the
    // fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
