/*
 * Binds one inflated row layout to typed references for each of its required child views, so
 * callers reach them through fields instead of repeated id lookups. inflate builds the view tree
 * from LayoutIds.item_asset_selection_list_item and hands its root to bind. bind looks up every id
 * among the root's descendants in a fixed order, stops at the first absent one and throws, and
 * otherwise passes every found view to the private constructor, which stores each in a final
 * field. The binding sets no content on any view and keeps no other state; callers either use
 * inflate, or call bind on a view that already holds the same ids.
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

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind, since the constructor is private; once construction finishes
 * every field is set to a non-null view, so holders of a binding can read any field without a null
 * check.
 */
public final class ItemNeGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout only after all
   * lookups succeed, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under additional_action. Like every field below, it is looked up by id among the root's
   * descendants and is always present, because bind throws instead of building a binding with a
   * gap.
   */
  @NonNull
  public final LinearLayout additionalAction;

  /**
   * findChildViewById assigns through an unchecked generic cast, so the view found under
   * checkbox_select must be an AppCompatCheckBox or a subclass; any other class surfaces as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  /**
   * Looked up separately from container_checked_eqp; the binding records nothing about whether one
   * view sits inside the other, so each reference is updated on its own.
   */
  @NonNull
  public final TextView checkedEqpTxt;

  @NonNull
  public final LinearLayout containerBarcode;

  @NonNull
  public final LinearLayout containerCheckedEqp;

  /**
   * ExpandableLayout from the cachapa expandable-layout library; the binding only stores the
   * reference, and any expanded or collapsed state lives in the view itself.
   */
  @NonNull
  public final ExpandableLayout containerExpandable;

  /**
   * One of two RelativeLayout fields, with vellaRioContainerLeft; if the layout changes this view
   * to another ViewGroup class, this type must change to match or the assignment in bind throws.
   */
  @NonNull
  public final RelativeLayout containerHeaderDetailButton;

  /**
   * The far and near fields form two parallel sets of container, message container, message icon
   * container, image, icon image, message text and progress bar, each under its own id, so a
   * change to one set's ids leaves the other set's lookups untouched.
   */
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
  public final LinearLayout containerNeName;

  @NonNull
  public final LinearLayout containerNeStatus;

  @NonNull
  public final LinearLayout containerTakePhoto;

  /**
   * MaterialEditText from the rengwuxian library. Each of the six edittext ids shares its suffix
   * with an image_edit_, a text_title_ and a text_warning_ id, but the binding keeps no link
   * between them, so pairing them is left to callers.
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

  /**
   * Only material group, note and quantity use group_ container ids; name and status use
   * container_ ids and location uses a physical_check id, so when tracing a field into the layout
   * follow the id used in bind rather than this naming pattern.
   */
  @NonNull
  public final LinearLayout groupMaterialGroupContainer;

  @NonNull
  public final LinearLayout groupNoteContainer;

  @NonNull
  public final LinearLayout groupQuantityContainer;

  /**
   * ViewIds.icon is a short, generic id; any descendant carrying it matches, and findChildViewById
   * returns the first match its search reaches.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * One of two CardView fields, with vellaRioBaseLayoutCardview; both are stored as CardView, so
   * the views under their ids must be CardView or a subclass.
   */
  @NonNull
  public final CardView iconContainer;

  /**
   * Typed as plain ImageView, so any ImageView subclass in the layout satisfies this lookup and
   * the other image_ lookups.
   */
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
  public final ImageView imageFar;

  /**
   * Bound independently of containerExpandable; nothing in the binding keeps this indicator in
   * step with the expandable's state.
   */
  @NonNull
  public final ImageView imageHeaderDetailVisibilityIndicator;

  @NonNull
  public final ImageView imageImageFarIcon;

  @NonNull
  public final ImageView imageImageNearIcon;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final ImageView imagePrintQr;

  @NonNull
  public final LinearLayout infoArea;

  /**
   * Looked up under an id with an activity_material prefix; it is the first id bind checks, so a
   * layout without it fails before any other id is tried.
   */
  @NonNull
  public final LinearLayout jobActionBtn;

  @NonNull
  public final ImageView jobActionIcon;

  /**
   * The constructor takes the vellaRio fields right after jobActionIcon, matching bind's lookup
   * order rather than the order of declarations here, apart from the two group containers that
   * come after infoArea.
   */
  @NonNull
  public final LinearLayout vellaRioActionContainer;

  @NonNull
  public final TextView vellaRioAssetName;

  @NonNull
  public final CardView vellaRioBaseLayoutCardview;

  @NonNull
  public final LinearLayout vellaRioBaseLayoutContainer;

  @NonNull
  public final LinearLayout vellaRioBtnAddModule;

  @NonNull
  public final LinearLayout vellaRioBtnOption;

  /**
   * The count layout and its text are separate lookups; the binding writes no text into
   * vellaRioChildCountTxt, so both visibility and content are up to callers.
   */
  @NonNull
  public final LinearLayout vellaRioChildCountLayout;

  @NonNull
  public final TextView vellaRioChildCountTxt;

  @NonNull
  public final RelativeLayout vellaRioContainerLeft;

  @NonNull
  public final LinearLayout vellaRioDeletedLayout;

  @NonNull
  public final TextView vellaRioDescription;

  /**
   * Declared among the vellaRio fields but looked up and passed after infoArea; its position in
   * the constructor's parameter list, not here, is what must match the call in bind.
   */
  @NonNull
  public final LinearLayout vellaRioGroupLocationContainer;

  @NonNull
  public final LinearLayout vellaRioGroupPhotosContainer;

  @NonNull
  public final ImageView vellaRioIconBottom;

  @NonNull
  public final LinearLayout vellaRioIconIndicatorLayout;

  @NonNull
  public final ImageView vellaRioIndicator;

  @NonNull
  public final LinearLayout vellaRioOfflineLayout;

  @NonNull
  public final TextView vellaRioOfflineTxt;

  @NonNull
  public final LinearLayout vellaRioStatusContainer;

  /**
   * The two progress bars are stored only; the binding does not link them to imageFar or
   * imageNear, so showing or hiding them is left to callers.
   */
  @NonNull
  public final ProgressBar progressbarImageFar;

  @NonNull
  public final ProgressBar progressbarImageNear;

  /**
   * textBarcode and tvBarcodeNumber are both TextViews under separate ids, text_barcode and
   * tv_barcode_number; writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textHeaderDetail;

  @NonNull
  public final TextView textImageFarMessage;

  @NonNull
  public final TextView textImageNearMessage;

  /**
   * Of the ne id views, only text_ne_id and text_title_ne_id are bound; unlike name and status
   * there is no edittext, edit image or warning lookup for it.
   */
  @NonNull
  public final TextView textNeId;

  @NonNull
  public final TextView textTitleLocation;

  @NonNull
  public final TextView textTitleMaterialGroup;

  @NonNull
  public final TextView textTitleNeId;

  @NonNull
  public final TextView textTitleNeName;

  @NonNull
  public final TextView textTitleNeStatus;

  @NonNull
  public final TextView textTitleNote;

  @NonNull
  public final TextView textTitleQuantity;

  /**
   * The text_warning_ views are plain TextViews found independently of the MaterialEditText fields
   * that share their suffix; showing a warning is a separate call on this view.
   */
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

  @NonNull
  public final TextView tvBarcodeNumber;

  /**
   * Parameters arrive in bind's lookup order, which differs from the declaration order above. Many
   * share a type such as LinearLayout or TextView, so two arguments swapped in the call in bind
   * still compile and silently store one view in the other's field; add any new view at the same
   * position in both lists.
   */
  private ItemNeGroupBinding(@NonNull LinearLayout root, @NonNull LinearLayout jobActionBtn,
      @NonNull ImageView jobActionIcon,
      @NonNull LinearLayout vellaRioActionContainer,
      @NonNull TextView vellaRioAssetName,
      @NonNull CardView vellaRioBaseLayoutCardview,
      @NonNull LinearLayout vellaRioBaseLayoutContainer,
      @NonNull LinearLayout vellaRioBtnAddModule,
      @NonNull LinearLayout vellaRioBtnOption,
      @NonNull LinearLayout vellaRioChildCountLayout,
      @NonNull TextView vellaRioChildCountTxt,
      @NonNull RelativeLayout vellaRioContainerLeft,
      @NonNull LinearLayout vellaRioDeletedLayout,
      @NonNull TextView vellaRioDescription, @NonNull ImageView vellaRioIconBottom,
      @NonNull LinearLayout vellaRioIconIndicatorLayout,
      @NonNull ImageView vellaRioIndicator, @NonNull LinearLayout vellaRioOfflineLayout,
      @NonNull TextView vellaRioOfflineTxt,
      @NonNull LinearLayout vellaRioStatusContainer,
      @NonNull LinearLayout additionalAction,
      @NonNull AppCompatCheckBox checkboxSelect, @NonNull TextView checkedEqpTxt,
      @NonNull LinearLayout containerBarcode, @NonNull LinearLayout containerCheckedEqp,
      @NonNull ExpandableLayout containerExpandable,
      @NonNull RelativeLayout containerHeaderDetailButton,
      @NonNull LinearLayout containerImageFar, @NonNull LinearLayout containerImageFarMessage,
      @NonNull LinearLayout containerImageFarMessageIcon,
      @NonNull LinearLayout containerImageNear, @NonNull LinearLayout containerImageNearMessage,
      @NonNull LinearLayout containerImageNearMessageIcon,
      @NonNull LinearLayout containerNeName, @NonNull LinearLayout containerNeStatus,
      @NonNull LinearLayout containerTakePhoto, @NonNull MaterialEditText edittextLocation,
      @NonNull MaterialEditText edittextMaterialGroup, @NonNull MaterialEditText edittextNeName,
      @NonNull MaterialEditText edittextNeStatus, @NonNull MaterialEditText edittextNote,
      @NonNull MaterialEditText edittextQuantity,
      @NonNull LinearLayout groupMaterialGroupContainer,
      @NonNull LinearLayout groupNoteContainer, @NonNull LinearLayout groupQuantityContainer,
      @NonNull AppCompatImageView icon, @NonNull CardView iconContainer,
      @NonNull ImageView imageEditLocation, @NonNull ImageView imageEditMaterialGroup,
      @NonNull ImageView imageEditNeName, @NonNull ImageView imageEditNeStatus,
      @NonNull ImageView imageEditNote, @NonNull ImageView imageEditQuantity,
      @NonNull ImageView imageFar, @NonNull ImageView imageHeaderDetailVisibilityIndicator,
      @NonNull ImageView imageImageFarIcon, @NonNull ImageView imageImageNearIcon,
      @NonNull ImageView imageNear, @NonNull ImageView imagePrintQr,
      @NonNull LinearLayout infoArea,
      @NonNull LinearLayout vellaRioGroupLocationContainer,
      @NonNull LinearLayout vellaRioGroupPhotosContainer,
      @NonNull ProgressBar progressbarImageFar, @NonNull ProgressBar progressbarImageNear,
      @NonNull TextView textBarcode, @NonNull TextView textHeaderDetail,
      @NonNull TextView textImageFarMessage, @NonNull TextView textImageNearMessage,
      @NonNull TextView textNeId, @NonNull TextView textTitleLocation,
      @NonNull TextView textTitleMaterialGroup, @NonNull TextView textTitleNeId,
      @NonNull TextView textTitleNeName, @NonNull TextView textTitleNeStatus,
      @NonNull TextView textTitleNote, @NonNull TextView textTitleQuantity,
      @NonNull TextView textWarningLocation, @NonNull TextView textWarningMaterialGroup,
      @NonNull TextView textWarningNeName, @NonNull TextView textWarningNeStatus,
      @NonNull TextView textWarningNote, @NonNull TextView textWarningQuantity,
      @NonNull TextView tvBarcodeNumber) {
    // Each assignment is by name, so the order of these lines has no effect; only the position in
    // the parameter list must agree with the call in bind.
    this.root = root;
    this.additionalAction = additionalAction;
    this.checkboxSelect = checkboxSelect;
    this.checkedEqpTxt = checkedEqpTxt;
    this.containerBarcode = containerBarcode;
    this.containerCheckedEqp = containerCheckedEqp;
    this.containerExpandable = containerExpandable;
    this.containerHeaderDetailButton = containerHeaderDetailButton;
    this.containerImageFar = containerImageFar;
    this.containerImageFarMessage = containerImageFarMessage;
    this.containerImageFarMessageIcon = containerImageFarMessageIcon;
    this.containerImageNear = containerImageNear;
    this.containerImageNearMessage = containerImageNearMessage;
    this.containerImageNearMessageIcon = containerImageNearMessageIcon;
    this.containerNeName = containerNeName;
    this.containerNeStatus = containerNeStatus;
    this.containerTakePhoto = containerTakePhoto;
    this.edittextLocation = edittextLocation;
    this.edittextMaterialGroup = edittextMaterialGroup;
    this.edittextNeName = edittextNeName;
    this.edittextNeStatus = edittextNeStatus;
    this.edittextNote = edittextNote;
    this.edittextQuantity = edittextQuantity;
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
    this.imageFar = imageFar;
    this.imageHeaderDetailVisibilityIndicator = imageHeaderDetailVisibilityIndicator;
    this.imageImageFarIcon = imageImageFarIcon;
    this.imageImageNearIcon = imageImageNearIcon;
    this.imageNear = imageNear;
    this.imagePrintQr = imagePrintQr;
    this.infoArea = infoArea;
    this.jobActionBtn = jobActionBtn;
    this.jobActionIcon = jobActionIcon;
    this.vellaRioActionContainer = vellaRioActionContainer;
    this.vellaRioAssetName = vellaRioAssetName;
    this.vellaRioBaseLayoutCardview = vellaRioBaseLayoutCardview;
    this.vellaRioBaseLayoutContainer = vellaRioBaseLayoutContainer;
    this.vellaRioBtnAddModule = vellaRioBtnAddModule;
    this.vellaRioBtnOption = vellaRioBtnOption;
    this.vellaRioChildCountLayout = vellaRioChildCountLayout;
    this.vellaRioChildCountTxt = vellaRioChildCountTxt;
    this.vellaRioContainerLeft = vellaRioContainerLeft;
    this.vellaRioDeletedLayout = vellaRioDeletedLayout;
    this.vellaRioDescription = vellaRioDescription;
    this.vellaRioIconBottom = vellaRioIconBottom;
    this.vellaRioIconIndicatorLayout = vellaRioIconIndicatorLayout;
    this.vellaRioIndicator = vellaRioIndicator;
    this.vellaRioOfflineLayout = vellaRioOfflineLayout;
    this.vellaRioOfflineTxt = vellaRioOfflineTxt;
    this.vellaRioStatusContainer = vellaRioStatusContainer;
    this.vellaRioGroupLocationContainer = vellaRioGroupLocationContainer;
    this.vellaRioGroupPhotosContainer = vellaRioGroupPhotosContainer;
    this.progressbarImageFar = progressbarImageFar;
    this.progressbarImageNear = progressbarImageNear;
    this.textBarcode = textBarcode;
    this.textHeaderDetail = textHeaderDetail;
    this.textImageFarMessage = textImageFarMessage;
    this.textImageNearMessage = textImageNearMessage;
    this.textNeId = textNeId;
    this.textTitleLocation = textTitleLocation;
    this.textTitleMaterialGroup = textTitleMaterialGroup;
    this.textTitleNeId = textTitleNeId;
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
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller attaches to a
   * hierarchy; this satisfies the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Creates a fresh view tree and binds it; because bind requires every id, the layout named in
   * the call must contain every view this class declares.
   */
  @NonNull
  public static ItemNeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout root rather than
    // parent, which is the view bind needs; passing parent anyway lets the inflater build the
    // root's layout params from parent's type, and with a null parent the root gets none.
    View root = inflater.inflate(LayoutIds.item_asset_selection_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so in the attach case a layout lacking a required view throws with
    // its root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry every id below, not only one from inflate; it builds
   * the binding only after all lookups succeed.
   */
  @NonNull
  public static ItemNeGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the message below can name it.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error path after
    // it, skipping the remaining lookups and the constructor call; the only normal exit from the
    // block is the return at its end.
    missingId: {
      // Lookups follow the alphabetical order of the id names and stop at the first absent id, so
      // a layout lacking several views reports only the earliest in this sequence; the next one
      // shows up only after that one is restored.
      id = ViewIds.activity_material_job_action_btn;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null rather than throwing when no descendant carries the id.
      LinearLayout jobActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (jobActionBtn == null) {
        break missingId;
      }

      id = ViewIds.activity_material_job_action_icon;
      ImageView jobActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobActionIcon == null) {
        break missingId;
      }

      // The vellaRio fields from here to the status container use ids with an
      // activity_physical_check prefix. vellaRioGroupLocationContainer and
      // vellaRioGroupPhotosContainer further down use a physical_check prefix. When tracing a
      // view into the layout, search by the id, not the field name.
      id = ViewIds.activity_physical_check_action_container;
      LinearLayout vellaRioActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioActionContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_asset_name;
      TextView vellaRioAssetName = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioAssetName == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_base_layout_cardview;
      CardView vellaRioBaseLayoutCardview = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioBaseLayoutCardview == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_base_layout_container;
      LinearLayout vellaRioBaseLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioBaseLayoutContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_btn_add_module;
      LinearLayout vellaRioBtnAddModule = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioBtnAddModule == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_btn_option;
      LinearLayout vellaRioBtnOption = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioBtnOption == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_count_layout;
      LinearLayout vellaRioChildCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioChildCountLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_count_txt;
      TextView vellaRioChildCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioChildCountTxt == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_container_left;
      RelativeLayout vellaRioContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioContainerLeft == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_deleted_layout;
      LinearLayout vellaRioDeletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioDeletedLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_description;
      TextView vellaRioDescription = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioDescription == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_icon_bottom;
      ImageView vellaRioIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioIconBottom == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_icon_indicator_layout;
      LinearLayout vellaRioIconIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioIconIndicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_indicator;
      ImageView vellaRioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioIndicator == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_offline_layout;
      LinearLayout vellaRioOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioOfflineLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_offline_txt;
      TextView vellaRioOfflineTxt = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioOfflineTxt == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_status_container;
      LinearLayout vellaRioStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioStatusContainer == null) {
        break missingId;
      }

      // From here the ids drop the activity_ prefixes; sorting by id name still holds, which is
      // why additional_action follows activity_physical_check_status_container.
      id = ViewIds.additional_action;
      LinearLayout additionalAction = ViewBindings.findChildViewById(rootView, id);
      if (additionalAction == null) {
        break missingId;
      }

      id = ViewIds.checkbox_select;
      AppCompatCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = ViewIds.checked_eqp_txt;
      TextView checkedEqpTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkedEqpTxt == null) {
        break missingId;
      }

      id = ViewIds.container_barcode;
      LinearLayout containerBarcode = ViewBindings.findChildViewById(rootView, id);
      if (containerBarcode == null) {
        break missingId;
      }

      id = ViewIds.container_checked_eqp;
      LinearLayout containerCheckedEqp = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckedEqp == null) {
        break missingId;
      }

      // A descendant is found by id whatever its visibility, so a collapsed or hidden view still
      // satisfies this lookup; it only has to exist in the tree.
      id = ViewIds.container_expandable;
      ExpandableLayout containerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandable == null) {
        break missingId;
      }

      id = ViewIds.container_header_detail_button;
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

      id = ViewIds.container_ne_name;
      LinearLayout containerNeName = ViewBindings.findChildViewById(rootView, id);
      if (containerNeName == null) {
        break missingId;
      }

      id = ViewIds.container_ne_status;
      LinearLayout containerNeStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerNeStatus == null) {
        break missingId;
      }

      id = ViewIds.container_take_photo;
      LinearLayout containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = ViewIds.edittext_location;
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

      // If the first descendant matching this generic id is not an AppCompatImageView or a
      // subclass, the assignment throws ClassCastException instead of breaking to the missing-view
      // path.
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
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

      id = ViewIds.info_area;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      // Placed here because physical_check sorts between info_area and progressbar_image_far, so
      // these two vellaRio fields are found after infoArea although the other vellaRio fields are
      // found near the start.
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

      id = ViewIds.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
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

      id = ViewIds.text_ne_id;
      TextView textNeId = ViewBindings.findChildViewById(rootView, id);
      if (textNeId == null) {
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

      // Last lookup; reaching the return below means every required id was found and no later
      // check can fail except the root cast.
      id = ViewIds.tv_barcode_number;
      TextView tvBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a layout lacking a view reports
      // the absent id instead of a cast failure. Arguments must keep the constructor's parameter
      // order, not the field order.
      return new ItemNeGroupBinding((LinearLayout) rootView, jobActionBtn, jobActionIcon,
          vellaRioActionContainer, vellaRioAssetName, vellaRioBaseLayoutCardview,
          vellaRioBaseLayoutContainer, vellaRioBtnAddModule, vellaRioBtnOption,
          vellaRioChildCountLayout, vellaRioChildCountTxt, vellaRioContainerLeft,
          vellaRioDeletedLayout, vellaRioDescription, vellaRioIconBottom,
          vellaRioIconIndicatorLayout, vellaRioIndicator, vellaRioOfflineLayout,
          vellaRioOfflineTxt, vellaRioStatusContainer, additionalAction, checkboxSelect,
          checkedEqpTxt, containerBarcode, containerCheckedEqp, containerExpandable,
          containerHeaderDetailButton, containerImageFar, containerImageFarMessage,
          containerImageFarMessageIcon, containerImageNear, containerImageNearMessage,
          containerImageNearMessageIcon, containerNeName, containerNeStatus, containerTakePhoto,
          edittextLocation, edittextMaterialGroup, edittextNeName, edittextNeStatus, edittextNote,
          edittextQuantity, groupMaterialGroupContainer, groupNoteContainer,
          groupQuantityContainer, icon, iconContainer, imageEditLocation, imageEditMaterialGroup,
          imageEditNeName, imageEditNeStatus, imageEditNote, imageEditQuantity, imageFar,
          imageHeaderDetailVisibilityIndicator, imageImageFarIcon, imageImageNearIcon, imageNear,
          imagePrintQr, infoArea, vellaRioGroupLocationContainer,
          vellaRioGroupPhotosContainer, progressbarImageFar, progressbarImageNear, textBarcode,
          textHeaderDetail, textImageFarMessage, textImageNearMessage, textNeId,
          textTitleLocation, textTitleMaterialGroup, textTitleNeId, textTitleNeName,
          textTitleNeStatus, textTitleNote, textTitleQuantity, textWarningLocation,
          textWarningMaterialGroup, textWarningNeName, textWarningNeStatus, textWarningNote,
          textWarningQuantity, tvBarcodeNumber);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName gives
    // the full package:type/entry name; for example, if container_expandable is absent, bind stops
    // at that lookup and the message ends with id/container_expandable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so callers of bind or inflate see
    // this type rather than a dedicated one; no binding object exists at this point, since the
    // constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
