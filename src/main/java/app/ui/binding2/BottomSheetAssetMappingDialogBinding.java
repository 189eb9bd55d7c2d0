/*
 * Holds typed references to the views of the asset mapping bottom sheet layout, so callers need
 * not look each one up by id. inflate builds the view tree from
 * LayoutIds.bottom_sheet_asset_mapping_dialog, adds it to a parent if asked, and hands the root to
 * bind. bind looks up every required child view in a fixed order and calls the private constructor
 * only when all are found. The constructor stores them in final fields. If any lookup fails, bind
 * throws a NullPointerException naming the first missing resource, so a binding object never holds
 * a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the layout file {@code bottom_sheet_asset_mapping_dialog.xml}.
 */
public final class BottomSheetAssetMappingDialogBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from the view given to bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The far image views form one group: container, message container, message icon container,
   * image, icon image, progress bar and message text. Each of them has a counterpart suffixed
   * Source, bound from the matching id ending in _source.
   */
  @NonNull
  public final LinearLayout containerImageFar;

  @NonNull
  public final LinearLayout containerImageFarMessage;

  @NonNull
  public final LinearLayout containerImageFarMessageIcon;

  @NonNull
  public final LinearLayout containerImageFarMessageIconSource;

  @NonNull
  public final LinearLayout containerImageFarMessageSource;

  @NonNull
  public final LinearLayout containerImageFarSource;

  /**
   * The near image views mirror the far group field for field, including the Source counterparts,
   * and are looked up from the corresponding near ids.
   */
  @NonNull
  public final LinearLayout containerImageNear;

  @NonNull
  public final LinearLayout containerImageNearMessage;

  @NonNull
  public final LinearLayout containerImageNearMessageIcon;

  @NonNull
  public final LinearLayout containerImageNearMessageIconSource;

  @NonNull
  public final LinearLayout containerImageNearMessageSource;

  @NonNull
  public final LinearLayout containerImageNearSource;

  /**
   * Unlike the image and photo containers, this container has no Source counterpart.
   */
  @NonNull
  public final LinearLayout containerMappingNe;

  /**
   * Paired with containerTakePhotoSource below, bound from the take_photo id and its _source
   * variant.
   */
  @NonNull
  public final LinearLayout containerTakePhoto;

  @NonNull
  public final LinearLayout containerTakePhotoSource;

  /**
   * Typed as TextView despite the editText prefix, so only TextView methods are reachable through
   * it; the same holds for every editText field except editTextMaterialGroup.
   */
  @NonNull
  public final TextView editTextLocation;

  /**
   * The only field typed with a third-party widget, MaterialEditText from the rengwuxian library;
   * the layout must declare this id as that widget or a subclass of it.
   */
  @NonNull
  public final MaterialEditText editTextMaterialGroup;

  @NonNull
  public final TextView editTextNeBarcode;

  @NonNull
  public final TextView editTextNeBarcodeSource;

  @NonNull
  public final TextView editTextNeName;

  @NonNull
  public final TextView editTextNeNameSource;

  /**
   * The material group views (this container, editTextMaterialGroup, imageEditMaterialGroup,
   * textTitleMaterialGroup and textWarningMaterialGroup) have no Source counterparts, and neither
   * do the location fields.
   */
  @NonNull
  public final LinearLayout groupMaterialGroupContainer;

  @NonNull
  public final ImageView imageEditMaterialGroup;

  @NonNull
  public final ImageView imageFar;

  @NonNull
  public final ImageView imageFarSource;

  @NonNull
  public final ImageView imageImageFarIcon;

  @NonNull
  public final ImageView imageImageFarIconSource;

  @NonNull
  public final ImageView imageImageNearIcon;

  @NonNull
  public final ImageView imageImageNearIconSource;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final ImageView imageNearSource;

  /**
   * The three vellaRio fields are bound from the physical_check_group_* ids, not from ids that
   * match their own names, so renaming either side means editing the lookups in bind.
   */
  @NonNull
  public final LinearLayout vellaRioGroupLocationContainer;

  @NonNull
  public final LinearLayout vellaRioGroupPhotosContainer;

  @NonNull
  public final LinearLayout vellaRioGroupPhotosContainerSource;

  @NonNull
  public final ProgressBar progressbarImageFar;

  @NonNull
  public final ProgressBar progressbarImageFarSource;

  @NonNull
  public final ProgressBar progressbarImageNear;

  @NonNull
  public final ProgressBar progressbarImageNearSource;

  @NonNull
  public final TextView textImageFarMessage;

  @NonNull
  public final TextView textImageFarMessageSource;

  @NonNull
  public final TextView textImageNearMessage;

  @NonNull
  public final TextView textImageNearMessageSource;

  /**
   * The ne id, name and barcode values each come with a title text, and both the value and its
   * title have Source counterparts; the location and material group titles have none.
   */
  @NonNull
  public final TextView textNeId;

  @NonNull
  public final TextView textNeIdSource;

  @NonNull
  public final TextView textTitleLocation;

  @NonNull
  public final TextView textTitleMaterialGroup;

  @NonNull
  public final TextView textTitleNeBarcode;

  @NonNull
  public final TextView textTitleNeBarcodeSource;

  @NonNull
  public final TextView textTitleNeId;

  @NonNull
  public final TextView textTitleNeIdSource;

  @NonNull
  public final TextView textTitleNeName;

  @NonNull
  public final TextView textTitleNeNameSource;

  @NonNull
  public final TextView textWarningMaterialGroup;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Many parameters share a type, so arguments are matched by position alone: swapping two
   * LinearLayout arguments in the call from bind would still compile but would bind the wrong
   * views.
   */
  private BottomSheetAssetMappingDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerImageFar, @NonNull LinearLayout containerImageFarMessage,
      @NonNull LinearLayout containerImageFarMessageIcon,
      @NonNull LinearLayout containerImageFarMessageIconSource,
      @NonNull LinearLayout containerImageFarMessageSource,
      @NonNull LinearLayout containerImageFarSource, @NonNull LinearLayout containerImageNear,
      @NonNull LinearLayout containerImageNearMessage,
      @NonNull LinearLayout containerImageNearMessageIcon,
      @NonNull LinearLayout containerImageNearMessageIconSource,
      @NonNull LinearLayout containerImageNearMessageSource,
      @NonNull LinearLayout containerImageNearSource, @NonNull LinearLayout containerMappingNe,
      @NonNull LinearLayout containerTakePhoto, @NonNull LinearLayout containerTakePhotoSource,
      @NonNull TextView editTextLocation, @NonNull MaterialEditText editTextMaterialGroup,
      @NonNull TextView editTextNeBarcode, @NonNull TextView editTextNeBarcodeSource,
      @NonNull TextView editTextNeName, @NonNull TextView editTextNeNameSource,
      @NonNull LinearLayout groupMaterialGroupContainer,
      @NonNull ImageView imageEditMaterialGroup, @NonNull ImageView imageFar,
      @NonNull ImageView imageFarSource, @NonNull ImageView imageImageFarIcon,
      @NonNull ImageView imageImageFarIconSource, @NonNull ImageView imageImageNearIcon,
      @NonNull ImageView imageImageNearIconSource, @NonNull ImageView imageNear,
      @NonNull ImageView imageNearSource,
      @NonNull LinearLayout vellaRioGroupLocationContainer,
      @NonNull LinearLayout vellaRioGroupPhotosContainer,
      @NonNull LinearLayout vellaRioGroupPhotosContainerSource,
      @NonNull ProgressBar progressbarImageFar, @NonNull ProgressBar progressbarImageFarSource,
      @NonNull ProgressBar progressbarImageNear, @NonNull ProgressBar progressbarImageNearSource,
      @NonNull TextView textImageFarMessage, @NonNull TextView textImageFarMessageSource,
      @NonNull TextView textImageNearMessage, @NonNull TextView textImageNearMessageSource,
      @NonNull TextView textNeId, @NonNull TextView textNeIdSource,
      @NonNull TextView textTitleLocation, @NonNull TextView textTitleMaterialGroup,
      @NonNull TextView textTitleNeBarcode, @NonNull TextView textTitleNeBarcodeSource,
      @NonNull TextView textTitleNeId, @NonNull TextView textTitleNeIdSource,
      @NonNull TextView textTitleNeName, @NonNull TextView textTitleNeNameSource,
      @NonNull TextView textWarningMaterialGroup) {
    // Each assignment copies one parameter into the field of the same name; no view is created or
    // changed here.
    this.rootView = rootView;
    this.containerImageFar = containerImageFar;
    this.containerImageFarMessage = containerImageFarMessage;
    this.containerImageFarMessageIcon = containerImageFarMessageIcon;
    this.containerImageFarMessageIconSource = containerImageFarMessageIconSource;
    this.containerImageFarMessageSource = containerImageFarMessageSource;
    this.containerImageFarSource = containerImageFarSource;
    this.containerImageNear = containerImageNear;
    this.containerImageNearMessage = containerImageNearMessage;
    this.containerImageNearMessageIcon = containerImageNearMessageIcon;
    this.containerImageNearMessageIconSource = containerImageNearMessageIconSource;
    this.containerImageNearMessageSource = containerImageNearMessageSource;
    this.containerImageNearSource = containerImageNearSource;
    this.containerMappingNe = containerMappingNe;
    this.containerTakePhoto = containerTakePhoto;
    this.containerTakePhotoSource = containerTakePhotoSource;
    this.editTextLocation = editTextLocation;
    this.editTextMaterialGroup = editTextMaterialGroup;
    this.editTextNeBarcode = editTextNeBarcode;
    this.editTextNeBarcodeSource = editTextNeBarcodeSource;
    this.editTextNeName = editTextNeName;
    this.editTextNeNameSource = editTextNeNameSource;
    this.groupMaterialGroupContainer = groupMaterialGroupContainer;
    this.imageEditMaterialGroup = imageEditMaterialGroup;
    this.imageFar = imageFar;
    this.imageFarSource = imageFarSource;
    this.imageImageFarIcon = imageImageFarIcon;
    this.imageImageFarIconSource = imageImageFarIconSource;
    this.imageImageNearIcon = imageImageNearIcon;
    this.imageImageNearIconSource = imageImageNearIconSource;
    this.imageNear = imageNear;
    this.imageNearSource = imageNearSource;
    this.vellaRioGroupLocationContainer = vellaRioGroupLocationContainer;
    this.vellaRioGroupPhotosContainer = vellaRioGroupPhotosContainer;
    this.vellaRioGroupPhotosContainerSource = vellaRioGroupPhotosContainerSource;
    this.progressbarImageFar = progressbarImageFar;
    this.progressbarImageFarSource = progressbarImageFarSource;
    this.progressbarImageNear = progressbarImageNear;
    this.progressbarImageNearSource = progressbarImageNearSource;
    this.textImageFarMessage = textImageFarMessage;
    this.textImageFarMessageSource = textImageFarMessageSource;
    this.textImageNearMessage = textImageNearMessage;
    this.textImageNearMessageSource = textImageNearMessageSource;
    this.textNeId = textNeId;
    this.textNeIdSource = textNeIdSource;
    this.textTitleLocation = textTitleLocation;
    this.textTitleMaterialGroup = textTitleMaterialGroup;
    this.textTitleNeBarcode = textTitleNeBarcode;
    this.textTitleNeBarcodeSource = textTitleNeBarcodeSource;
    this.textTitleNeId = textTitleNeId;
    this.textTitleNeIdSource = textTitleNeIdSource;
    this.textTitleNeName = textTitleNeName;
    this.textTitleNeNameSource = textTitleNeNameSource;
    this.textWarningMaterialGroup = textWarningMaterialGroup;
  }

  /**
   * Overrides the ViewBinding method with the narrower NestedScrollView return type, so callers
   * get the scroll view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step.
   */
  @NonNull
  public static BottomSheetAssetMappingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can use it to build layout
    // params without adding the view. With true, the inflater would return the parent instead, and
    // bind would receive the wrong root.
    View root = inflater.inflate(LayoutIds.bottom_sheet_asset_mapping_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from this layout, whether it came from inflate or from
   * elsewhere. rootView must be a NestedScrollView, and every required child must be present under
   * it.
   */
  @NonNull
  public static BottomSheetAssetMappingDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the id whose lookup
    // failed. Example: if text_title_location is absent, every earlier lookup succeeds, id is set
    // to ViewIds.text_title_location, the null check breaks, and the error names that resource.
    int id;
    // The labelled block has one normal exit, the return at its end. Code after the block runs
    // only after a break, so it handles failure alone.
    missingId: {
      id = ViewIds.container_image_far;
      // findChildViewById searches the views inside rootView; if rootView is not a ViewGroup
      // nothing is found, and this first check breaks.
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

      id = ViewIds.container_image_far_message_icon_source;
      LinearLayout containerImageFarMessageIconSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageFarMessageIconSource == null) {
        break missingId;
      }

      id = ViewIds.container_image_far_message_source;
      LinearLayout containerImageFarMessageSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageFarMessageSource == null) {
        break missingId;
      }

      id = ViewIds.container_image_far_source;
      LinearLayout containerImageFarSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageFarSource == null) {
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

      id = ViewIds.container_image_near_message_icon_source;
      LinearLayout containerImageNearMessageIconSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageNearMessageIconSource == null) {
        break missingId;
      }

      id = ViewIds.container_image_near_message_source;
      LinearLayout containerImageNearMessageSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageNearMessageSource == null) {
        break missingId;
      }

      id = ViewIds.container_image_near_source;
      LinearLayout containerImageNearSource = ViewBindings.findChildViewById(rootView, id);
      if (containerImageNearSource == null) {
        break missingId;
      }

      id = ViewIds.container_mapping_ne;
      LinearLayout containerMappingNe = ViewBindings.findChildViewById(rootView, id);
      if (containerMappingNe == null) {
        break missingId;
      }

      id = ViewIds.container_take_photo;
      LinearLayout containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = ViewIds.container_take_photo_source;
      LinearLayout containerTakePhotoSource = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhotoSource == null) {
        break missingId;
      }

      id = ViewIds.edittext_location;
      TextView editTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = ViewIds.edittext_material_group;
      // The generic lookup takes MaterialEditText from the variable type. A view of another type
      // under this id fails here with ClassCastException rather than with the missing-view error.
      MaterialEditText editTextMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (editTextMaterialGroup == null) {
        break missingId;
      }

      id = ViewIds.edittext_ne_barcode;
      TextView editTextNeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (editTextNeBarcode == null) {
        break missingId;
      }

      id = ViewIds.edittext_ne_barcode_source;
      TextView editTextNeBarcodeSource = ViewBindings.findChildViewById(rootView, id);
      if (editTextNeBarcodeSource == null) {
        break missingId;
      }

      id = ViewIds.edittext_ne_name;
      TextView editTextNeName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNeName == null) {
        break missingId;
      }

      id = ViewIds.edittext_ne_name_source;
      TextView editTextNeNameSource = ViewBindings.findChildViewById(rootView, id);
      if (editTextNeNameSource == null) {
        break missingId;
      }

      id = ViewIds.group_material_group_container;
      LinearLayout groupMaterialGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupMaterialGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.image_edit_material_group;
      ImageView imageEditMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageEditMaterialGroup == null) {
        break missingId;
      }

      id = ViewIds.image_far;
      ImageView imageFar = ViewBindings.findChildViewById(rootView, id);
      if (imageFar == null) {
        break missingId;
      }

      id = ViewIds.image_far_source;
      ImageView imageFarSource = ViewBindings.findChildViewById(rootView, id);
      if (imageFarSource == null) {
        break missingId;
      }

      id = ViewIds.image_image_far_icon;
      ImageView imageImageFarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageImageFarIcon == null) {
        break missingId;
      }

      id = ViewIds.image_image_far_icon_source;
      ImageView imageImageFarIconSource = ViewBindings.findChildViewById(rootView, id);
      if (imageImageFarIconSource == null) {
        break missingId;
      }

      id = ViewIds.image_image_near_icon;
      ImageView imageImageNearIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageImageNearIcon == null) {
        break missingId;
      }

      id = ViewIds.image_image_near_icon_source;
      ImageView imageImageNearIconSource = ViewBindings.findChildViewById(rootView, id);
      if (imageImageNearIconSource == null) {
        break missingId;
      }

      id = ViewIds.image_near;
      ImageView imageNear = ViewBindings.findChildViewById(rootView, id);
      if (imageNear == null) {
        break missingId;
      }

      id = ViewIds.image_near_source;
      ImageView imageNearSource = ViewBindings.findChildViewById(rootView, id);
      if (imageNearSource == null) {
        break missingId;
      }

      id = ViewIds.physical_check_group_location_container;
      // The lookup id and the variable name differ here and in the next two lookups. After a
      // failure, the error message reports the resource name, not the field name.
      LinearLayout vellaRioGroupLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioGroupLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.physical_check_group_photos_container;
      LinearLayout vellaRioGroupPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioGroupPhotosContainer == null) {
        break missingId;
      }

      id = ViewIds.physical_check_group_photos_container_source;
      LinearLayout vellaRioGroupPhotosContainerSource = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioGroupPhotosContainerSource == null) {
        break missingId;
      }

      id = ViewIds.progressbar_image_far;
      ProgressBar progressbarImageFar = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImageFar == null) {
        break missingId;
      }

      id = ViewIds.progressbar_image_far_source;
      ProgressBar progressbarImageFarSource = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImageFarSource == null) {
        break missingId;
      }

      id = ViewIds.progressbar_image_near;
      ProgressBar progressbarImageNear = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImageNear == null) {
        break missingId;
      }

      id = ViewIds.progressbar_image_near_source;
      ProgressBar progressbarImageNearSource = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImageNearSource == null) {
        break missingId;
      }

      id = ViewIds.text_image_far_message;
      TextView textImageFarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textImageFarMessage == null) {
        break missingId;
      }

      id = ViewIds.text_image_far_message_source;
      TextView textImageFarMessageSource = ViewBindings.findChildViewById(rootView, id);
      if (textImageFarMessageSource == null) {
        break missingId;
      }

      id = ViewIds.text_image_near_message;
      TextView textImageNearMessage = ViewBindings.findChildViewById(rootView, id);
      if (textImageNearMessage == null) {
        break missingId;
      }

      id = ViewIds.text_image_near_message_source;
      TextView textImageNearMessageSource = ViewBindings.findChildViewById(rootView, id);
      if (textImageNearMessageSource == null) {
        break missingId;
      }

      id = ViewIds.text_ne_id;
      TextView textNeId = ViewBindings.findChildViewById(rootView, id);
      if (textNeId == null) {
        break missingId;
      }

      id = ViewIds.text_ne_id_source;
      TextView textNeIdSource = ViewBindings.findChildViewById(rootView, id);
      if (textNeIdSource == null) {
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

      id = ViewIds.text_title_ne_barcode;
      TextView textTitleNeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeBarcode == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_barcode_source;
      TextView textTitleNeBarcodeSource = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeBarcodeSource == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_id;
      TextView textTitleNeId = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeId == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_id_source;
      TextView textTitleNeIdSource = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeIdSource == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_name;
      TextView textTitleNeName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeName == null) {
        break missingId;
      }

      id = ViewIds.text_title_ne_name_source;
      TextView textTitleNeNameSource = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNeNameSource == null) {
        break missingId;
      }

      id = ViewIds.text_warning_material_group;
      // Last lookup. Reaching the return below means every required view was found, so none of the
      // constructor arguments is null.
      TextView textWarningMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (textWarningMaterialGroup == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of the wrong type that also lacks
      // children therefore reports the missing id before any ClassCastException.
      return new BottomSheetAssetMappingDialogBinding((NestedScrollView) rootView,
          containerImageFar, containerImageFarMessage, containerImageFarMessageIcon,
          containerImageFarMessageIconSource, containerImageFarMessageSource,
          containerImageFarSource, containerImageNear, containerImageNearMessage,
          containerImageNearMessageIcon, containerImageNearMessageIconSource,
          containerImageNearMessageSource, containerImageNearSource, containerMappingNe,
          containerTakePhoto, containerTakePhotoSource, editTextLocation, editTextMaterialGroup,
          editTextNeBarcode, editTextNeBarcodeSource, editTextNeName, editTextNeNameSource,
          groupMaterialGroupContainer, imageEditMaterialGroup, imageFar, imageFarSource,
          imageImageFarIcon, imageImageFarIconSource, imageImageNearIcon, imageImageNearIconSource,
          imageNear, imageNearSource, vellaRioGroupLocationContainer,
          vellaRioGroupPhotosContainer, vellaRioGroupPhotosContainerSource,
          progressbarImageFar, progressbarImageFarSource, progressbarImageNear,
          progressbarImageNearSource, textImageFarMessage, textImageFarMessageSource,
          textImageNearMessage, textImageNearMessageSource, textNeId, textNeIdSource,
          textTitleLocation, textTitleMaterialGroup, textTitleNeBarcode, textTitleNeBarcodeSource,
          textTitleNeId, textTitleNeIdSource, textTitleNeName, textTitleNeNameSource,
          textWarningMaterialGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message, and it throws Resources.NotFoundException instead if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's @NonNull result true, so callers
    // need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
