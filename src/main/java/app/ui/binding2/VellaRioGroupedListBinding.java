/*
 * Binds the views of the fragment_physical_check_grouped_list layout to typed final fields, so
 * callers reach them without their own id lookups. inflate builds the view tree and hands its root
 * to bind. bind looks up each of the 76 child views by id in a fixed order and passes them to the
 * private constructor. The first missing view aborts binding with a NullPointerException that
 * names its resource id, so any binding that exists has every field set. getRoot returns the
 * FrameLayout root.
 */
package app.ui.binding2;

import static id.mit.ineom.m.android.LayoutIds.fragment_physical_check_grouped_list;
import static id.mit.ineom.m.android.ViewIds.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one reference per bound view plus the root. Every field is final and set once in the
 * private constructor, and bind is the only path to that constructor. Adding a view therefore
 * means adding a field, a constructor parameter and assignment, and a lookup in bind, all
 * together.
 */
public final class VellaRioGroupedListBinding implements ViewBinding {
	/**
	 * Kept private and exposed through getRoot. bind casts the view it is given to FrameLayout
	 * before storing it here, so a layout whose root is another class fails with
	 * ClassCastException, and only after all child lookups have passed.
	 */
	private final FrameLayout rootView;

	/**
	 * Filled from the view with id activity_physical_check_valid, not from an id that matches this
	 * field's name. Renaming either side means the lookup in bind must be changed to match.
	 */
	public final AppCompatCheckBox checkBox;

	public final LinearLayout containerAction;

	public final LinearLayout containerActionAddModule;

	public final LinearLayout containerActionClose;

	public final LinearLayout containerActionMore;

	public final LinearLayout containerBarcode;

	/**
	 * Typed as the ExpandableLayout from the net.cachapa library. bind's lookup for
	 * container_expandable must therefore yield that class, and changing the widget in the layout
	 * without changing this type fails at bind time.
	 */
	public final ExpandableLayout containerExpandable;

	public final LinearLayout containerHeader;

	public final RelativeLayout containerHeaderDetailButton;

	public final LinearLayout containerImageFar;

	public final LinearLayout containerImageFarMessage;

	public final LinearLayout containerImageFarMessageIcon;

	public final LinearLayout containerImageNear;

	public final LinearLayout containerImageNearMessage;

	public final LinearLayout containerImageNearMessageIcon;

	public final LinearLayout containerLabel;

	public final LinearLayout containerLabelChildCount;

	public final LinearLayout containerLabelCompletion;

	public final LinearLayout containerMainInfo;

	public final LinearLayout containerSyncIndicator;

	public final LinearLayout containerTakePhoto;

	/**
	 * First of six MaterialEditText fields. Each has a matching image_edit_, text_title_ and
	 * text_warning_ view further down, bound in the same field order.
	 */
	public final MaterialEditText editTextLocation;

	public final MaterialEditText editTextMaterialGroup;

	public final MaterialEditText editTextNeName;

	public final MaterialEditText editTextNeStatus;

	public final MaterialEditText editTextNote;

	public final MaterialEditText editTextQuantity;

	public final RelativeLayout formLayout;

	public final LinearLayout groupMaterialGroupContainer;

	public final LinearLayout groupNoteContainer;

	public final LinearLayout groupQuantityContainer;

	public final ImageView imageEditLocation;

	public final ImageView imageEditMaterialGroup;

	public final ImageView imageEditNeName;

	public final ImageView imageEditNeStatus;

	public final ImageView imageEditNote;

	public final ImageView imageEditQuantity;

	/**
	 * Paired with imageNear. The far set and the near set each have a container, a message
	 * container, a message icon container, an image, an icon image, a message text and a progress
	 * bar.
	 */
	public final ImageView imageFar;

	public final ImageView imageHeaderDetailVisibilityIndicator;

	public final ImageView imageImageFarIcon;

	public final ImageView imageImageNearIcon;

	public final ImageView imageMainIcon;

	public final ImageView imageNear;

	public final ImageView imagePrintQr;

	public final ImageView imageSyncIndicator;

	/**
	 * Bound from the all-lower-case id linearlayout1, while the field uses camel case.
	 */
	public final LinearLayout linearLayout1;

	/**
	 * Typed as the app's own AnimatedExpandableListView, so the view behind list_asset must be
	 * that class or a subclass for bind to succeed.
	 */
	public final AnimatedExpandableListView listAsset;

	public final LinearLayout messageLayout;

	public final TextView messageSubtitle;

	public final TextView messageTitle;

	/**
	 * Filled from the id physical_check_group_location_container, and the next field from
	 * physical_check_group_photos_container. Searching the layout for the field name will not find
	 * these views.
	 */
	public final LinearLayout vellaRioGroupLocationContainer;

	public final LinearLayout vellaRioGroupPhotosContainer;

	public final ProgressBar progressBarImageFar;

	public final ProgressBar progressBarImageNear;

	public final TextView textBarcode;

	public final TextView textChildCount;

	public final TextView textCompletionStatus;

	public final TextView textHeaderDetail;

	public final TextView textImageFarMessage;

	public final TextView textImageNearMessage;

	/**
	 * Unlike the six edit fields, this one has a title view (textTitleNeId) but no edit text, edit
	 * image or warning view.
	 */
	public final TextView textNeId;

	public final TextView textTitle;

	public final TextView textTitleLocation;

	public final TextView textTitleMaterialGroup;

	public final TextView textTitleNeId;

	public final TextView textTitleNeName;

	public final TextView textTitleNeStatus;

	public final TextView textTitleNote;

	public final TextView textTitleQuantity;

	public final TextView textWarningLocation;

	public final TextView textWarningMaterialGroup;

	public final TextView textWarningNeName;

	public final TextView textWarningNeStatus;

	public final TextView textWarningNote;

	public final TextView textWarningQuantity;

	/**
	 * Declared as plain View, so bind accepts any view class under view_separator. Callers get
	 * only View methods without a cast.
	 */
	public final View viewSeparator;

	/**
	 * Private, so bind is the only caller. Arguments are positional and many share a type, such as
	 * runs of LinearLayout, ImageView and TextView. Swapping two of the same type at the call in
	 * bind still compiles, but wires the wrong view to a field.
	 */
	private VellaRioGroupedListBinding(FrameLayout rootView,
			AppCompatCheckBox checkBox,
			LinearLayout containerAction,
			LinearLayout containerActionAddModule,
			LinearLayout containerActionClose,
			LinearLayout containerActionMore,
			LinearLayout containerBarcode,
			ExpandableLayout containerExpandable,
			LinearLayout containerHeader,
			RelativeLayout containerHeaderDetailButton,
			LinearLayout containerImageFar,
			LinearLayout containerImageFarMessage,
			LinearLayout containerImageFarMessageIcon,
			LinearLayout containerImageNear,
			LinearLayout containerImageNearMessage,
			LinearLayout containerImageNearMessageIcon,
			LinearLayout containerLabel,
			LinearLayout containerLabelChildCount,
			LinearLayout containerLabelCompletion,
			LinearLayout containerMainInfo,
			LinearLayout containerSyncIndicator,
			LinearLayout containerTakePhoto,
			MaterialEditText editTextLocation,
			MaterialEditText editTextMaterialGroup,
			MaterialEditText editTextNeName,
			MaterialEditText editTextNeStatus,
			MaterialEditText editTextNote,
			MaterialEditText editTextQuantity,
			RelativeLayout formLayout,
			LinearLayout groupMaterialGroupContainer,
			LinearLayout groupNoteContainer,
			LinearLayout groupQuantityContainer,
			ImageView imageEditLocation,
			ImageView imageEditMaterialGroup,
			ImageView imageEditNeName,
			ImageView imageEditNeStatus,
			ImageView imageEditNote,
			ImageView imageEditQuantity,
			ImageView imageFar,
			ImageView imageHeaderDetailVisibilityIndicator,
			ImageView imageImageFarIcon,
			ImageView imageImageNearIcon,
			ImageView imageMainIcon,
			ImageView imageNear,
			ImageView imagePrintQr,
			ImageView imageSyncIndicator,
			LinearLayout linearLayout1,
			AnimatedExpandableListView listAsset,
			LinearLayout messageLayout,
			TextView messageSubtitle,
			TextView messageTitle,
			LinearLayout vellaRioGroupLocationContainer,
			LinearLayout vellaRioGroupPhotosContainer,
			ProgressBar progressBarImageFar,
			ProgressBar progressBarImageNear,
			TextView textBarcode,
			TextView textChildCount,
			TextView textCompletionStatus,
			TextView textHeaderDetail,
			TextView textImageFarMessage,
			TextView textImageNearMessage,
			TextView textNeId,
			TextView textTitle,
			TextView textTitleLocation,
			TextView textTitleMaterialGroup,
			TextView textTitleNeId,
			TextView textTitleNeName,
			TextView textTitleNeStatus,
			TextView textTitleNote,
			TextView textTitleQuantity,
			TextView textWarningLocation,
			TextView textWarningMaterialGroup,
			TextView textWarningNeName,
			TextView textWarningNeStatus,
			TextView textWarningNote,
			TextView textWarningQuantity,
			View viewSeparator) {
		// Only references are stored. The views stay part of the inflated tree, so any change made
		// to them elsewhere is seen through these fields.
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.containerAction = containerAction;
		this.containerActionAddModule = containerActionAddModule;
		this.containerActionClose = containerActionClose;
		this.containerActionMore = containerActionMore;
		this.containerBarcode = containerBarcode;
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
		this.containerLabelCompletion = containerLabelCompletion;
		this.containerMainInfo = containerMainInfo;
		this.containerSyncIndicator = containerSyncIndicator;
		this.containerTakePhoto = containerTakePhoto;
		this.editTextLocation = editTextLocation;
		this.editTextMaterialGroup = editTextMaterialGroup;
		this.editTextNeName = editTextNeName;
		this.editTextNeStatus = editTextNeStatus;
		this.editTextNote = editTextNote;
		this.editTextQuantity = editTextQuantity;
		this.formLayout = formLayout;
		this.groupMaterialGroupContainer = groupMaterialGroupContainer;
		this.groupNoteContainer = groupNoteContainer;
		this.groupQuantityContainer = groupQuantityContainer;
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
		this.imageMainIcon = imageMainIcon;
		this.imageNear = imageNear;
		this.imagePrintQr = imagePrintQr;
		this.imageSyncIndicator = imageSyncIndicator;
		this.linearLayout1 = linearLayout1;
		this.listAsset = listAsset;
		this.messageLayout = messageLayout;
		this.messageSubtitle = messageSubtitle;
		this.messageTitle = messageTitle;
		this.vellaRioGroupLocationContainer = vellaRioGroupLocationContainer;
		this.vellaRioGroupPhotosContainer = vellaRioGroupPhotosContainer;
		this.progressBarImageFar = progressBarImageFar;
		this.progressBarImageNear = progressBarImageNear;
		this.textBarcode = textBarcode;
		this.textChildCount = textChildCount;
		this.textCompletionStatus = textCompletionStatus;
		this.textHeaderDetail = textHeaderDetail;
		this.textImageFarMessage = textImageFarMessage;
		this.textImageNearMessage = textImageNearMessage;
		this.textNeId = textNeId;
		this.textTitle = textTitle;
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
		this.viewSeparator = viewSeparator;
	}

	/**
	 * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers can use
	 * FrameLayout methods without a cast. It returns the same instance on every call.
	 */
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Builds a fresh view tree on each call and returns a new binding over it. With attachToParent
	 * true, parent must be non-null or addView throws NullPointerException.
	 */
	public static VellaRioGroupedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false makes inflate return the layout's own root rather than parent, and that
		// root is what bind needs. parent is still passed so the root's layout parameters are
		// generated from it.
		View root = inflater.inflate(fragment_physical_check_grouped_list, parent, false);
		// Attaching by hand after inflating keeps the returned root the same in both cases. The
		// single-argument addView places the root after parent's existing children.
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after attaching, so a failed bind throws with the root already added to
		// parent.
		return bind(root);
	}

	/**
	 * Looks up each required view by id in field declaration order, one at a time, and either
	 * returns a complete binding or throws. It also accepts a root inflated elsewhere, as long as
	 * that tree holds every id.
	 */
	public static VellaRioGroupedListBinding bind(View rootView) {
		// Every lookup that fails leaves the loop with the id of the missing view.
		int id;
		// Labeled so any failed check can jump straight to the error path after the block. The
		// block's only normal exit is the return at its end, so control that falls past it always
		// means a lookup failed.
		missingId: {
			// id is assigned before each lookup so that on a break it already names the view that
			// was not found. Moving an assignment below its lookup would make a failure report the
			// previous view's id.
			id = activity_physical_check_valid;
			// findChildViewById is generic, so the target type comes from this declaration. A view
			// with this id but of another class throws ClassCastException here; it is not reported
			// as missing.
			AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
			if (checkBox == null) {
				break missingId;
			}

			id = container_action;
			LinearLayout containerAction = ViewBindings.findChildViewById(rootView, id);
			if (containerAction == null) {
				break missingId;
			}

			id = container_action_add_module;
			LinearLayout containerActionAddModule = ViewBindings.findChildViewById(rootView, id);
			if (containerActionAddModule == null) {
				break missingId;
			}

			id = container_action_close;
			LinearLayout containerActionClose = ViewBindings.findChildViewById(rootView, id);
			if (containerActionClose == null) {
				break missingId;
			}

			id = container_action_more;
			LinearLayout containerActionMore = ViewBindings.findChildViewById(rootView, id);
			if (containerActionMore == null) {
				break missingId;
			}

			// Worked case: if the layout lacks container_barcode, the first five lookups succeed
			// and this one returns null. id stays container_barcode, and the error message ends
			// with that resource's full name.
			id = container_barcode;
			LinearLayout containerBarcode = ViewBindings.findChildViewById(rootView, id);
			if (containerBarcode == null) {
				break missingId;
			}

			id = container_expandable;
			ExpandableLayout containerExpandable = ViewBindings.findChildViewById(rootView, id);
			if (containerExpandable == null) {
				break missingId;
			}

			id = container_header;
			LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
			if (containerHeader == null) {
				break missingId;
			}

			id = container_header_detail_button;
			RelativeLayout containerHeaderDetailButton = ViewBindings.findChildViewById(rootView, id);
			if (containerHeaderDetailButton == null) {
				break missingId;
			}

			id = container_image_far;
			LinearLayout containerImageFar = ViewBindings.findChildViewById(rootView, id);
			if (containerImageFar == null) {
				break missingId;
			}

			id = container_image_far_message;
			LinearLayout containerImageFarMessage = ViewBindings.findChildViewById(rootView, id);
			if (containerImageFarMessage == null) {
				break missingId;
			}

			id = container_image_far_message_icon;
			LinearLayout containerImageFarMessageIcon = ViewBindings.findChildViewById(rootView, id);
			if (containerImageFarMessageIcon == null) {
				break missingId;
			}

			id = container_image_near;
			LinearLayout containerImageNear = ViewBindings.findChildViewById(rootView, id);
			if (containerImageNear == null) {
				break missingId;
			}

			id = container_image_near_message;
			LinearLayout containerImageNearMessage = ViewBindings.findChildViewById(rootView, id);
			if (containerImageNearMessage == null) {
				break missingId;
			}

			id = container_image_near_message_icon;
			LinearLayout containerImageNearMessageIcon = ViewBindings.findChildViewById(rootView, id);
			if (containerImageNearMessageIcon == null) {
				break missingId;
			}

			id = container_label;
			LinearLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
			if (containerLabel == null) {
				break missingId;
			}

			id = container_label_child_count;
			LinearLayout containerLabelChildCount = ViewBindings.findChildViewById(rootView, id);
			if (containerLabelChildCount == null) {
				break missingId;
			}

			id = container_label_completion;
			LinearLayout containerLabelCompletion = ViewBindings.findChildViewById(rootView, id);
			if (containerLabelCompletion == null) {
				break missingId;
			}

			id = container_main_info;
			LinearLayout containerMainInfo = ViewBindings.findChildViewById(rootView, id);
			if (containerMainInfo == null) {
				break missingId;
			}

			id = container_sync_indicator;
			LinearLayout containerSyncIndicator = ViewBindings.findChildViewById(rootView, id);
			if (containerSyncIndicator == null) {
				break missingId;
			}

			id = container_take_photo;
			LinearLayout containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
			if (containerTakePhoto == null) {
				break missingId;
			}

			// The six MaterialEditText lookups run in the same order as their fields. A layout
			// missing several of them is reported only for the first one, here edittext_location
			// if that one is absent.
			id = edittext_location;
			MaterialEditText editTextLocation = ViewBindings.findChildViewById(rootView, id);
			if (editTextLocation == null) {
				break missingId;
			}

			id = edittext_material_group;
			MaterialEditText editTextMaterialGroup = ViewBindings.findChildViewById(rootView, id);
			if (editTextMaterialGroup == null) {
				break missingId;
			}

			id = edittext_ne_name;
			MaterialEditText editTextNeName = ViewBindings.findChildViewById(rootView, id);
			if (editTextNeName == null) {
				break missingId;
			}

			id = edittext_ne_status;
			MaterialEditText editTextNeStatus = ViewBindings.findChildViewById(rootView, id);
			if (editTextNeStatus == null) {
				break missingId;
			}

			id = edittext_note;
			MaterialEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
			if (editTextNote == null) {
				break missingId;
			}

			id = edittext_quantity;
			MaterialEditText editTextQuantity = ViewBindings.findChildViewById(rootView, id);
			if (editTextQuantity == null) {
				break missingId;
			}

			id = form_layout;
			RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
			if (formLayout == null) {
				break missingId;
			}

			id = group_material_group_container;
			LinearLayout groupMaterialGroupContainer = ViewBindings.findChildViewById(rootView, id);
			if (groupMaterialGroupContainer == null) {
				break missingId;
			}

			id = group_note_container;
			LinearLayout groupNoteContainer = ViewBindings.findChildViewById(rootView, id);
			if (groupNoteContainer == null) {
				break missingId;
			}

			id = group_quantity_container;
			LinearLayout groupQuantityContainer = ViewBindings.findChildViewById(rootView, id);
			if (groupQuantityContainer == null) {
				break missingId;
			}

			id = image_edit_location;
			ImageView imageEditLocation = ViewBindings.findChildViewById(rootView, id);
			if (imageEditLocation == null) {
				break missingId;
			}

			id = image_edit_material_group;
			ImageView imageEditMaterialGroup = ViewBindings.findChildViewById(rootView, id);
			if (imageEditMaterialGroup == null) {
				break missingId;
			}

			id = image_edit_ne_name;
			ImageView imageEditNeName = ViewBindings.findChildViewById(rootView, id);
			if (imageEditNeName == null) {
				break missingId;
			}

			id = image_edit_ne_status;
			ImageView imageEditNeStatus = ViewBindings.findChildViewById(rootView, id);
			if (imageEditNeStatus == null) {
				break missingId;
			}

			id = image_edit_note;
			ImageView imageEditNote = ViewBindings.findChildViewById(rootView, id);
			if (imageEditNote == null) {
				break missingId;
			}

			id = image_edit_quantity;
			ImageView imageEditQuantity = ViewBindings.findChildViewById(rootView, id);
			if (imageEditQuantity == null) {
				break missingId;
			}

			id = image_far;
			ImageView imageFar = ViewBindings.findChildViewById(rootView, id);
			if (imageFar == null) {
				break missingId;
			}

			id = image_header_detail_visibility_indicator;
			ImageView imageHeaderDetailVisibilityIndicator = ViewBindings.findChildViewById(rootView, id);
			if (imageHeaderDetailVisibilityIndicator == null) {
				break missingId;
			}

			id = image_image_far_icon;
			ImageView imageImageFarIcon = ViewBindings.findChildViewById(rootView, id);
			if (imageImageFarIcon == null) {
				break missingId;
			}

			id = image_image_near_icon;
			ImageView imageImageNearIcon = ViewBindings.findChildViewById(rootView, id);
			if (imageImageNearIcon == null) {
				break missingId;
			}

			id = image_main_icon;
			ImageView imageMainIcon = ViewBindings.findChildViewById(rootView, id);
			if (imageMainIcon == null) {
				break missingId;
			}

			id = image_near;
			ImageView imageNear = ViewBindings.findChildViewById(rootView, id);
			if (imageNear == null) {
				break missingId;
			}

			id = image_print_qr;
			ImageView imagePrintQr = ViewBindings.findChildViewById(rootView, id);
			if (imagePrintQr == null) {
				break missingId;
			}

			id = image_sync_indicator;
			ImageView imageSyncIndicator = ViewBindings.findChildViewById(rootView, id);
			if (imageSyncIndicator == null) {
				break missingId;
			}

			id = linearlayout1;
			LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout1 == null) {
				break missingId;
			}

			// A found view that is a plain ListView or another class fails the implied cast to
			// AnimatedExpandableListView with ClassCastException. It is not reported through the
			// missing-view message.
			id = list_asset;
			AnimatedExpandableListView listAsset = ViewBindings.findChildViewById(rootView, id);
			if (listAsset == null) {
				break missingId;
			}

			id = message_layout;
			LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
			if (messageLayout == null) {
				break missingId;
			}

			id = message_subtitle;
			TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (messageSubtitle == null) {
				break missingId;
			}

			id = message_title;
			TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
			if (messageTitle == null) {
				break missingId;
			}

			// These two lookups use ids with a physical_check prefix but store into vellaRio
			// fields. A failure here reports the physical_check resource name, not the field name.
			id = physical_check_group_location_container;
			LinearLayout vellaRioGroupLocationContainer = ViewBindings.findChildViewById(rootView, id);
			if (vellaRioGroupLocationContainer == null) {
				break missingId;
			}

			id = physical_check_group_photos_container;
			LinearLayout vellaRioGroupPhotosContainer = ViewBindings.findChildViewById(rootView, id);
			if (vellaRioGroupPhotosContainer == null) {
				break missingId;
			}

			id = progressbar_image_far;
			ProgressBar progressBarImageFar = ViewBindings.findChildViewById(rootView, id);
			if (progressBarImageFar == null) {
				break missingId;
			}

			id = progressbar_image_near;
			ProgressBar progressBarImageNear = ViewBindings.findChildViewById(rootView, id);
			if (progressBarImageNear == null) {
				break missingId;
			}

			id = text_barcode;
			TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
			if (textBarcode == null) {
				break missingId;
			}

			id = text_child_count;
			TextView textChildCount = ViewBindings.findChildViewById(rootView, id);
			if (textChildCount == null) {
				break missingId;
			}

			id = text_completion_status;
			TextView textCompletionStatus = ViewBindings.findChildViewById(rootView, id);
			if (textCompletionStatus == null) {
				break missingId;
			}

			id = text_header_detail;
			TextView textHeaderDetail = ViewBindings.findChildViewById(rootView, id);
			if (textHeaderDetail == null) {
				break missingId;
			}

			id = text_image_far_message;
			TextView textImageFarMessage = ViewBindings.findChildViewById(rootView, id);
			if (textImageFarMessage == null) {
				break missingId;
			}

			id = text_image_near_message;
			TextView textImageNearMessage = ViewBindings.findChildViewById(rootView, id);
			if (textImageNearMessage == null) {
				break missingId;
			}

			id = text_ne_id;
			TextView textNeId = ViewBindings.findChildViewById(rootView, id);
			if (textNeId == null) {
				break missingId;
			}

			id = text_title;
			TextView textTitle = ViewBindings.findChildViewById(rootView, id);
			if (textTitle == null) {
				break missingId;
			}

			id = text_title_location;
			TextView textTitleLocation = ViewBindings.findChildViewById(rootView, id);
			if (textTitleLocation == null) {
				break missingId;
			}

			id = text_title_material_group;
			TextView textTitleMaterialGroup = ViewBindings.findChildViewById(rootView, id);
			if (textTitleMaterialGroup == null) {
				break missingId;
			}

			id = text_title_ne_id;
			TextView textTitleNeId = ViewBindings.findChildViewById(rootView, id);
			if (textTitleNeId == null) {
				break missingId;
			}

			id = text_title_ne_name;
			TextView textTitleNeName = ViewBindings.findChildViewById(rootView, id);
			if (textTitleNeName == null) {
				break missingId;
			}

			id = text_title_ne_status;
			TextView textTitleNeStatus = ViewBindings.findChildViewById(rootView, id);
			if (textTitleNeStatus == null) {
				break missingId;
			}

			id = text_title_note;
			TextView textTitleNote = ViewBindings.findChildViewById(rootView, id);
			if (textTitleNote == null) {
				break missingId;
			}

			id = text_title_quantity;
			TextView textTitleQuantity = ViewBindings.findChildViewById(rootView, id);
			if (textTitleQuantity == null) {
				break missingId;
			}

			id = text_warning_location;
			TextView textWarningLocation = ViewBindings.findChildViewById(rootView, id);
			if (textWarningLocation == null) {
				break missingId;
			}

			id = text_warning_material_group;
			TextView textWarningMaterialGroup = ViewBindings.findChildViewById(rootView, id);
			if (textWarningMaterialGroup == null) {
				break missingId;
			}

			id = text_warning_ne_name;
			TextView textWarningNeName = ViewBindings.findChildViewById(rootView, id);
			if (textWarningNeName == null) {
				break missingId;
			}

			id = text_warning_ne_status;
			TextView textWarningNeStatus = ViewBindings.findChildViewById(rootView, id);
			if (textWarningNeStatus == null) {
				break missingId;
			}

			id = text_warning_note;
			TextView textWarningNote = ViewBindings.findChildViewById(rootView, id);
			if (textWarningNote == null) {
				break missingId;
			}

			id = text_warning_quantity;
			TextView textWarningQuantity = ViewBindings.findChildViewById(rootView, id);
			if (textWarningQuantity == null) {
				break missingId;
			}

			// Last lookup. Only after it succeeds is the root cast and the binding built, so a
			// wrong root class is noticed only on a layout that holds every child id.
			id = view_separator;
			View viewSeparator = ViewBindings.findChildViewById(rootView, id);
			if (viewSeparator == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order exactly. The FrameLayout cast is
			// the one remaining check, and it throws ClassCastException rather than the
			// NullPointerException below.
			return new VellaRioGroupedListBinding((FrameLayout) rootView, checkBox, containerAction,
					containerActionAddModule, containerActionClose, containerActionMore, containerBarcode,
					containerExpandable, containerHeader, containerHeaderDetailButton, containerImageFar,
					containerImageFarMessage, containerImageFarMessageIcon, containerImageNear,
					containerImageNearMessage, containerImageNearMessageIcon, containerLabel, containerLabelChildCount,
					containerLabelCompletion, containerMainInfo, containerSyncIndicator, containerTakePhoto,
					editTextLocation, editTextMaterialGroup, editTextNeName, editTextNeStatus, editTextNote,
					editTextQuantity, formLayout, groupMaterialGroupContainer, groupNoteContainer, groupQuantityContainer,
					imageEditLocation, imageEditMaterialGroup, imageEditNeName, imageEditNeStatus, imageEditNote,
					imageEditQuantity, imageFar, imageHeaderDetailVisibilityIndicator, imageImageFarIcon,
					imageImageNearIcon, imageMainIcon, imageNear, imagePrintQr, imageSyncIndicator, linearLayout1,
					listAsset, messageLayout, messageSubtitle, messageTitle, vellaRioGroupLocationContainer,
					vellaRioGroupPhotosContainer, progressBarImageFar, progressBarImageNear, textBarcode,
					textChildCount, textCompletionStatus, textHeaderDetail, textImageFarMessage, textImageNearMessage,
					textNeId, textTitle, textTitleLocation, textTitleMaterialGroup, textTitleNeId, textTitleNeName,
					textTitleNeStatus, textTitleNote, textTitleQuantity, textWarningLocation, textWarningMaterialGroup,
					textWarningNeName, textWarningNeStatus, textWarningNote, textWarningQuantity, viewSeparator);
		}
		// Reached only through a break, with id naming the first missing view in lookup order.
		// getResourceName returns the full name in package:type/entry form. If the id is unknown
		// to these resources, it throws Resources.NotFoundException instead.
		String missingId = rootView.getResources().getResourceName(id);
		// The NullPointerException carries the fixed prefix followed by the resource name. No
		// binding is returned, so no instance ever exists with a null field, and only the first
		// missing view is named even when several are absent.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
