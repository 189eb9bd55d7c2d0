/*
 * Holds a typed reference to every view of the asset form layout, so callers can reach those views
 * without looking them up themselves. A caller either calls inflate, which inflates
 * LayoutIds.cymelio_fragment_asset_form and passes its root on, or calls bind with a root it
 * already has. bind looks up each required id under that root, wraps five included sub-layouts in
 * ShimmerFrameBinding objects, and hands everything to the private constructor. Every field is
 * final and is set once, so the references never change after construction. If any id is absent,
 * bind stops at the first missing one and throws a NullPointerException naming it, so it never
 * returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

import id.mit.ineom.android.ui.common.flowui.form.DateTimeFlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.EditTextAreaFlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView;
import id.mit.ineom.android.ui.common.flowui.form.MultipleSelectionFormView;
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding through getRoot. The class is final and its constructor is private, so
 * instances come only from bind, either called directly or reached through inflate.
 */
public final class AssetFormBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy: the same view bind received, cast to ConstraintLayout. It is
   * private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null in practice because bind refuses to build an instance when any
   * lookup returns null. The constructor itself checks nothing beyond the annotations.
   */
  @NonNull
  public final ConstraintLayout actionSubmitContainer;

  /**
   * This field and the seven after it form two parallel sets of four, far and near. Each set has a
   * LinearLayout container, an ImageView icon, a TextView label and a LinearLayout picker, bound
   * from ids of the same names in snake case.
   */
  @NonNull
  public final LinearLayout activityFarContainer;

  @NonNull
  public final ImageView activityFarPhotoIcon;

  @NonNull
  public final TextView activityFarPhotoLabel;

  @NonNull
  public final LinearLayout activityFarPhotoPicker;

  @NonNull
  public final LinearLayout activityNearContainer;

  @NonNull
  public final ImageView activityNearPhotoIcon;

  @NonNull
  public final TextView activityNearPhotoLabel;

  @NonNull
  public final LinearLayout activityNearPhotoPicker;

  /**
   * The type is SingleSelectionFormView despite the EditText suffix. The same holds for
   * assetFlagEditText, companyEditText and several other fields, so check the declared type rather
   * than the name to know which API applies.
   */
  @NonNull
  public final SingleSelectionFormView amountEditText;

  @NonNull
  public final SingleSelectionFormView assetFlagEditText;

  /**
   * Bound from ViewIds.asset_porperties_container, whose spelling differs from this field's name.
   * Search for that exact id when tracing this view back to the layout.
   */
  @NonNull
  public final RelativeLayout assetPropertiesContainer;

  @NonNull
  public final ImageView assetPropertiesChevronIcon;

  /**
   * One of five ExpandableLayout fields, one each for asset properties, general info, location,
   * notes and photo. Each of those sections also has a ConstraintLayout, a Group, a title
   * TextView, a chevron ImageView and a ShimmerFrameBinding in this class.
   */
  @NonNull
  public final ExpandableLayout assetPropertiesExpandableContainer;

  @NonNull
  public final ConstraintLayout assetPropertiesGroup;

  /**
   * A ConstraintLayout Group holds no children of its own. Setting its visibility applies to the
   * views it references in the layout, and those references are not recorded here. Note that
   * assetPropertiesGroup above is a ConstraintLayout, not a Group.
   */
  @NonNull
  public final Group assetPropertiesMainGroup;

  @NonNull
  public final TextView assetPropertiesTitle;

  /**
   * EdittextFlowFormView is a separate type from EditTextAreaFlowFormView, used by
   * locationDetailEditText and noteEditText. The two spellings are distinct classes, not aliases.
   */
  @NonNull
  public final EdittextFlowFormView barcodeEditText;

  @NonNull
  public final TextView buttonText;

  /**
   * A plain CheckBox, so its checked state is read and set with the standard CompoundButton
   * methods.
   */
  @NonNull
  public final CheckBox checkboxGpnBarcode;

  @NonNull
  public final SingleSelectionFormView companyEditText;

  /**
   * This and the next four fields hold nested bindings rather than views. The included view that
   * bind found is not stored here; only the object that ShimmerFrameBinding.bind built from it is
   * kept.
   */
  @NonNull
  public final ShimmerFrameBinding containerLoadingAssetProperties;

  @NonNull
  public final ShimmerFrameBinding containerLoadingGeneralInfo;

  @NonNull
  public final ShimmerFrameBinding containerLoadingLocationInformation;

  @NonNull
  public final ShimmerFrameBinding containerLoadingPhoto;

  @NonNull
  public final ShimmerFrameBinding containerNoteLoading;

  @NonNull
  public final EdittextFlowFormView descriptionEditText;

  /**
   * farActivityImage, farImage and farImageIcon are three adjacent ImageView fields. Because they
   * share a type, mixing up their order in the constructor or in the call inside bind would still
   * compile and would silently swap the views.
   */
  @NonNull
  public final ImageView farActivityImage;

  @NonNull
  public final ImageView farImage;

  @NonNull
  public final ImageView farImageIcon;

  @NonNull
  public final TextView farImageLabel;

  /**
   * farImagePicker, farPhotoContainer and farPhotoPickerContainer complete the far photo set. The
   * near set further down mirrors it field for field with identical types.
   */
  @NonNull
  public final LinearLayout farImagePicker;

  @NonNull
  public final LinearLayout farPhotoContainer;

  @NonNull
  public final RelativeLayout farPhotoPickerContainer;

  @NonNull
  public final ImageView generalChevronIcon;

  @NonNull
  public final ExpandableLayout generalInfoExpandableContainer;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final ConstraintLayout generalInformationGroup;

  /**
   * The only MultipleSelectionFormView in this binding. Every other selection field is a
   * SingleSelectionFormView.
   */
  @NonNull
  public final MultipleSelectionFormView hierarchyGroupEditText;

  @NonNull
  public final SingleSelectionFormView installationStatusEditText;

  /**
   * One of two ProgressBars here; the other is saveLoadingBar. They are separate views bound from
   * different ids.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView locationChevronIcon;

  @NonNull
  public final EditTextAreaFlowFormView locationDetailEditText;

  @NonNull
  public final ExpandableLayout locationExpandableContainer;

  @NonNull
  public final TextView locationInfoTitle;

  @NonNull
  public final ConstraintLayout locationInformationGroup;

  /**
   * The ScrollView bound from ViewIds.main_container. It is found as a descendant of rootView, so
   * it is not the root itself.
   */
  @NonNull
  public final ScrollView mainContainer;

  @NonNull
  public final Group mainGeneralInfoGroup;

  /**
   * Although the name ends in Form, this is a ConstraintLayout Group like mainGeneralInfoGroup,
   * mainNoteGroup and mainPhotoGroup.
   */
  @NonNull
  public final Group mainLocationForm;

  @NonNull
  public final Group mainNoteGroup;

  @NonNull
  public final Group mainPhotoGroup;

  /**
   * neGroupEditText and neIdEditText are SingleSelectionFormViews, while the neighbouring
   * neNameEditText is an EdittextFlowFormView.
   */
  @NonNull
  public final SingleSelectionFormView neGroupEditText;

  @NonNull
  public final SingleSelectionFormView neIdEditText;

  @NonNull
  public final EdittextFlowFormView neNameEditText;

  /**
   * The near photo set, mirroring the far set: three adjacent ImageViews followed by a label, a
   * picker, a LinearLayout container and a RelativeLayout picker container.
   */
  @NonNull
  public final ImageView nearActivityImage;

  @NonNull
  public final ImageView nearImage;

  @NonNull
  public final ImageView nearImageIcon;

  @NonNull
  public final TextView nearImageLabel;

  @NonNull
  public final LinearLayout nearImagePicker;

  @NonNull
  public final LinearLayout nearPhotoContainer;

  @NonNull
  public final RelativeLayout nearPhotoPickerContainer;

  @NonNull
  public final EditTextAreaFlowFormView noteEditText;

  @NonNull
  public final ImageView notesChevronIcon;

  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final ExpandableLayout notesExpandableContainer;

  @NonNull
  public final ConstraintLayout notesGroup;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final SingleSelectionFormView ownershipStatusEditText;

  @NonNull
  public final EdittextFlowFormView parentNodeEditText;

  @NonNull
  public final SingleSelectionFormView partNameEditText;

  @NonNull
  public final ImageView photoChevronIcon;

  @NonNull
  public final ExpandableLayout photoExpandableContainer;

  @NonNull
  public final ConstraintLayout photoGroup;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final EdittextFlowFormView poNumberEditText;

  /**
   * Only the RecyclerView reference is held here. No adapter or layout manager is attached by this
   * class.
   */
  @NonNull
  public final RecyclerView propsRecycler;

  /**
   * resetState and saveState are MaterialCardViews. saveIcon and saveLoadingBar sit between them
   * in both the field order and the constructor order.
   */
  @NonNull
  public final MaterialCardView resetState;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ProgressBar saveLoadingBar;

  @NonNull
  public final MaterialCardView saveState;

  /**
   * The four site and serial fields that start here are all EdittextFlowFormView and are adjacent.
   * Their relative order in both constructor and call must match exactly, since the compiler
   * cannot tell them apart.
   */
  @NonNull
  public final EdittextFlowFormView serialNumberEditText;

  @NonNull
  public final EdittextFlowFormView siteLocationEditText;

  @NonNull
  public final EdittextFlowFormView siteOperatorEditText;

  @NonNull
  public final EdittextFlowFormView siteOperatorOriginEditText;

  @NonNull
  public final SingleSelectionFormView statusEditText;

  /**
   * The only DateTimeFlowFormView, bound from ViewIds.update_time_edit_text.
   */
  @NonNull
  public final DateTimeFlowFormView updateTimeEditText;

  /**
   * Takes every reference positionally and is called only from bind, the sole place this class
   * constructs itself. Adding or removing a view means changing the field, this parameter list,
   * the assignments and the call in bind in matching positions.
   */
  private AssetFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSubmitContainer,
      @NonNull LinearLayout activityFarContainer, @NonNull ImageView activityFarPhotoIcon,
      @NonNull TextView activityFarPhotoLabel, @NonNull LinearLayout activityFarPhotoPicker,
      @NonNull LinearLayout activityNearContainer, @NonNull ImageView activityNearPhotoIcon,
      @NonNull TextView activityNearPhotoLabel, @NonNull LinearLayout activityNearPhotoPicker,
      @NonNull SingleSelectionFormView amountEditText, @NonNull SingleSelectionFormView assetFlagEditText,
      @NonNull RelativeLayout assetPropertiesContainer,
      @NonNull ImageView assetPropertiesChevronIcon,
      @NonNull ExpandableLayout assetPropertiesExpandableContainer,
      @NonNull ConstraintLayout assetPropertiesGroup, @NonNull Group assetPropertiesMainGroup,
      @NonNull TextView assetPropertiesTitle, @NonNull EdittextFlowFormView barcodeEditText,
      @NonNull TextView buttonText, @NonNull CheckBox checkboxGpnBarcode,
      @NonNull SingleSelectionFormView companyEditText,
      @NonNull ShimmerFrameBinding containerLoadingAssetProperties,
      @NonNull ShimmerFrameBinding containerLoadingGeneralInfo,
      @NonNull ShimmerFrameBinding containerLoadingLocationInformation,
      @NonNull ShimmerFrameBinding containerLoadingPhoto,
      @NonNull ShimmerFrameBinding containerNoteLoading,
      @NonNull EdittextFlowFormView descriptionEditText, @NonNull ImageView farActivityImage,
      @NonNull ImageView farImage, @NonNull ImageView farImageIcon, @NonNull TextView farImageLabel,
      @NonNull LinearLayout farImagePicker, @NonNull LinearLayout farPhotoContainer,
      @NonNull RelativeLayout farPhotoPickerContainer, @NonNull ImageView generalChevronIcon,
      @NonNull ExpandableLayout generalInfoExpandableContainer,
      @NonNull TextView generalInfoTitle, @NonNull ConstraintLayout generalInformationGroup,
      @NonNull MultipleSelectionFormView hierarchyGroupEditText,
      @NonNull SingleSelectionFormView installationStatusEditText, @NonNull ProgressBar loadingBar,
      @NonNull ImageView locationChevronIcon,
      @NonNull EditTextAreaFlowFormView locationDetailEditText,
      @NonNull ExpandableLayout locationExpandableContainer, @NonNull TextView locationInfoTitle,
      @NonNull ConstraintLayout locationInformationGroup, @NonNull ScrollView mainContainer,
      @NonNull Group mainGeneralInfoGroup, @NonNull Group mainLocationForm,
      @NonNull Group mainNoteGroup, @NonNull Group mainPhotoGroup,
      @NonNull SingleSelectionFormView neGroupEditText,
      @NonNull SingleSelectionFormView neIdEditText, @NonNull EdittextFlowFormView neNameEditText,
      @NonNull ImageView nearActivityImage, @NonNull ImageView nearImage,
      @NonNull ImageView nearImageIcon, @NonNull TextView nearImageLabel,
      @NonNull LinearLayout nearImagePicker, @NonNull LinearLayout nearPhotoContainer,
      @NonNull RelativeLayout nearPhotoPickerContainer,
      @NonNull EditTextAreaFlowFormView noteEditText, @NonNull ImageView notesChevronIcon,
      @NonNull LinearLayout notesContainer, @NonNull ExpandableLayout notesExpandableContainer,
      @NonNull ConstraintLayout notesGroup, @NonNull TextView notesTitle,
      @NonNull SingleSelectionFormView ownershipStatusEditText,
      @NonNull EdittextFlowFormView parentNodeEditText,
      @NonNull SingleSelectionFormView partNameEditText, @NonNull ImageView photoChevronIcon,
      @NonNull ExpandableLayout photoExpandableContainer,
      @NonNull ConstraintLayout photoGroup, @NonNull TextView photoTitle,
      @NonNull EdittextFlowFormView poNumberEditText, @NonNull RecyclerView propsRecycler,
      @NonNull MaterialCardView resetState, @NonNull ImageView saveIcon,
      @NonNull ProgressBar saveLoadingBar, @NonNull MaterialCardView saveState,
      @NonNull EdittextFlowFormView serialNumberEditText,
      @NonNull EdittextFlowFormView siteLocationEditText,
      @NonNull EdittextFlowFormView siteOperatorEditText,
      @NonNull EdittextFlowFormView siteOperatorOriginEditText,
      @NonNull SingleSelectionFormView statusEditText,
      @NonNull DateTimeFlowFormView updateTimeEditText) {
    // Plain reference copies with no validation. Non-null values are guaranteed only by bind
    // checking each lookup before it reaches the constructor.
    this.rootView = rootView;
    this.actionSubmitContainer = actionSubmitContainer;
    this.activityFarContainer = activityFarContainer;
    this.activityFarPhotoIcon = activityFarPhotoIcon;
    this.activityFarPhotoLabel = activityFarPhotoLabel;
    this.activityFarPhotoPicker = activityFarPhotoPicker;
    this.activityNearContainer = activityNearContainer;
    this.activityNearPhotoIcon = activityNearPhotoIcon;
    this.activityNearPhotoLabel = activityNearPhotoLabel;
    this.activityNearPhotoPicker = activityNearPhotoPicker;
    this.amountEditText = amountEditText;
    this.assetFlagEditText = assetFlagEditText;
    this.assetPropertiesContainer = assetPropertiesContainer;
    this.assetPropertiesChevronIcon = assetPropertiesChevronIcon;
    this.assetPropertiesExpandableContainer = assetPropertiesExpandableContainer;
    this.assetPropertiesGroup = assetPropertiesGroup;
    this.assetPropertiesMainGroup = assetPropertiesMainGroup;
    this.assetPropertiesTitle = assetPropertiesTitle;
    this.barcodeEditText = barcodeEditText;
    this.buttonText = buttonText;
    this.checkboxGpnBarcode = checkboxGpnBarcode;
    this.companyEditText = companyEditText;
    this.containerLoadingAssetProperties = containerLoadingAssetProperties;
    this.containerLoadingGeneralInfo = containerLoadingGeneralInfo;
    this.containerLoadingLocationInformation = containerLoadingLocationInformation;
    this.containerLoadingPhoto = containerLoadingPhoto;
    this.containerNoteLoading = containerNoteLoading;
    this.descriptionEditText = descriptionEditText;
    this.farActivityImage = farActivityImage;
    this.farImage = farImage;
    this.farImageIcon = farImageIcon;
    this.farImageLabel = farImageLabel;
    this.farImagePicker = farImagePicker;
    this.farPhotoContainer = farPhotoContainer;
    this.farPhotoPickerContainer = farPhotoPickerContainer;
    this.generalChevronIcon = generalChevronIcon;
    this.generalInfoExpandableContainer = generalInfoExpandableContainer;
    this.generalInfoTitle = generalInfoTitle;
    this.generalInformationGroup = generalInformationGroup;
    this.hierarchyGroupEditText = hierarchyGroupEditText;
    this.installationStatusEditText = installationStatusEditText;
    this.loadingBar = loadingBar;
    this.locationChevronIcon = locationChevronIcon;
    this.locationDetailEditText = locationDetailEditText;
    this.locationExpandableContainer = locationExpandableContainer;
    this.locationInfoTitle = locationInfoTitle;
    this.locationInformationGroup = locationInformationGroup;
    this.mainContainer = mainContainer;
    this.mainGeneralInfoGroup = mainGeneralInfoGroup;
    this.mainLocationForm = mainLocationForm;
    this.mainNoteGroup = mainNoteGroup;
    this.mainPhotoGroup = mainPhotoGroup;
    this.neGroupEditText = neGroupEditText;
    this.neIdEditText = neIdEditText;
    this.neNameEditText = neNameEditText;
    this.nearActivityImage = nearActivityImage;
    this.nearImage = nearImage;
    this.nearImageIcon = nearImageIcon;
    this.nearImageLabel = nearImageLabel;
    this.nearImagePicker = nearImagePicker;
    this.nearPhotoContainer = nearPhotoContainer;
    this.nearPhotoPickerContainer = nearPhotoPickerContainer;
    this.noteEditText = noteEditText;
    this.notesChevronIcon = notesChevronIcon;
    this.notesContainer = notesContainer;
    this.notesExpandableContainer = notesExpandableContainer;
    this.notesGroup = notesGroup;
    this.notesTitle = notesTitle;
    this.ownershipStatusEditText = ownershipStatusEditText;
    this.parentNodeEditText = parentNodeEditText;
    this.partNameEditText = partNameEditText;
    this.photoChevronIcon = photoChevronIcon;
    this.photoExpandableContainer = photoExpandableContainer;
    this.photoGroup = photoGroup;
    this.photoTitle = photoTitle;
    this.poNumberEditText = poNumberEditText;
    this.propsRecycler = propsRecycler;
    this.resetState = resetState;
    this.saveIcon = saveIcon;
    this.saveLoadingBar = saveLoadingBar;
    this.saveState = saveState;
    this.serialNumberEditText = serialNumberEditText;
    this.siteLocationEditText = siteLocationEditText;
    this.siteOperatorEditText = siteOperatorEditText;
    this.siteOperatorOriginEditText = siteOperatorOriginEditText;
    this.statusEditText = statusEditText;
    this.updateTimeEditText = updateTimeEditText;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout. With inflate this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static AssetFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here because attachToParent is false, so the addView branch is
    // never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the asset form and binds it. When attachToParent is true, parent must be non-null,
   * because addView is then called on it directly.
   */
  @NonNull
  public static AssetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. A non-null
    // parent is still passed so LayoutInflater can build the root's layout params from it; the
    // attaching itself happens on the next lines.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_form, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the inflated
      // root stays attached to parent.
      parent.addView(root);
    }
    // Reuses bind, so inflate follows the same lookup order and failure rules.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root. rootView must actually be a ConstraintLayout;
   * otherwise the cast at the end throws ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static AssetFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last attempted id after a break.
    // The error message after the block is built from it.
    int id;
    // A labeled block whose only normal exit is the return at its end. Every failed lookup breaks
    // out of it and falls through to the code that throws.
    missingId: {
      // Each step first stores the id in id and then looks it up. Thus whenever a check fails, id
      // names exactly the view that was not found.
      id = ViewIds.action_submit_container;
      // findChildViewById searches the descendants of rootView for the id. It is generic in its
      // return type, so if the view found has a different class than this variable, the assignment
      // throws ClassCastException instead of yielding null.
      ConstraintLayout actionSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_far_container;
      LinearLayout activityFarContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFarContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_far_photo_icon;
      ImageView activityFarPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityFarPhotoIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_far_photo_label;
      TextView activityFarPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityFarPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.activity_far_photo_picker;
      LinearLayout activityFarPhotoPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityFarPhotoPicker == null) {
        break missingId;
      }

      id = ViewIds.activity_near_container;
      LinearLayout activityNearContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNearContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_near_photo_icon;
      ImageView activityNearPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityNearPhotoIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_near_photo_label;
      TextView activityNearPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityNearPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.activity_near_photo_picker;
      LinearLayout activityNearPhotoPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityNearPhotoPicker == null) {
        break missingId;
      }

      id = ViewIds.amount_edit_text;
      SingleSelectionFormView amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = ViewIds.asset_flag_edit_text;
      SingleSelectionFormView assetFlagEditText = ViewBindings.findChildViewById(rootView, id);
      if (assetFlagEditText == null) {
        break missingId;
      }

      // The id checked here is asset_porperties_container. The check order only decides which id
      // is reported when several are missing; for example, if both this and barcode_edit_text are
      // absent, this one is named.
      id = ViewIds.asset_porperties_container;
      RelativeLayout assetPropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetPropertiesContainer == null) {
        break missingId;
      }

      id = ViewIds.asset_properties_chevron_icon;
      ImageView assetPropertiesChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetPropertiesChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.asset_properties_expandable_container;
      ExpandableLayout assetPropertiesExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetPropertiesExpandableContainer == null) {
        break missingId;
      }

      id = ViewIds.asset_properties_group;
      ConstraintLayout assetPropertiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetPropertiesGroup == null) {
        break missingId;
      }

      id = ViewIds.asset_properties_main_group;
      Group assetPropertiesMainGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetPropertiesMainGroup == null) {
        break missingId;
      }

      id = ViewIds.asset_properties_title;
      TextView assetPropertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetPropertiesTitle == null) {
        break missingId;
      }

      id = ViewIds.barcode_edit_text;
      EdittextFlowFormView barcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.checkbox_gpn_barcode;
      CheckBox checkboxGpnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGpnBarcode == null) {
        break missingId;
      }

      id = ViewIds.company_edit_text;
      SingleSelectionFormView companyEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      id = ViewIds.container_loading_asset_properties;
      // Looked up as a plain View, because the typed wrapper is built from it on the next
      // non-empty line rather than cast.
      View containerLoadingAssetProperties = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingAssetProperties == null) {
        break missingId;
      }
      // Binds the included layout immediately, before the remaining ids are checked. Any exception
      // raised by ShimmerFrameBinding.bind therefore propagates from here and the later lookups
      // never run.
      ShimmerFrameBinding binding_containerLoadingAssetProperties = ShimmerFrameBinding.bind(containerLoadingAssetProperties);

      id = ViewIds.container_loading_general_info;
      View containerLoadingGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingGeneralInfo == null) {
        break missingId;
      }
      ShimmerFrameBinding binding_containerLoadingGeneralInfo = ShimmerFrameBinding.bind(containerLoadingGeneralInfo);

      id = ViewIds.container_loading_location_information;
      View containerLoadingLocationInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingLocationInformation == null) {
        break missingId;
      }
      ShimmerFrameBinding binding_containerLoadingLocationInformation = ShimmerFrameBinding.bind(containerLoadingLocationInformation);

      id = ViewIds.container_loading_photo;
      View containerLoadingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingPhoto == null) {
        break missingId;
      }
      ShimmerFrameBinding binding_containerLoadingPhoto = ShimmerFrameBinding.bind(containerLoadingPhoto);

      id = ViewIds.container_note_loading;
      View containerNoteLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerNoteLoading == null) {
        break missingId;
      }
      // The fifth and last nested binding. All five are built the same way and passed to the
      // constructor under the binding_ prefix.
      ShimmerFrameBinding binding_containerNoteLoading = ShimmerFrameBinding.bind(containerNoteLoading);

      id = ViewIds.description_edit_text;
      EdittextFlowFormView descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = ViewIds.far_activity_image;
      ImageView farActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (farActivityImage == null) {
        break missingId;
      }

      id = ViewIds.far_image;
      ImageView farImage = ViewBindings.findChildViewById(rootView, id);
      if (farImage == null) {
        break missingId;
      }

      id = ViewIds.far_image_icon;
      ImageView farImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (farImageIcon == null) {
        break missingId;
      }

      id = ViewIds.far_image_label;
      TextView farImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (farImageLabel == null) {
        break missingId;
      }

      id = ViewIds.far_image_picker;
      LinearLayout farImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (farImagePicker == null) {
        break missingId;
      }

      id = ViewIds.far_photo_container;
      LinearLayout farPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (farPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.far_photo_picker_container;
      RelativeLayout farPhotoPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (farPhotoPickerContainer == null) {
        break missingId;
      }

      id = ViewIds.general_chevron_icon;
      ImageView generalChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (generalChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.general_info_expandable_container;
      ExpandableLayout generalInfoExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoExpandableContainer == null) {
        break missingId;
      }

      id = ViewIds.general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.general_information_group;
      ConstraintLayout generalInformationGroup = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationGroup == null) {
        break missingId;
      }

      id = ViewIds.hierarchy_group_edit_text;
      MultipleSelectionFormView hierarchyGroupEditText = ViewBindings.findChildViewById(rootView, id);
      if (hierarchyGroupEditText == null) {
        break missingId;
      }

      id = ViewIds.installation_status_edit_text;
      SingleSelectionFormView installationStatusEditText = ViewBindings.findChildViewById(rootView, id);
      if (installationStatusEditText == null) {
        break missingId;
      }

      id = ViewIds.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.location_chevron_icon;
      ImageView locationChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.location_detail_edit_text;
      EditTextAreaFlowFormView locationDetailEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailEditText == null) {
        break missingId;
      }

      id = ViewIds.location_expandable_container;
      ExpandableLayout locationExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationExpandableContainer == null) {
        break missingId;
      }

      id = ViewIds.location_info_title;
      TextView locationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.location_information_group;
      ConstraintLayout locationInformationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationInformationGroup == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      // The ScrollView lookup works like the others: a null result breaks out and reports
      // ViewIds.main_container as the missing id.
      ScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.main_general_info_group;
      Group mainGeneralInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGeneralInfoGroup == null) {
        break missingId;
      }

      id = ViewIds.main_location_form;
      Group mainLocationForm = ViewBindings.findChildViewById(rootView, id);
      if (mainLocationForm == null) {
        break missingId;
      }

      id = ViewIds.main_note_group;
      Group mainNoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainNoteGroup == null) {
        break missingId;
      }

      id = ViewIds.main_photo_group;
      Group mainPhotoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoGroup == null) {
        break missingId;
      }

      id = ViewIds.ne_group_edit_text;
      SingleSelectionFormView neGroupEditText = ViewBindings.findChildViewById(rootView, id);
      if (neGroupEditText == null) {
        break missingId;
      }

      id = ViewIds.ne_id_edit_text;
      SingleSelectionFormView neIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (neIdEditText == null) {
        break missingId;
      }

      id = ViewIds.ne_name_edit_text;
      EdittextFlowFormView neNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (neNameEditText == null) {
        break missingId;
      }

      id = ViewIds.near_activity_image;
      ImageView nearActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (nearActivityImage == null) {
        break missingId;
      }

      id = ViewIds.near_image;
      ImageView nearImage = ViewBindings.findChildViewById(rootView, id);
      if (nearImage == null) {
        break missingId;
      }

      id = ViewIds.near_image_icon;
      ImageView nearImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearImageIcon == null) {
        break missingId;
      }

      id = ViewIds.near_image_label;
      TextView nearImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (nearImageLabel == null) {
        break missingId;
      }

      id = ViewIds.near_image_picker;
      LinearLayout nearImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (nearImagePicker == null) {
        break missingId;
      }

      id = ViewIds.near_photo_container;
      LinearLayout nearPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.near_photo_picker_container;
      RelativeLayout nearPhotoPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearPhotoPickerContainer == null) {
        break missingId;
      }

      id = ViewIds.note_edit_text;
      EditTextAreaFlowFormView noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = ViewIds.notes_chevron_icon;
      ImageView notesChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = ViewIds.notes_expandable_container;
      ExpandableLayout notesExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesExpandableContainer == null) {
        break missingId;
      }

      id = ViewIds.notes_group;
      ConstraintLayout notesGroup = ViewBindings.findChildViewById(rootView, id);
      if (notesGroup == null) {
        break missingId;
      }

      id = ViewIds.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = ViewIds.ownership_status_edit_text;
      SingleSelectionFormView ownershipStatusEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownershipStatusEditText == null) {
        break missingId;
      }

      id = ViewIds.parent_node_edit_text;
      EdittextFlowFormView parentNodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentNodeEditText == null) {
        break missingId;
      }

      id = ViewIds.part_name_edit_text;
      SingleSelectionFormView partNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (partNameEditText == null) {
        break missingId;
      }

      id = ViewIds.photo_chevron_icon;
      ImageView photoChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.photo_expandable_container;
      ExpandableLayout photoExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoExpandableContainer == null) {
        break missingId;
      }

      id = ViewIds.photo_group;
      ConstraintLayout photoGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = ViewIds.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = ViewIds.po_number_edit_text;
      EdittextFlowFormView poNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (poNumberEditText == null) {
        break missingId;
      }

      id = ViewIds.props_recycler;
      // Only the presence and class of the RecyclerView are checked; its configuration is left to
      // the caller.
      RecyclerView propsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propsRecycler == null) {
        break missingId;
      }

      id = ViewIds.reset_state;
      MaterialCardView resetState = ViewBindings.findChildViewById(rootView, id);
      if (resetState == null) {
        break missingId;
      }

      id = ViewIds.save_icon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = ViewIds.save_loading_bar;
      ProgressBar saveLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (saveLoadingBar == null) {
        break missingId;
      }

      id = ViewIds.save_state;
      MaterialCardView saveState = ViewBindings.findChildViewById(rootView, id);
      if (saveState == null) {
        break missingId;
      }

      id = ViewIds.serial_number_edit_text;
      EdittextFlowFormView serialNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditText == null) {
        break missingId;
      }

      id = ViewIds.site_location_edit_text;
      EdittextFlowFormView siteLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (siteLocationEditText == null) {
        break missingId;
      }

      id = ViewIds.site_operator_edit_text;
      EdittextFlowFormView siteOperatorEditText = ViewBindings.findChildViewById(rootView, id);
      if (siteOperatorEditText == null) {
        break missingId;
      }

      id = ViewIds.site_operator_origin_edit_text;
      EdittextFlowFormView siteOperatorOriginEditText = ViewBindings.findChildViewById(rootView, id);
      if (siteOperatorOriginEditText == null) {
        break missingId;
      }

      id = ViewIds.status_edit_text;
      SingleSelectionFormView statusEditText = ViewBindings.findChildViewById(rootView, id);
      if (statusEditText == null) {
        break missingId;
      }

      id = ViewIds.update_time_edit_text;
      // The last check. Reaching the return below means all required ids resolved and the five
      // nested bindings were created.
      DateTimeFlowFormView updateTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeEditText == null) {
        break missingId;
      }

      // Arguments are positional and must line up with the constructor parameters one by one. The
      // cast of rootView is safe only if the layout root is a ConstraintLayout.
      return new AssetFormBinding((ConstraintLayout) rootView, actionSubmitContainer,
          activityFarContainer, activityFarPhotoIcon, activityFarPhotoLabel,
          activityFarPhotoPicker, activityNearContainer, activityNearPhotoIcon,
          activityNearPhotoLabel, activityNearPhotoPicker, amountEditText, assetFlagEditText,
          assetPropertiesContainer, assetPropertiesChevronIcon,
          assetPropertiesExpandableContainer, assetPropertiesGroup, assetPropertiesMainGroup,
          assetPropertiesTitle, barcodeEditText, buttonText, checkboxGpnBarcode, companyEditText,
          binding_containerLoadingAssetProperties, binding_containerLoadingGeneralInfo,
          binding_containerLoadingLocationInformation, binding_containerLoadingPhoto,
          binding_containerNoteLoading, descriptionEditText, farActivityImage, farImage,
          farImageIcon, farImageLabel, farImagePicker, farPhotoContainer, farPhotoPickerContainer,
          generalChevronIcon, generalInfoExpandableContainer, generalInfoTitle,
          generalInformationGroup, hierarchyGroupEditText, installationStatusEditText, loadingBar,
          locationChevronIcon, locationDetailEditText, locationExpandableContainer, locationInfoTitle,
          locationInformationGroup, mainContainer, mainGeneralInfoGroup, mainLocationForm,
          mainNoteGroup, mainPhotoGroup, neGroupEditText, neIdEditText, neNameEditText,
          nearActivityImage, nearImage, nearImageIcon, nearImageLabel, nearImagePicker,
          nearPhotoContainer, nearPhotoPickerContainer, noteEditText, notesChevronIcon,
          notesContainer, notesExpandableContainer, notesGroup, notesTitle, ownershipStatusEditText,
          parentNodeEditText, partNameEditText, photoChevronIcon, photoExpandableContainer,
          photoGroup, photoTitle, poNumberEditText, propsRecycler, resetState, saveIcon,
          saveLoadingBar, saveState, serialNumberEditText, siteLocationEditText,
          siteOperatorEditText, siteOperatorOriginEditText, statusEditText, updateTimeEditText);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // yields the full package:type/entry form; for example, a missing activity_far_photo_picker
    // gives a name ending in id/activity_far_photo_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. No partly built object exists at this
    // point, since the constructor runs only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
