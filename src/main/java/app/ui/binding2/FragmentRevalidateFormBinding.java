/*
 * Binds the fragment_revalidate_form layout, whose root is a ScrollView, to twenty-nine typed
 * child views. inflate builds the tree from that layout and calls bind on its root. bind resolves
 * every child by ID in a fixed alphabetical order and returns a binding only if all are found;
 * otherwise it throws, naming the first missing ID. The instance holds nothing but these view
 * references, all set once by the private constructor and never reassigned, so callers read the
 * form's views straight from the public fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Because the root is a ScrollView, which hosts at most one direct child, the twenty-nine views
 * found in bind are descendants below that single child rather than direct children of the root.
 */
public final class FragmentRevalidateFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its static type matches the cast done in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backArrow;

  @NonNull
  public final TextView captionTitle;

  @NonNull
  public final AppCompatCheckBox checkboxOwner;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final FrameLayout containerFarPhoto;

  @NonNull
  public final LinearLayout containerField;

  @NonNull
  public final LinearLayout containerN;

  @NonNull
  public final FrameLayout containerNearPhoto;

  @NonNull
  public final LinearLayout containerOwnerAction;

  /**
   * edittextNotes, edittextOwner and etSerialNumber use MaterialEditText from the
   * com.rengwuxian.materialedittext library, so the layout must declare that class or a subclass
   * under each ID.
   */
  @NonNull
  public final MaterialEditText edittextNotes;

  @NonNull
  public final MaterialEditText edittextOwner;

  @NonNull
  public final MaterialEditText etSerialNumber;

  /**
   * The nine ImageView fields from here to imageScan are filled by position in the constructor
   * call. An out-of-order argument among them would still compile.
   */
  @NonNull
  public final ImageView illustrationAddNe;

  @NonNull
  public final ImageView imageFar;

  @NonNull
  public final ImageView imageFarPlaceholder;

  @NonNull
  public final ImageView imageGenerateSn;

  @NonNull
  public final ImageView imageNear;

  @NonNull
  public final ImageView imageNearPlaceholder;

  @NonNull
  public final ImageView imageOwnerEdit;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final ProgressBar progressbarGenerateSn;

  @NonNull
  public final LinearLayout saveState;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textButtonLabel;

  @NonNull
  public final TextView textPartBrandName;

  @NonNull
  public final TextView textPartCode;

  @NonNull
  public final TextView textPartDetail;

  @NonNull
  public final TextView textPartName;

  /**
   * Parameter order must match the argument order used in bind. Many neighbouring parameters share
   * a type (nine ImageView, six TextView in a row), so the compiler cannot catch a swap.
   */
  private FragmentRevalidateFormBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backArrow, @NonNull TextView captionTitle,
      @NonNull AppCompatCheckBox checkboxOwner, @NonNull LinearLayout containerButton,
      @NonNull FrameLayout containerFarPhoto, @NonNull LinearLayout containerField,
      @NonNull LinearLayout containerN, @NonNull FrameLayout containerNearPhoto,
      @NonNull LinearLayout containerOwnerAction, @NonNull MaterialEditText edittextNotes,
      @NonNull MaterialEditText edittextOwner, @NonNull MaterialEditText etSerialNumber,
      @NonNull ImageView illustrationAddNe, @NonNull ImageView imageFar,
      @NonNull ImageView imageFarPlaceholder, @NonNull ImageView imageGenerateSn,
      @NonNull ImageView imageNear, @NonNull ImageView imageNearPlaceholder,
      @NonNull ImageView imageOwnerEdit, @NonNull ImageView imageScan,
      @NonNull ProgressBar progressbarGenerateSn, @NonNull LinearLayout saveState,
      @NonNull TextView textBarcode, @NonNull TextView textButtonLabel,
      @NonNull TextView textPartBrandName, @NonNull TextView textPartCode,
      @NonNull TextView textPartDetail, @NonNull TextView textPartName) {
    // Each assignment copies one constructor argument into its same-named field. After
    // construction every public field is non-null, since bind passes only views it has checked.
    this.rootView = rootView;
    this.appbar = appbar;
    this.backArrow = backArrow;
    this.captionTitle = captionTitle;
    this.checkboxOwner = checkboxOwner;
    this.containerButton = containerButton;
    this.containerFarPhoto = containerFarPhoto;
    this.containerField = containerField;
    this.containerN = containerN;
    this.containerNearPhoto = containerNearPhoto;
    this.containerOwnerAction = containerOwnerAction;
    this.edittextNotes = edittextNotes;
    this.edittextOwner = edittextOwner;
    this.etSerialNumber = etSerialNumber;
    this.illustrationAddNe = illustrationAddNe;
    this.imageFar = imageFar;
    this.imageFarPlaceholder = imageFarPlaceholder;
    this.imageGenerateSn = imageGenerateSn;
    this.imageNear = imageNear;
    this.imageNearPlaceholder = imageNearPlaceholder;
    this.imageOwnerEdit = imageOwnerEdit;
    this.imageScan = imageScan;
    this.progressbarGenerateSn = progressbarGenerateSn;
    this.saveState = saveState;
    this.textBarcode = textBarcode;
    this.textButtonLabel = textButtonLabel;
    this.textPartBrandName = textPartBrandName;
    this.textPartCode = textPartCode;
    this.textPartDetail = textPartDetail;
    this.textPartName = textPartName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This class offers only the three-argument inflate, so callers must always state a parent and
   * whether to attach.
   */
  @NonNull
  public static FragmentRevalidateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets layout params from parent, when given, without being
    // attached yet.
    View root = inflater.inflate(LayoutIds.fragment_revalidate_form, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws with root already placed in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRevalidateFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first child view that is missing.
    int id;
    // A break from this labeled block skips the return and lands on the throw, leaving id set to
    // the failed lookup's ID.
    missingId: {
      // Checked first of twenty-nine. Lookups follow alphabetical ID order, so if both appbar and
      // text_part_name are absent, appbar is the one reported.
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_arrow;
      LinearLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = ViewIds.caption_title;
      TextView captionTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionTitle == null) {
        break missingId;
      }

      id = ViewIds.checkbox_owner;
      // The result is assigned to a typed local. If the view under checkbox_owner is of some other
      // class, the assignment fails with ClassCastException instead of the missing-view error.
      AppCompatCheckBox checkboxOwner = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOwner == null) {
        break missingId;
      }

      id = ViewIds.container_button;
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = ViewIds.container_far_photo;
      FrameLayout containerFarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerFarPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_field;
      LinearLayout containerField = ViewBindings.findChildViewById(rootView, id);
      if (containerField == null) {
        break missingId;
      }

      id = ViewIds.container_n;
      LinearLayout containerN = ViewBindings.findChildViewById(rootView, id);
      if (containerN == null) {
        break missingId;
      }

      id = ViewIds.container_near_photo;
      FrameLayout containerNearPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerNearPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_owner_action;
      LinearLayout containerOwnerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerOwnerAction == null) {
        break missingId;
      }

      // This and the next two lookups expect MaterialEditText. A plain EditText under these IDs
      // would fail at assignment even though a view was found.
      id = ViewIds.edittext_notes;
      MaterialEditText edittextNotes = ViewBindings.findChildViewById(rootView, id);
      if (edittextNotes == null) {
        break missingId;
      }

      id = ViewIds.edittext_owner;
      MaterialEditText edittextOwner = ViewBindings.findChildViewById(rootView, id);
      if (edittextOwner == null) {
        break missingId;
      }

      id = ViewIds.et_serial_number;
      MaterialEditText etSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNumber == null) {
        break missingId;
      }

      // The image lookups, from illustration_add_ne through image_scan, each stop the chain on
      // their own. A missing image_near hides whether image_near_placeholder, image_owner_edit or
      // image_scan exist.
      id = ViewIds.illustration_add_ne;
      ImageView illustrationAddNe = ViewBindings.findChildViewById(rootView, id);
      if (illustrationAddNe == null) {
        break missingId;
      }

      id = ViewIds.image_far;
      ImageView imageFar = ViewBindings.findChildViewById(rootView, id);
      if (imageFar == null) {
        break missingId;
      }

      id = ViewIds.image_far_placeholder;
      ImageView imageFarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageFarPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.image_generate_sn;
      ImageView imageGenerateSn = ViewBindings.findChildViewById(rootView, id);
      if (imageGenerateSn == null) {
        break missingId;
      }

      id = ViewIds.image_near;
      ImageView imageNear = ViewBindings.findChildViewById(rootView, id);
      if (imageNear == null) {
        break missingId;
      }

      id = ViewIds.image_near_placeholder;
      ImageView imageNearPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageNearPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.image_owner_edit;
      ImageView imageOwnerEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageOwnerEdit == null) {
        break missingId;
      }

      id = ViewIds.image_scan;
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      // A ProgressBar is required under this ID even though it is not among the ImageView and
      // TextView lookups around it.
      id = ViewIds.progressbar_generate_sn;
      ProgressBar progressbarGenerateSn = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGenerateSn == null) {
        break missingId;
      }

      id = ViewIds.save_state;
      LinearLayout saveState = ViewBindings.findChildViewById(rootView, id);
      if (saveState == null) {
        break missingId;
      }

      id = ViewIds.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = ViewIds.text_button_label;
      TextView textButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (textButtonLabel == null) {
        break missingId;
      }

      id = ViewIds.text_part_brand_name;
      TextView textPartBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textPartBrandName == null) {
        break missingId;
      }

      id = ViewIds.text_part_code;
      TextView textPartCode = ViewBindings.findChildViewById(rootView, id);
      if (textPartCode == null) {
        break missingId;
      }

      id = ViewIds.text_part_detail;
      TextView textPartDetail = ViewBindings.findChildViewById(rootView, id);
      if (textPartDetail == null) {
        break missingId;
      }

      // This is the last lookup, so an error naming text_part_name means the other twenty-eight
      // IDs were all found.
      id = ViewIds.text_part_name;
      TextView textPartName = ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. If the root is not a ScrollView, the cast throws
      // ClassCastException here.
      return new FragmentRevalidateFormBinding((ScrollView) rootView, appbar, backArrow,
          captionTitle, checkboxOwner, containerButton, containerFarPhoto, containerField,
          containerN, containerNearPhoto, containerOwnerAction, edittextNotes, edittextOwner,
          etSerialNumber, illustrationAddNe, imageFar, imageFarPlaceholder, imageGenerateSn,
          imageNear, imageNearPlaceholder, imageOwnerEdit, imageScan, progressbarGenerateSn,
          saveState, textBarcode, textButtonLabel, textPartBrandName, textPartCode, textPartDetail,
          textPartName);
    }
    // Turns the numeric ID left in id into a package:id/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing required view, and its message carries
    // that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
