/*
 * Binds a LinearLayout-rooted bottom-sheet layout and exposes each of its 42 required child views
 * as a typed final field, so callers reach them without lookups of their own. An instance is built
 * in one of two ways. The inflate method builds the view tree and hands its root to bind, or bind
 * is called directly on a tree that is already inflated. bind resolves every child by ID in a
 * fixed order and calls the private constructor only after all of them are found. After
 * construction the root and all fields are assigned once and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final and with a private constructor, so bind is the only way to obtain an instance, and every
 * instance that exists has passed all 42 null checks.
 */
public final class BottomSheetNewNeDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; a root of any
   * other class fails in bind with ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names in the activityVellaRio group differ from the IDs they are looked up by in bind,
   * which use the activity_physical_check prefix, so trace a field back to the layout by its
   * ViewIds constant, not its name.
   */
  @NonNull
  public final LinearLayout activityVellaRioChildDynamicField;

  @NonNull
  public final TextView activityVellaRioChildLocLabel;

  @NonNull
  public final RelativeLayout activityVellaRioChildLocLayout;

  @NonNull
  public final TextView activityVellaRioChildLocNotify;

  @NonNull
  public final TextView activityVellaRioChildNeId;

  @NonNull
  public final TextView activityVellaRioChildNeNameNotify;

  @NonNull
  public final TextView activityVellaRioChildOwnershipLabel;

  @NonNull
  public final RelativeLayout activityVellaRioChildOwnershipLayout;

  @NonNull
  public final TextView activityVellaRioChildOwnershipNotify;

  @NonNull
  public final LinearLayout activityVellaRioChildPhotoBtn;

  @NonNull
  public final LinearLayout activityVellaRioChildSectionLocation;

  @NonNull
  public final LinearLayout activityVellaRioChildSectionPhoto;

  @NonNull
  public final LinearLayout activityVellaRioContainerField;

  @NonNull
  public final LinearLayout activityVellaRioContainerNeId;

  @NonNull
  public final LinearLayout activityVellaRioContainerNeName;

  /**
   * activityStatus is looked up by the ID activity_status, which has no activity_physical_check
   * prefix even though it sits next to that group here.
   */
  @NonNull
  public final LinearLayout activityStatus;

  /**
   * Like every field in this class, the container references below are non-null once the
   * constructor has run, because bind throws instead of returning when any lookup comes back null.
   */
  @NonNull
  public final LinearLayout containerButtonLocation;

  @NonNull
  public final LinearLayout containerButtonStatus;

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
  public final LinearLayout containerListNe;

  @NonNull
  public final LinearLayout containerNe;

  @NonNull
  public final LinearLayout containerNeName;

  /**
   * The three text inputs are held as MaterialEditText, so bind only succeeds when the views under
   * these IDs are of that class or a subclass.
   */
  @NonNull
  public final MaterialEditText editTextNeName;

  @NonNull
  public final MaterialEditText editTextStatus;

  @NonNull
  public final MaterialEditText edittextLocation;

  /**
   * The far and near sides mirror each other field for field: an image, an icon image, a progress
   * bar, a message text and the containers declared above.
   */
  @NonNull
  public final ImageView imageFar;

  @NonNull
  public final ImageView imageImageFarIcon;

  @NonNull
  public final ImageView imageImageNearIcon;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final TextView messageSearchItemDesc;

  @NonNull
  public final LinearLayout messageSearchItemLayout;

  @NonNull
  public final ProgressBar progressbarImageFar;

  @NonNull
  public final ProgressBar progressbarImageNear;

  /**
   * Only the RecyclerView reference is held; nothing in this class sets an adapter on it, so it
   * shows items only after the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvNeCatalog;

  @NonNull
  public final TextView textImageFarMessage;

  @NonNull
  public final TextView textImageNearMessage;

  @NonNull
  public final TextView textNeCatalogName;

  /**
   * Reached only from bind, after every argument has been found non-null with the declared type;
   * the arguments are stored as given, without further checks.
   */
  private BottomSheetNewNeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVellaRioChildDynamicField,
      @NonNull TextView activityVellaRioChildLocLabel,
      @NonNull RelativeLayout activityVellaRioChildLocLayout,
      @NonNull TextView activityVellaRioChildLocNotify,
      @NonNull TextView activityVellaRioChildNeId,
      @NonNull TextView activityVellaRioChildNeNameNotify,
      @NonNull TextView activityVellaRioChildOwnershipLabel,
      @NonNull RelativeLayout activityVellaRioChildOwnershipLayout,
      @NonNull TextView activityVellaRioChildOwnershipNotify,
      @NonNull LinearLayout activityVellaRioChildPhotoBtn,
      @NonNull LinearLayout activityVellaRioChildSectionLocation,
      @NonNull LinearLayout activityVellaRioChildSectionPhoto,
      @NonNull LinearLayout activityVellaRioContainerField,
      @NonNull LinearLayout activityVellaRioContainerNeId,
      @NonNull LinearLayout activityVellaRioContainerNeName,
      @NonNull LinearLayout activityStatus, @NonNull LinearLayout containerButtonLocation,
      @NonNull LinearLayout containerButtonStatus, @NonNull LinearLayout containerImageFar,
      @NonNull LinearLayout containerImageFarMessage,
      @NonNull LinearLayout containerImageFarMessageIcon,
      @NonNull LinearLayout containerImageNear,
      @NonNull LinearLayout containerImageNearMessage,
      @NonNull LinearLayout containerImageNearMessageIcon, @NonNull LinearLayout containerListNe,
      @NonNull LinearLayout containerNe, @NonNull LinearLayout containerNeName,
      @NonNull MaterialEditText editTextNeName, @NonNull MaterialEditText editTextStatus,
      @NonNull MaterialEditText edittextLocation, @NonNull ImageView imageFar,
      @NonNull ImageView imageImageFarIcon, @NonNull ImageView imageImageNearIcon,
      @NonNull ImageView imageNear, @NonNull TextView messageSearchItemDesc,
      @NonNull LinearLayout messageSearchItemLayout, @NonNull ProgressBar progressbarImageFar,
      @NonNull ProgressBar progressbarImageNear, @NonNull RecyclerView rvNeCatalog,
      @NonNull TextView textImageFarMessage, @NonNull TextView textImageNearMessage,
      @NonNull TextView textNeCatalogName) {
    this.rootView = rootView;
    this.activityVellaRioChildDynamicField = activityVellaRioChildDynamicField;
    this.activityVellaRioChildLocLabel = activityVellaRioChildLocLabel;
    this.activityVellaRioChildLocLayout = activityVellaRioChildLocLayout;
    this.activityVellaRioChildLocNotify = activityVellaRioChildLocNotify;
    this.activityVellaRioChildNeId = activityVellaRioChildNeId;
    this.activityVellaRioChildNeNameNotify = activityVellaRioChildNeNameNotify;
    this.activityVellaRioChildOwnershipLabel = activityVellaRioChildOwnershipLabel;
    this.activityVellaRioChildOwnershipLayout = activityVellaRioChildOwnershipLayout;
    this.activityVellaRioChildOwnershipNotify = activityVellaRioChildOwnershipNotify;
    this.activityVellaRioChildPhotoBtn = activityVellaRioChildPhotoBtn;
    this.activityVellaRioChildSectionLocation = activityVellaRioChildSectionLocation;
    this.activityVellaRioChildSectionPhoto = activityVellaRioChildSectionPhoto;
    this.activityVellaRioContainerField = activityVellaRioContainerField;
    this.activityVellaRioContainerNeId = activityVellaRioContainerNeId;
    this.activityVellaRioContainerNeName = activityVellaRioContainerNeName;
    this.activityStatus = activityStatus;
    this.containerButtonLocation = containerButtonLocation;
    this.containerButtonStatus = containerButtonStatus;
    this.containerImageFar = containerImageFar;
    this.containerImageFarMessage = containerImageFarMessage;
    this.containerImageFarMessageIcon = containerImageFarMessageIcon;
    this.containerImageNear = containerImageNear;
    this.containerImageNearMessage = containerImageNearMessage;
    this.containerImageNearMessageIcon = containerImageNearMessageIcon;
    this.containerListNe = containerListNe;
    this.containerNe = containerNe;
    this.containerNeName = containerNeName;
    this.editTextNeName = editTextNeName;
    this.editTextStatus = editTextStatus;
    this.edittextLocation = edittextLocation;
    this.imageFar = imageFar;
    this.imageImageFarIcon = imageImageFarIcon;
    this.imageImageNearIcon = imageImageNearIcon;
    this.imageNear = imageNear;
    this.messageSearchItemDesc = messageSearchItemDesc;
    this.messageSearchItemLayout = messageSearchItemLayout;
    this.progressbarImageFar = progressbarImageFar;
    this.progressbarImageNear = progressbarImageNear;
    this.rvNeCatalog = rvNeCatalog;
    this.textImageFarMessage = textImageFarMessage;
    this.textImageNearMessage = textImageNearMessage;
    this.textNeCatalogName = textNeCatalogName;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding this root to a parent or a dialog
   * carries the whole bound tree with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the attach branch
   * calls parent.addView without checking for null.
   */
  @NonNull
  public static BottomSheetNewNeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent then only supplies
    // layout parameters, and the return value stays the layout's own root. With attachToRoot true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(LayoutIds.bottom_sheet_new_ne_dialog, parent, false);
    // Adding the view by hand after inflation gives the same tree as inflating with attachToRoot
    // true, while root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a child is missing the exception comes after root has
    // already been added to parent, leaving the view in place with no binding returned.
    return bind(root);
  }

  /**
   * Runs 42 lookups in a fixed sequence through ViewBindings.findChildViewById, which searches the
   * descendants of rootView but not rootView itself. The first null result ends the walk, so at
   * most one missing ID is reported even when several views are absent.
   */
  @NonNull
  public static BottomSheetNewNeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the missing ID.
    int id;
    // id is written before each lookup and is left unchanged by the break, so after the block it
    // holds exactly the ID whose lookup returned null. Moving an assignment after its lookup would
    // make the message name the wrong view.
    missingId: {
      // First lookup: if activity_physical_check_child_dynamic_field is absent, the exception
      // names this ID even when every later view is also absent.
      id = ViewIds.activity_physical_check_child_dynamic_field;
      // The generic lookup result is cast to the declared local type on assignment, so a view with
      // this ID that is not a LinearLayout throws ClassCastException before the null check is
      // reached.
      LinearLayout activityVellaRioChildDynamicField = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildDynamicField == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_loc_label;
      TextView activityVellaRioChildLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildLocLabel == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_loc_layout;
      RelativeLayout activityVellaRioChildLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildLocLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_loc_notify;
      TextView activityVellaRioChildLocNotify = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildLocNotify == null) {
        break missingId;
      }

      // Lookups follow the field order, which is alphabetical by ID name; keeping the two in step
      // lets a reported ID be matched to its field and constructor argument by position.
      id = ViewIds.activity_physical_check_child_ne_id;
      TextView activityVellaRioChildNeId = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildNeId == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_ne_name_notify;
      TextView activityVellaRioChildNeNameNotify = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildNeNameNotify == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_ownership_label;
      TextView activityVellaRioChildOwnershipLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildOwnershipLabel == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_ownership_layout;
      RelativeLayout activityVellaRioChildOwnershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildOwnershipLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_ownership_notify;
      TextView activityVellaRioChildOwnershipNotify = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildOwnershipNotify == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_photo_btn;
      LinearLayout activityVellaRioChildPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildPhotoBtn == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_section_location;
      LinearLayout activityVellaRioChildSectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildSectionLocation == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_child_section_photo;
      LinearLayout activityVellaRioChildSectionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioChildSectionPhoto == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_container_field;
      LinearLayout activityVellaRioContainerField = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioContainerField == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_container_ne_id;
      LinearLayout activityVellaRioContainerNeId = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioContainerNeId == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_container_ne_name;
      LinearLayout activityVellaRioContainerNeName = ViewBindings.findChildViewById(rootView, id);
      if (activityVellaRioContainerNeName == null) {
        break missingId;
      }

      // activity_status sorts after every activity_physical_check ID, which is why it is looked up
      // here, between that group and the container IDs.
      id = ViewIds.activity_status;
      LinearLayout activityStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityStatus == null) {
        break missingId;
      }

      id = ViewIds.container_button_location;
      LinearLayout containerButtonLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonLocation == null) {
        break missingId;
      }

      id = ViewIds.container_button_status;
      LinearLayout containerButtonStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonStatus == null) {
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

      // For example, if container_image_far is present but container_image_near is not, the walk
      // passes this point for the far views and stops here, and the message names
      // container_image_near.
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

      id = ViewIds.container_list_ne;
      LinearLayout containerListNe = ViewBindings.findChildViewById(rootView, id);
      if (containerListNe == null) {
        break missingId;
      }

      id = ViewIds.container_ne;
      LinearLayout containerNe = ViewBindings.findChildViewById(rootView, id);
      if (containerNe == null) {
        break missingId;
      }

      id = ViewIds.container_ne_name;
      LinearLayout containerNeName = ViewBindings.findChildViewById(rootView, id);
      if (containerNeName == null) {
        break missingId;
      }

      // Lookups for the edit texts check only presence and type; their text, hints and any error
      // state come from the layout and are left untouched by bind.
      id = ViewIds.edit_text_ne_name;
      MaterialEditText editTextNeName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNeName == null) {
        break missingId;
      }

      id = ViewIds.edit_text_status;
      MaterialEditText editTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (editTextStatus == null) {
        break missingId;
      }

      id = ViewIds.edittext_location;
      MaterialEditText edittextLocation = ViewBindings.findChildViewById(rootView, id);
      if (edittextLocation == null) {
        break missingId;
      }

      id = ViewIds.image_far;
      ImageView imageFar = ViewBindings.findChildViewById(rootView, id);
      if (imageFar == null) {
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

      id = ViewIds.message_search_item_desc;
      TextView messageSearchItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchItemDesc == null) {
        break missingId;
      }

      id = ViewIds.message_search_item_layout;
      LinearLayout messageSearchItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchItemLayout == null) {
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

      // A view under rv_ne_catalog must be a RecyclerView or a subclass, or the assignment throws
      // ClassCastException instead of the missing-view exception.
      id = ViewIds.rv_ne_catalog;
      RecyclerView rvNeCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvNeCatalog == null) {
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

      // Last lookup: passing it means all 42 views exist with the declared types, and control
      // falls through to the return below instead of reaching the exception.
      id = ViewIds.text_ne_catalog_name;
      TextView textNeCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (textNeCatalogName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-LinearLayout root whose children
      // are all present fails here with ClassCastException, while one with a missing child fails
      // first with the NullPointerException below.
      return new BottomSheetNewNeDialogBinding((LinearLayout) rootView,
          activityVellaRioChildDynamicField, activityVellaRioChildLocLabel,
          activityVellaRioChildLocLayout, activityVellaRioChildLocNotify,
          activityVellaRioChildNeId, activityVellaRioChildNeNameNotify,
          activityVellaRioChildOwnershipLabel, activityVellaRioChildOwnershipLayout,
          activityVellaRioChildOwnershipNotify, activityVellaRioChildPhotoBtn,
          activityVellaRioChildSectionLocation, activityVellaRioChildSectionPhoto,
          activityVellaRioContainerField, activityVellaRioContainerNeId,
          activityVellaRioContainerNeName, activityStatus, containerButtonLocation,
          containerButtonStatus, containerImageFar, containerImageFarMessage,
          containerImageFarMessageIcon, containerImageNear, containerImageNearMessage,
          containerImageNearMessageIcon, containerListNe, containerNe, containerNeName,
          editTextNeName, editTextStatus, edittextLocation, imageFar, imageImageFarIcon,
          imageImageNearIcon, imageNear, messageSearchItemDesc, messageSearchItemLayout,
          progressbarImageFar, progressbarImageNear, rvNeCatalog, textImageFarMessage,
          textImageNearMessage, textNeCatalogName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing image_far yields a name ending in id/image_far.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat. Callers that catch this see only the first
    // missing ID in lookup order, because the walk stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
