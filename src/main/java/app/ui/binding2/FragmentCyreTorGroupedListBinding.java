/*
 * Looks up the child views of the layout LayoutIds.fragment_asset_selection_grouped_list by their
 * ViewIds constants and keeps each one in a typed, public final field, so callers reach the views
 * without repeated findViewById calls. Control enters through inflate, which builds the view tree
 * and hands its root to bind, or through bind directly with a tree that already exists. bind
 * resolves the ids in a fixed order and stops at the first one that is absent, then throws a
 * NullPointerException naming that id. Only when every lookup succeeds does bind call the private
 * constructor, which stores the views and the CardView root. The fields are assigned once and
 * never change, so a binding stays tied to the one view tree it was built from, and getRoot
 * returns that tree's top view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one reference per required child view plus the root. Instances are created only inside
 * bind, because the constructor is private, so any binding that exists means every lookup in bind
 * succeeded. It implements ViewBinding, whose one method here is getRoot. The class keeps no other
 * state and does no work after construction, but the views it points to are ordinary Android views
 * and follow the usual rule of being touched on the main thread.
 */
public final class FragmentCyreTorGroupedListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed CardView because bind casts the root it
   * receives to CardView before construction, so a layout whose top element is another class fails
   * in bind with a ClassCastException rather than here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout additionalAction;

  /**
   * The view found at ViewIds.checkbox_select must be an AppCompatCheckBox or a subclass of it.
   * The typed local in bind receives the generic result of findChildViewById, so any other class
   * at that id throws ClassCastException at that assignment instead of returning a binding.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final LinearLayout containerAction;

  @NonNull
  public final LinearLayout containerActionAddModule;

  @NonNull
  public final LinearLayout containerActionClose;

  @NonNull
  public final LinearLayout containerActionMore;

  @NonNull
  public final LinearLayout containerBarcode;

  @NonNull
  public final LinearLayout containerExistingFarPhoto;

  @NonNull
  public final LinearLayout containerExistingFarPhotoMessage;

  @NonNull
  public final LinearLayout containerExistingNearPhoto;

  @NonNull
  public final LinearLayout containerExistingNearPhotoMessage;

  @NonNull
  public final LinearLayout containerExistingPhoto;

  /**
   * Typed as the ExpandableLayout class from the net.cachapa.expandablelayout library, so the
   * layout must place that widget or a subclass at ViewIds.container_expandable. Changing the
   * widget in the layout means changing this type, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final ExpandableLayout containerExpandable;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final RelativeLayout containerHeaderDetailButton;

  @NonNull
  public final LinearLayout containerImageFar;

  @NonNull
  public final LinearLayout containerImageFarMessage;

  @NonNull
  public final LinearLayout containerImageFarMessageIcon;

  @NonNull
  public final LinearLayout containerImageNear;

  @NonNull
  public final LinearLayout containerImageNearMessage;

  @NonNull
  public final LinearLayout containerImageNearMessageIcon;

  @NonNull
  public final LinearLayout containerLabel;

  @NonNull
  public final LinearLayout containerLabelChildCount;

  @NonNull
  public final LinearLayout containerLabelMapNe;

  @NonNull
  public final LinearLayout containerLastFarPhotoMessageCircle;

  @NonNull
  public final LinearLayout containerLastNearPhotoMessageCircle;

  @NonNull
  public final LinearLayout containerMainInfo;

  @NonNull
  public final LinearLayout containerNeText;

  @NonNull
  public final LinearLayout containerSyncIndicator;

  @NonNull
  public final LinearLayout containerTakePhoto;

  /**
   * The MaterialEditText fields come from the com.rengwuxian.materialedittext library. Like every
   * typed field, each must match the class used at its id in the layout, or bind fails with
   * ClassCastException on the matching lookup.
   */
  @NonNull
  public final MaterialEditText edittextLocation;

  @NonNull
  public final MaterialEditText edittextMaterialGroup;

  @NonNull
  public final MaterialEditText edittextNeName;

  @NonNull
  public final MaterialEditText edittextNeStatus;

  @NonNull
  public final MaterialEditText edittextNote;

  @NonNull
  public final MaterialEditText edittextQuantity;

  @NonNull
  public final LinearLayout evidenceNoteContainer;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final LinearLayout groupMaterialGroupContainer;

  @NonNull
  public final LinearLayout groupNoteContainer;

  @NonNull
  public final LinearLayout groupQuantityContainer;

  /**
   * Typed AppCompatImageView, unlike the ImageView fields below, so the element at ViewIds.icon
   * must be that class or a subclass. An AppCompatImageView also satisfies an ImageView-typed
   * lookup, but a plain ImageView does not satisfy this one.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Also a CardView, but a different view from rootView: bind finds it by ViewIds.icon_container
   * among the root's descendants, while getRoot returns the card passed to bind.
   */
  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView imageEditLocation;

  @NonNull
  public final ImageView imageEditMaterialGroup;

  @NonNull
  public final ImageView imageEditNeName;

  @NonNull
  public final ImageView imageEditNeStatus;

  @NonNull
  public final ImageView imageEditNote;

  @NonNull
  public final ImageView imageEditQuantity;

  @NonNull
  public final ImageView imageExistingFarPhoto;

  @NonNull
  public final ImageView imageExistingNearPhoto;

  @NonNull
  public final ImageView imageFar;

  @NonNull
  public final ImageView imageHeaderDetailVisibilityIndicator;

  @NonNull
  public final ImageView imageImageFarIcon;

  @NonNull
  public final ImageView imageImageNearIcon;

  @NonNull
  public final ImageView imageLastFarPhotoMessageCircle;

  @NonNull
  public final ImageView imageLastNearPhotoMessageCircle;

  @NonNull
  public final ImageView imageMainIcon;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final ImageView imagePrintQr;

  @NonNull
  public final ImageView imageSyncIndicator;

  /**
   * Filled from ViewIds.linearlayout1, whose name is all lower case, unlike this field's
   * mixed-case name. A search in the layout resources must use the lower-case form.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Typed as AnimatedExpandableListView from id.mit.ineom.m.android.ui, so the element at
   * ViewIds.list_asset must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AnimatedExpandableListView listAsset;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  /**
   * Filled from ViewIds.physical_check_group_location_container, not from an id spelled like the
   * field, so a search for this field's name in the layout resources finds nothing. The pairing
   * exists only in bind's lookup.
   */
  @NonNull
  public final LinearLayout vellaRioGroupLocationContainer;

  /**
   * Likewise filled from ViewIds.physical_check_group_photos_container. Renaming either the field
   * or the id needs the matching change in bind.
   */
  @NonNull
  public final LinearLayout vellaRioGroupPhotosContainer;

  /**
   * The two ProgressBar fields come from the separate ids progressbar_image_far and
   * progressbar_image_near. Each is found by its own lookup, so either one being absent stops bind
   * on its own.
   */
  @NonNull
  public final ProgressBar progressbarImageFar;

  @NonNull
  public final ProgressBar progressbarImageNear;

  @NonNull
  public final LinearLayout rejectionNoteContainer;

  @NonNull
  public final TextView rejectionNoteText;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textChildCount;

  @NonNull
  public final TextView textEvidenceNote;

  @NonNull
  public final TextView textExistingFarPhotoMessage;

  @NonNull
  public final TextView textHeaderDetail;

  @NonNull
  public final TextView textImageFarMessage;

  @NonNull
  public final TextView textImageNearMessage;

  @NonNull
  public final TextView textLastNearPhotoMessage;

  @NonNull
  public final TextView textMapNe;

  @NonNull
  public final TextView textNeId;

  @NonNull
  public final TextView textNeIdTarget;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleLocation;

  @NonNull
  public final TextView textTitleMaterialGroup;

  @NonNull
  public final TextView textTitleNeId;

  @NonNull
  public final TextView textTitleNeIdTarget;

  @NonNull
  public final TextView textTitleNeName;

  @NonNull
  public final TextView textTitleNeStatus;

  @NonNull
  public final TextView textTitleNote;

  @NonNull
  public final TextView textTitleQuantity;

  @NonNull
  public final TextView textWarningLocation;

  @NonNull
  public final TextView textWarningMaterialGroup;

  @NonNull
  public final TextView textWarningNeName;

  @NonNull
  public final TextView textWarningNeStatus;

  @NonNull
  public final TextView textWarningNote;

  @NonNull
  public final TextView textWarningQuantity;

  /**
   * Bound from ViewIds.tv_barcode_number, a different id from text_barcode behind textBarcode, so
   * the two TextViews are distinct views with separate lookups.
   */
  @NonNull
  public final TextView tvBarcodeNumber;

  /**
   * Declared as plain View, so bind's lookup for ViewIds.view_separator accepts any view class. It
   * is the only lookup in bind that cannot fail its cast, only its null check.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Stores the arguments without checking them. The null and type checks happen in bind, which is
   * the only caller in this class. Arguments are positional and many share a type such as
   * LinearLayout or TextView, so swapping two of them at the call in bind still compiles but binds
   * each field to the other's view. Adding a view takes five matching edits: the field, this
   * parameter, its assignment, a lookup in bind and the argument in bind's return.
   */
  private FragmentCyreTorGroupedListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout additionalAction, @NonNull AppCompatCheckBox checkboxSelect,
      @NonNull LinearLayout containerAction, @NonNull LinearLayout containerActionAddModule,
      @NonNull LinearLayout containerActionClose, @NonNull LinearLayout containerActionMore,
      @NonNull LinearLayout containerBarcode, @NonNull LinearLayout containerExistingFarPhoto,
      @NonNull LinearLayout containerExistingFarPhotoMessage,
      @NonNull LinearLayout containerExistingNearPhoto,
      @NonNull LinearLayout containerExistingNearPhotoMessage,
      @NonNull LinearLayout containerExistingPhoto, @NonNull ExpandableLayout containerExpandable,
      @NonNull LinearLayout containerHeader,
      @NonNull RelativeLayout containerHeaderDetailButton,
      @NonNull LinearLayout containerImageFar, @NonNull LinearLayout containerImageFarMessage,
      @NonNull LinearLayout containerImageFarMessageIcon,
      @NonNull LinearLayout containerImageNear, @NonNull LinearLayout containerImageNearMessage,
      @NonNull LinearLayout containerImageNearMessageIcon, @NonNull LinearLayout containerLabel,
      @NonNull LinearLayout containerLabelChildCount,
      @NonNull LinearLayout containerLabelMapNe,
      @NonNull LinearLayout containerLastFarPhotoMessageCircle,
      @NonNull LinearLayout containerLastNearPhotoMessageCircle,
      @NonNull LinearLayout containerMainInfo, @NonNull LinearLayout containerNeText,
      @NonNull LinearLayout containerSyncIndicator, @NonNull LinearLayout containerTakePhoto,
      @NonNull MaterialEditText edittextLocation,
      @NonNull MaterialEditText edittextMaterialGroup,
      @NonNull MaterialEditText edittextNeName, @NonNull MaterialEditText edittextNeStatus,
      @NonNull MaterialEditText edittextNote, @NonNull MaterialEditText edittextQuantity,
      @NonNull LinearLayout evidenceNoteContainer, @NonNull RelativeLayout formLayout,
      @NonNull LinearLayout groupMaterialGroupContainer,
      @NonNull LinearLayout groupNoteContainer,
      @NonNull LinearLayout groupQuantityContainer, @NonNull AppCompatImageView icon,
      @NonNull CardView iconContainer, @NonNull ImageView imageEditLocation,
      @NonNull ImageView imageEditMaterialGroup, @NonNull ImageView imageEditNeName,
      @NonNull ImageView imageEditNeStatus, @NonNull ImageView imageEditNote,
      @NonNull ImageView imageEditQuantity, @NonNull ImageView imageExistingFarPhoto,
      @NonNull ImageView imageExistingNearPhoto, @NonNull ImageView imageFar,
      @NonNull ImageView imageHeaderDetailVisibilityIndicator,
      @NonNull ImageView imageImageFarIcon, @NonNull ImageView imageImageNearIcon,
      @NonNull ImageView imageLastFarPhotoMessageCircle,
      @NonNull ImageView imageLastNearPhotoMessageCircle,
      @NonNull ImageView imageMainIcon, @NonNull ImageView imageNear,
      @NonNull ImageView imagePrintQr, @NonNull ImageView imageSyncIndicator,
      @NonNull LinearLayout linearLayout1,
      @NonNull AnimatedExpandableListView listAsset,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageSubtitle,
      @NonNull TextView messageTitle,
      @NonNull LinearLayout vellaRioGroupLocationContainer,
      @NonNull LinearLayout vellaRioGroupPhotosContainer,
      @NonNull ProgressBar progressbarImageFar, @NonNull ProgressBar progressbarImageNear,
      @NonNull LinearLayout rejectionNoteContainer, @NonNull TextView rejectionNoteText,
      @NonNull TextView textBarcode, @NonNull TextView textChildCount,
      @NonNull TextView textEvidenceNote, @NonNull TextView textExistingFarPhotoMessage,
      @NonNull TextView textHeaderDetail, @NonNull TextView textImageFarMessage,
      @NonNull TextView textImageNearMessage, @NonNull TextView textLastNearPhotoMessage,
      @NonNull TextView textMapNe, @NonNull TextView textNeId, @NonNull TextView textNeIdTarget,
      @NonNull TextView textTitle, @NonNull TextView textTitleLocation,
      @NonNull TextView textTitleMaterialGroup, @NonNull TextView textTitleNeId,
      @NonNull TextView textTitleNeIdTarget, @NonNull TextView textTitleNeName,
      @NonNull TextView textTitleNeStatus, @NonNull TextView textTitleNote,
      @NonNull TextView textTitleQuantity, @NonNull TextView textWarningLocation,
      @NonNull TextView textWarningMaterialGroup, @NonNull TextView textWarningNeName,
      @NonNull TextView textWarningNeStatus, @NonNull TextView textWarningNote,
      @NonNull TextView textWarningQuantity, @NonNull TextView tvBarcodeNumber,
      @NonNull View viewSeparator) {
    // The root is the only view kept in a private field. Every other view is public, so callers
    // reach those views directly and reach the root through getRoot.
    this.rootView = rootView;
    this.additionalAction = additionalAction;
    this.checkboxSelect = checkboxSelect;
    this.containerAction = containerAction;
    this.containerActionAddModule = containerActionAddModule;
    this.containerActionClose = containerActionClose;
    this.containerActionMore = containerActionMore;
    this.containerBarcode = containerBarcode;
    this.containerExistingFarPhoto = containerExistingFarPhoto;
    this.containerExistingFarPhotoMessage = containerExistingFarPhotoMessage;
    this.containerExistingNearPhoto = containerExistingNearPhoto;
    this.containerExistingNearPhotoMessage = containerExistingNearPhotoMessage;
    this.containerExistingPhoto = containerExistingPhoto;
    this.containerExpandable = containerExpandable;
    this.containerHeader = containerHeader;
    this.containerHeaderDetailButton = containerHeaderDetailButton;
    this.containerImageFar = containerImageFar;
    this.containerImageFarMessage = containerImageFarMessage;
    this.containerImageFarMessageIcon = containerImageFarMessageIcon;
    this.containerImageNear = containerImageNear;
    this.containerImageNearMessage = containerImageNearMessage;
    this.containerImageNearMessageIcon = containerImageNearMessageIcon;
    this.containerLabel = containerLabel;
    this.containerLabelChildCount = containerLabelChildCount;
    this.containerLabelMapNe = containerLabelMapNe;
    this.containerLastFarPhotoMessageCircle = containerLastFarPhotoMessageCircle;
    this.containerLastNearPhotoMessageCircle = containerLastNearPhotoMessageCircle;
    this.containerMainInfo = containerMainInfo;
    this.containerNeText = containerNeText;
    this.containerSyncIndicator = containerSyncIndicator;
    this.containerTakePhoto = containerTakePhoto;
    this.edittextLocation = edittextLocation;
    this.edittextMaterialGroup = edittextMaterialGroup;
    this.edittextNeName = edittextNeName;
    this.edittextNeStatus = edittextNeStatus;
    this.edittextNote = edittextNote;
    this.edittextQuantity = edittextQuantity;
    this.evidenceNoteContainer = evidenceNoteContainer;
    this.formLayout = formLayout;
    this.groupMaterialGroupContainer = groupMaterialGroupContainer;
    this.groupNoteContainer = groupNoteContainer;
    this.groupQuantityContainer = groupQuantityContainer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.imageEditLocation = imageEditLocation;
    this.imageEditMaterialGroup = imageEditMaterialGroup;
    this.imageEditNeName = imageEditNeName;
    this.imageEditNeStatus = imageEditNeStatus;
    this.imageEditNote = imageEditNote;
    this.imageEditQuantity = imageEditQuantity;
    this.imageExistingFarPhoto = imageExistingFarPhoto;
    this.imageExistingNearPhoto = imageExistingNearPhoto;
    this.imageFar = imageFar;
    this.imageHeaderDetailVisibilityIndicator = imageHeaderDetailVisibilityIndicator;
    this.imageImageFarIcon = imageImageFarIcon;
    this.imageImageNearIcon = imageImageNearIcon;
    this.imageLastFarPhotoMessageCircle = imageLastFarPhotoMessageCircle;
    this.imageLastNearPhotoMessageCircle = imageLastNearPhotoMessageCircle;
    this.imageMainIcon = imageMainIcon;
    this.imageNear = imageNear;
    this.imagePrintQr = imagePrintQr;
    this.imageSyncIndicator = imageSyncIndicator;
    this.linearLayout1 = linearLayout1;
    this.listAsset = listAsset;
    this.messageLayout = messageLayout;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
    // These two fields take the views that bind found under the physical_check ids. They are
    // passed in the same positions, between messageTitle and progressbarImageFar, in both the
    // parameter list and bind's call.
    this.vellaRioGroupLocationContainer = vellaRioGroupLocationContainer;
    this.vellaRioGroupPhotosContainer = vellaRioGroupPhotosContainer;
    this.progressbarImageFar = progressbarImageFar;
    this.progressbarImageNear = progressbarImageNear;
    this.rejectionNoteContainer = rejectionNoteContainer;
    this.rejectionNoteText = rejectionNoteText;
    this.textBarcode = textBarcode;
    this.textChildCount = textChildCount;
    this.textEvidenceNote = textEvidenceNote;
    this.textExistingFarPhotoMessage = textExistingFarPhotoMessage;
    this.textHeaderDetail = textHeaderDetail;
    this.textImageFarMessage = textImageFarMessage;
    this.textImageNearMessage = textImageNearMessage;
    this.textLastNearPhotoMessage = textLastNearPhotoMessage;
    this.textMapNe = textMapNe;
    this.textNeId = textNeId;
    this.textNeIdTarget = textNeIdTarget;
    this.textTitle = textTitle;
    this.textTitleLocation = textTitleLocation;
    this.textTitleMaterialGroup = textTitleMaterialGroup;
    this.textTitleNeId = textTitleNeId;
    this.textTitleNeIdTarget = textTitleNeIdTarget;
    this.textTitleNeName = textTitleNeName;
    this.textTitleNeStatus = textTitleNeStatus;
    this.textTitleNote = textTitleNote;
    this.textTitleQuantity = textTitleQuantity;
    this.textWarningLocation = textWarningLocation;
    this.textWarningMaterialGroup = textWarningMaterialGroup;
    this.textWarningNeName = textWarningNeName;
    this.textWarningNeStatus = textWarningNeStatus;
    this.textWarningNote = textWarningNote;
    this.textWarningQuantity = textWarningQuantity;
    this.tvBarcodeNumber = tvBarcodeNumber;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the CardView that bind was given, the same object on every call. All other bound views
   * are its descendants, because bind searched only below it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree of LayoutIds.fragment_asset_selection_grouped_list and binds it in one
   * step. With attachToParent false the new root comes back unattached, and parent, if given, only
   * shapes its layout params. With attachToParent true, parent must be non-null because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentCyreTorGroupedListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. With true, LayoutInflater.inflate returns the
    // parent instead of the new root, and bind must receive the layout's own root so that it can
    // cast it to CardView and search below it.
    View root = inflater.inflate(LayoutIds.fragment_asset_selection_grouped_list, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child and keeps the layout params that the
      // inflater made from parent when the view was inflated.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root is already in the
    // parent. A caller that catches the exception is left with that view attached.
    return bind(root);
  }

  /**
   * Turns an already built view tree into a binding. rootView must be the CardView at the top of
   * this layout, whether inflate produced it or the caller built it another way. bind either
   * returns a binding whose every field is non-null or throws, so callers never see a partly
   * filled binding.
   */
  @NonNull
  public static FragmentCyreTorGroupedListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The label and the later local String share the name missingId. Java keeps labels and
    // variables in separate namespaces, so the break targets this block while the later
    // declaration is an ordinary local.
    missingId: {
      // id is overwritten before every lookup, so whichever lookup fails, id still holds the
      // constant just searched for when control jumps out of the block. For example, if
      // additional_action is present but checkbox_select is not, id holds ViewIds.checkbox_select
      // at the break, and that is the name reported.
      id = ViewIds.additional_action;
      // findChildViewById searches among the descendants of rootView. Its generic return type is
      // inferred from the local's declared type, so the cast to LinearLayout is checked at this
      // assignment.
      LinearLayout additionalAction = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole lookup at once, and later ids are not searched. The lookups
      // run in order of id name, so when several views are missing only the first by that order is
      // named. For example, with both checkbox_select and view_separator absent, only
      // checkbox_select appears in the message.
      if (additionalAction == null) {
        break missingId;
      }

      id = ViewIds.checkbox_select;
      AppCompatCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = ViewIds.container_action;
      LinearLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = ViewIds.container_action_add_module;
      LinearLayout containerActionAddModule = ViewBindings.findChildViewById(rootView, id);
      if (containerActionAddModule == null) {
        break missingId;
      }

      id = ViewIds.container_action_close;
      LinearLayout containerActionClose = ViewBindings.findChildViewById(rootView, id);
      if (containerActionClose == null) {
        break missingId;
      }

      id = ViewIds.container_action_more;
      LinearLayout containerActionMore = ViewBindings.findChildViewById(rootView, id);
      if (containerActionMore == null) {
        break missingId;
      }

      id = ViewIds.container_barcode;
      LinearLayout containerBarcode = ViewBindings.findChildViewById(rootView, id);
      if (containerBarcode == null) {
        break missingId;
      }

      id = ViewIds.container_existing_far_photo;
      LinearLayout containerExistingFarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerExistingFarPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_existing_far_photo_message;
      LinearLayout containerExistingFarPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerExistingFarPhotoMessage == null) {
        break missingId;
      }

      id = ViewIds.container_existing_near_photo;
      LinearLayout containerExistingNearPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerExistingNearPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_existing_near_photo_message;
      LinearLayout containerExistingNearPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerExistingNearPhotoMessage == null) {
        break missingId;
      }

      id = ViewIds.container_existing_photo;
      LinearLayout containerExistingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerExistingPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_expandable;
      // A view at container_expandable that is not an ExpandableLayout does not yield null. It
      // throws ClassCastException here, and that exception leaves bind directly without the
      // missing-id message.
      ExpandableLayout containerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandable == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.container_header_detail_button;
      // This id is looked up as RelativeLayout, not LinearLayout like its neighbours. Changing its
      // container class in the layout requires changing this local, the constructor parameter and
      // the field.
      RelativeLayout containerHeaderDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (containerHeaderDetailButton == null) {
        break missingId;
      }

      id = ViewIds.container_image_far;
      LinearLayout containerImageFar = ViewBindings.findChildViewById(rootView, id);
      if (containerImageFar == null) {
        break missingId;
      }

      id = ViewIds.container_image_far_message;
      LinearLayout containerImageFarMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerImageFarMessage == null) {
        break missingId;
      }

      id = ViewIds.container_image_far_message_icon;
      LinearLayout containerImageFarMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerImageFarMessageIcon == null) {
        break missingId;
      }

      id = ViewIds.container_image_near;
      LinearLayout containerImageNear = ViewBindings.findChildViewById(rootView, id);
      if (containerImageNear == null) {
        break missingId;
      }

      id = ViewIds.container_image_near_message;
      LinearLayout containerImageNearMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerImageNearMessage == null) {
        break missingId;
      }

      id = ViewIds.container_image_near_message_icon;
      LinearLayout containerImageNearMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerImageNearMessageIcon == null) {
        break missingId;
      }

      id = ViewIds.container_label;
      LinearLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = ViewIds.container_label_child_count;
      LinearLayout containerLabelChildCount = ViewBindings.findChildViewById(rootView, id);
      if (containerLabelChildCount == null) {
        break missingId;
      }

      id = ViewIds.container_label_map_ne;
      LinearLayout containerLabelMapNe = ViewBindings.findChildViewById(rootView, id);
      if (containerLabelMapNe == null) {
        break missingId;
      }

      id = ViewIds.container_last_far_photo_message_circle;
      LinearLayout containerLastFarPhotoMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (containerLastFarPhotoMessageCircle == null) {
        break missingId;
      }

      id = ViewIds.container_last_near_photo_message_circle;
      LinearLayout containerLastNearPhotoMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (containerLastNearPhotoMessageCircle == null) {
        break missingId;
      }

      id = ViewIds.container_main_info;
      LinearLayout containerMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMainInfo == null) {
        break missingId;
      }

      id = ViewIds.container_ne_text;
      LinearLayout containerNeText = ViewBindings.findChildViewById(rootView, id);
      if (containerNeText == null) {
        break missingId;
      }

      id = ViewIds.container_sync_indicator;
      LinearLayout containerSyncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerSyncIndicator == null) {
        break missingId;
      }

      id = ViewIds.container_take_photo;
      LinearLayout containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = ViewIds.edittext_location;
      // The MaterialEditText lookups start here. Each needs that library's widget, or a subclass,
      // at its id.
      MaterialEditText edittextLocation = ViewBindings.findChildViewById(rootView, id);
      if (edittextLocation == null) {
        break missingId;
      }

      id = ViewIds.edittext_material_group;
      MaterialEditText edittextMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (edittextMaterialGroup == null) {
        break missingId;
      }

      id = ViewIds.edittext_ne_name;
      MaterialEditText edittextNeName = ViewBindings.findChildViewById(rootView, id);
      if (edittextNeName == null) {
        break missingId;
      }

      id = ViewIds.edittext_ne_status;
      MaterialEditText edittextNeStatus = ViewBindings.findChildViewById(rootView, id);
      if (edittextNeStatus == null) {
        break missingId;
      }

      id = ViewIds.edittext_note;
      MaterialEditText edittextNote = ViewBindings.findChildViewById(rootView, id);
      if (edittextNote == null) {
        break missingId;
      }

      id = ViewIds.edittext_quantity;
      MaterialEditText edittextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edittextQuantity == null) {
        break missingId;
      }

      id = ViewIds.evidence_note_container;
      LinearLayout evidenceNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (evidenceNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.form_layout;
      RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.group_material_group_container;
      LinearLayout groupMaterialGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupMaterialGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.group_note_container;
      LinearLayout groupNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.group_quantity_container;
      LinearLayout groupQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupQuantityContainer == null) {
        break missingId;
      }

      id = ViewIds.icon;
      // A plain ImageView at ViewIds.icon is found, so it is not null and never reaches the break.
      // It fails this assignment's cast instead, because the local requires AppCompatImageView.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      // This CardView lookup is separate from the cast of rootView at the end of bind. A nested
      // card here has no bearing on whether the root is a CardView.
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.image_edit_location;
      ImageView imageEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageEditLocation == null) {
        break missingId;
      }

      id = ViewIds.image_edit_material_group;
      ImageView imageEditMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageEditMaterialGroup == null) {
        break missingId;
      }

      id = ViewIds.image_edit_ne_name;
      ImageView imageEditNeName = ViewBindings.findChildViewById(rootView, id);
      if (imageEditNeName == null) {
        break missingId;
      }

      id = ViewIds.image_edit_ne_status;
      ImageView imageEditNeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageEditNeStatus == null) {
        break missingId;
      }

      id = ViewIds.image_edit_note;
      ImageView imageEditNote = ViewBindings.findChildViewById(rootView, id);
      if (imageEditNote == null) {
        break missingId;
      }

      id = ViewIds.image_edit_quantity;
      ImageView imageEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (imageEditQuantity == null) {
        break missingId;
      }

      id = ViewIds.image_existing_far_photo;
      ImageView imageExistingFarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageExistingFarPhoto == null) {
        break missingId;
      }

      id = ViewIds.image_existing_near_photo;
      ImageView imageExistingNearPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageExistingNearPhoto == null) {
        break missingId;
      }

      id = ViewIds.image_far;
      ImageView imageFar = ViewBindings.findChildViewById(rootView, id);
      if (imageFar == null) {
        break missingId;
      }

      id = ViewIds.image_header_detail_visibility_indicator;
      ImageView imageHeaderDetailVisibilityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderDetailVisibilityIndicator == null) {
        break missingId;
      }

      id = ViewIds.image_image_far_icon;
      ImageView imageImageFarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageImageFarIcon == null) {
        break missingId;
      }

      id = ViewIds.image_image_near_icon;
      ImageView imageImageNearIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageImageNearIcon == null) {
        break missingId;
      }

      id = ViewIds.image_last_far_photo_message_circle;
      ImageView imageLastFarPhotoMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageLastFarPhotoMessageCircle == null) {
        break missingId;
      }

      id = ViewIds.image_last_near_photo_message_circle;
      ImageView imageLastNearPhotoMessageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageLastNearPhotoMessageCircle == null) {
        break missingId;
      }

      id = ViewIds.image_main_icon;
      ImageView imageMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMainIcon == null) {
        break missingId;
      }

      id = ViewIds.image_near;
      ImageView imageNear = ViewBindings.findChildViewById(rootView, id);
      if (imageNear == null) {
        break missingId;
      }

      id = ViewIds.image_print_qr;
      ImageView imagePrintQr = ViewBindings.findChildViewById(rootView, id);
      if (imagePrintQr == null) {
        break missingId;
      }

      id = ViewIds.image_sync_indicator;
      ImageView imageSyncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageSyncIndicator == null) {
        break missingId;
      }

      id = ViewIds.linearlayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.list_asset;
      AnimatedExpandableListView listAsset = ViewBindings.findChildViewById(rootView, id);
      if (listAsset == null) {
        break missingId;
      }

      id = ViewIds.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = ViewIds.message_subtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = ViewIds.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The local named vellaRioGroupLocationContainer is filled from this physical_check id.
      // Because the lookups follow id names, this lookup and the next one sit between
      // message_title and progressbar_image_far.
      id = ViewIds.physical_check_group_location_container;
      LinearLayout vellaRioGroupLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioGroupLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.physical_check_group_photos_container;
      LinearLayout vellaRioGroupPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioGroupPhotosContainer == null) {
        break missingId;
      }

      id = ViewIds.progressbar_image_far;
      ProgressBar progressbarImageFar = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImageFar == null) {
        break missingId;
      }

      id = ViewIds.progressbar_image_near;
      ProgressBar progressbarImageNear = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImageNear == null) {
        break missingId;
      }

      id = ViewIds.rejection_note_container;
      LinearLayout rejectionNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_note_text;
      TextView rejectionNoteText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteText == null) {
        break missingId;
      }

      id = ViewIds.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = ViewIds.text_child_count;
      TextView textChildCount = ViewBindings.findChildViewById(rootView, id);
      if (textChildCount == null) {
        break missingId;
      }

      id = ViewIds.text_evidence_note;
      TextView textEvidenceNote = ViewBindings.findChildViewById(rootView, id);
      if (textEvidenceNote == null) {
        break missingId;
      }

      id = ViewIds.text_existing_far_photo_message;
      TextView textExistingFarPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textExistingFarPhotoMessage == null) {
        break missingId;
      }

      id = ViewIds.text_header_detail;
      TextView textHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDetail == null) {
        break missingId;
      }

      id = ViewIds.text_image_far_message;
      TextView textImageFarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textImageFarMessage == null) {
        break missingId;
      }

      id = ViewIds.text_image_near_message;
      TextView textImageNearMessage = ViewBindings.findChildViewById(rootView, id);
      if (textImageNearMessage == null) {
        break missingId;
      }

      id = ViewIds.text_last_near_photo_message;
      TextView textLastNearPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastNearPhotoMessage == null) {
        break missingId;
      }

      id = ViewIds.text_map_ne;
      TextView textMapNe = ViewBindings.findChildViewById(rootView, id);
      if (textMapNe == null) {
        break missingId;
      }

      id = ViewIds.text_ne_id;
      TextView textNeId = ViewBindings.findChildViewById(rootView, id);
      if (textNeId == null) {
        break missingId;
      }

      id = ViewIds.text_ne_id_target;
      TextView textNeIdTarget = ViewBindings.findChildViewById(rootView, id);
      if (textNeIdTarget == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.text_title_location;
      TextView textTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLocation == null) {
        break missingId;
      }

      id = ViewIds.text_title_material_group;
      TextView textTitleMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMaterialGroup == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_id;
      TextView textTitleNeId = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeId == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_id_target;
      TextView textTitleNeIdTarget = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeIdTarget == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_name;
      TextView textTitleNeName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeName == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_status;
      TextView textTitleNeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeStatus == null) {
        break missingId;
      }

      id = ViewIds.text_title_note;
      TextView textTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNote == null) {
        break missingId;
      }

      id = ViewIds.text_title_quantity;
      TextView textTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textTitleQuantity == null) {
        break missingId;
      }

      id = ViewIds.text_warning_location;
      TextView textWarningLocation = ViewBindings.findChildViewById(rootView, id);
      if (textWarningLocation == null) {
        break missingId;
      }

      id = ViewIds.text_warning_material_group;
      TextView textWarningMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (textWarningMaterialGroup == null) {
        break missingId;
      }

      id = ViewIds.text_warning_ne_name;
      TextView textWarningNeName = ViewBindings.findChildViewById(rootView, id);
      if (textWarningNeName == null) {
        break missingId;
      }

      id = ViewIds.text_warning_ne_status;
      TextView textWarningNeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textWarningNeStatus == null) {
        break missingId;
      }

      id = ViewIds.text_warning_note;
      TextView textWarningNote = ViewBindings.findChildViewById(rootView, id);
      if (textWarningNote == null) {
        break missingId;
      }

      id = ViewIds.text_warning_quantity;
      TextView textWarningQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textWarningQuantity == null) {
        break missingId;
      }

      id = ViewIds.tv_barcode_number;
      TextView tvBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      id = ViewIds.view_separator;
      // The last lookup. Reaching the return below means every id above was found and matched its
      // declared type.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView is cast here, after all child lookups, so a root that is not a CardView still
      // runs every search before it fails with ClassCastException. The arguments must stay in the
      // constructor's parameter order: the compiler catches a wrong type, but not two swapped
      // views of the same type.
      return new FragmentCyreTorGroupedListBinding((CardView) rootView, additionalAction,
          checkboxSelect, containerAction, containerActionAddModule, containerActionClose,
          containerActionMore, containerBarcode, containerExistingFarPhoto,
          containerExistingFarPhotoMessage, containerExistingNearPhoto,
          containerExistingNearPhotoMessage, containerExistingPhoto, containerExpandable,
          containerHeader, containerHeaderDetailButton, containerImageFar, containerImageFarMessage,
          containerImageFarMessageIcon, containerImageNear, containerImageNearMessage,
          containerImageNearMessageIcon, containerLabel, containerLabelChildCount,
          containerLabelMapNe, containerLastFarPhotoMessageCircle,
          containerLastNearPhotoMessageCircle, containerMainInfo, containerNeText,
          containerSyncIndicator, containerTakePhoto, edittextLocation, edittextMaterialGroup,
          edittextNeName, edittextNeStatus, edittextNote, edittextQuantity,
          evidenceNoteContainer, formLayout, groupMaterialGroupContainer, groupNoteContainer,
          groupQuantityContainer, icon, iconContainer, imageEditLocation, imageEditMaterialGroup,
          imageEditNeName, imageEditNeStatus, imageEditNote, imageEditQuantity,
          imageExistingFarPhoto, imageExistingNearPhoto, imageFar,
          imageHeaderDetailVisibilityIndicator, imageImageFarIcon, imageImageNearIcon,
          imageLastFarPhotoMessageCircle, imageLastNearPhotoMessageCircle, imageMainIcon,
          imageNear, imagePrintQr, imageSyncIndicator, linearLayout1, listAsset, messageLayout,
          messageSubtitle, messageTitle, vellaRioGroupLocationContainer,
          vellaRioGroupPhotosContainer, progressbarImageFar, progressbarImageNear,
          rejectionNoteContainer, rejectionNoteText, textBarcode, textChildCount,
          textEvidenceNote, textExistingFarPhotoMessage, textHeaderDetail, textImageFarMessage,
          textImageNearMessage, textLastNearPhotoMessage, textMapNe, textNeId, textNeIdTarget,
          textTitle, textTitleLocation, textTitleMaterialGroup, textTitleNeId,
          textTitleNeIdTarget, textTitleNeName, textTitleNeStatus, textTitleNote,
          textTitleQuantity, textWarningLocation, textWarningMaterialGroup, textWarningNeName,
          textWarningNeStatus, textWarningNote, textWarningQuantity, tvBarcodeNumber,
          viewSeparator);
    }
    // Reached only through a break, since the block returns otherwise. getResourceName gives the
    // full resource name in package:type/entry form for the id left by the failing lookup, so the
    // message names the layout element that was not found. If id is not a known resource,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message is the fixed prefix followed by that full name. For example, it ends in
    // id/checkbox_select when that view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
