/*
 * Binds the finding-add dialog layout
 * (LayoutIds.activity_physical_check_ticket_finding_add_dialog) to one object that holds its
 * eleven required child views, one of which is wrapped as a nested TextNoteBinding. inflate
 * creates the view tree and defers to bind. bind looks up each child under the root in a fixed
 * order, and the holder is built only once all eleven are found, so every public field is
 * non-null. If a child is absent, bind aborts with a NullPointerException naming that child's
 * resource.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ActivityVellaRioTicketFindingAddDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under container_card_note, so its inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final TextNoteBinding cardNote;

  @NonNull
  public final LinearLayout containerCategory;

  @NonNull
  public final LinearLayout containerDynamicProps;

  @NonNull
  public final LinearLayout containerNote;

  @NonNull
  public final LinearLayout containerTakePhoto;

  @NonNull
  public final MaterialEditText descriptionEditText;

  @NonNull
  public final ImageView imagePreviewPhoto;

  @NonNull
  public final ProgressBar categoryProgressBar;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final MaterialEditText fileNameEditText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; each field is final and
   * set once.
   */
  private ActivityVellaRioTicketFindingAddDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextNoteBinding cardNote, @NonNull LinearLayout containerCategory,
      @NonNull LinearLayout containerDynamicProps, @NonNull LinearLayout containerNote,
      @NonNull LinearLayout containerTakePhoto, @NonNull MaterialEditText descriptionEditText,
      @NonNull ImageView imagePreviewPhoto, @NonNull ProgressBar categoryProgressBar,
      @NonNull AppCompatSpinner categorySpinner, @NonNull TextView categoryText,
      @NonNull MaterialEditText fileNameEditText) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.containerCategory = containerCategory;
    this.containerDynamicProps = containerDynamicProps;
    this.containerNote = containerNote;
    this.containerTakePhoto = containerTakePhoto;
    this.descriptionEditText = descriptionEditText;
    this.imagePreviewPhoto = imagePreviewPhoto;
    this.categoryProgressBar = categoryProgressBar;
    this.categorySpinner = categorySpinner;
    this.categoryText = categoryText;
    this.fileNameEditText = fileNameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent for layout params but is never auto-attached. When
   * attachToParent is true the view is added explicitly, so parent must then be non-null.
   */
  @NonNull
  public static ActivityVellaRioTicketFindingAddDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_physical_check_ticket_finding_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVellaRioTicketFindingAddDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step records its id before the lookup, and a null result breaks out so the code after
    // the block reports exactly that id. ViewBindings.findChildViewById searches the root's
    // children, so the root's own id is never matched.
    missingId: {
      id = ViewIds.container_card_note;
      View containerCardNote = ViewBindings.findChildViewById(rootView, id);
      if (containerCardNote == null) {
        break missingId;
      }
      // Only the existence of the container_card_note view is checked here; it is then handed to
      // TextNoteBinding.bind before the next lookup runs.
      TextNoteBinding cardNote = TextNoteBinding.bind(containerCardNote);

      id = ViewIds.container_category;
      LinearLayout containerCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerCategory == null) {
        break missingId;
      }

      id = ViewIds.container_dynamic_props;
      LinearLayout containerDynamicProps = ViewBindings.findChildViewById(rootView, id);
      if (containerDynamicProps == null) {
        break missingId;
      }

      id = ViewIds.container_note;
      LinearLayout containerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerNote == null) {
        break missingId;
      }

      id = ViewIds.container_take_photo;
      LinearLayout containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = ViewIds.edittext_description;
      MaterialEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = ViewIds.image_preview_photo;
      ImageView imagePreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewPhoto == null) {
        break missingId;
      }

      id = ViewIds.progressbar_category;
      ProgressBar categoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryProgressBar == null) {
        break missingId;
      }

      id = ViewIds.spinner_category;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = ViewIds.text_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // The generic lookup result is assigned as MaterialEditText, which checks the type at
      // runtime. A view of another type under text_file_name throws ClassCastException here
      // instead of the missing-view error.
      id = ViewIds.text_file_name;
      MaterialEditText fileNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another view type throws ClassCastException
      // at this point.
      return new ActivityVellaRioTicketFindingAddDialogBinding((LinearLayout) rootView,
          cardNote, containerCategory, containerDynamicProps, containerNote, containerTakePhoto,
          descriptionEditText, imagePreviewPhoto, categoryProgressBar, categorySpinner, categoryText,
          fileNameEditText);
    }
    // This is reached only through a break. For example, if only spinner_category is absent, id
    // still holds it, and getResourceName gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
