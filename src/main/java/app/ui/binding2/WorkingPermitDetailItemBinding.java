/*
 * Binds a working permit detail list item layout, rooted at a ConstraintLayout, and exposes eleven
 * descendant views. These are text fields, a photo inside a CardView, left and right containers,
 * an offline indicator, an attachment flow container and an underline view. inflate inflates the
 * layout unattached, optionally adds it to the parent, and hands the root to bind. bind resolves
 * the views by id in a fixed order and throws a NullPointerException naming the first missing one,
 * so a built instance holds no null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import org.apmem.tools.layouts.FlowLayout;

public final class WorkingPermitDetailItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout; it is the same object bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FlowLayout is the org.apmem.tools class, and the view with this id must be that class for
   * bind's cast to succeed.
   */
  @NonNull
  public final FlowLayout attachmentContainer;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final TextView detailExecutor;

  @NonNull
  public final TextView detailNote;

  @NonNull
  public final ImageView detailPhoto;

  /**
   * Found by its own lookup separate from detailPhoto, so the layout must provide both the
   * CardView and the ImageView.
   */
  @NonNull
  public final CardView detailPhotoContainer;

  @NonNull
  public final TextView detailStatus;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView offlineIndicator;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Plain View type, so any view class with this id is accepted.
   */
  @NonNull
  public final View underline;

  /**
   * Private so that bind is the only entry point, which guarantees each argument passed its null
   * check.
   */
  private WorkingPermitDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout attachmentContainer, @NonNull TextView detailDate,
      @NonNull TextView detailExecutor, @NonNull TextView detailNote,
      @NonNull ImageView detailPhoto, @NonNull CardView detailPhotoContainer,
      @NonNull TextView detailStatus, @NonNull LinearLayout leftContainer,
      @NonNull TextView offlineIndicator, @NonNull LinearLayout rightContainer,
      @NonNull View underline) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.detailDate = detailDate;
    this.detailExecutor = detailExecutor;
    this.detailNote = detailNote;
    this.detailPhoto = detailPhoto;
    this.detailPhotoContainer = detailPhotoContainer;
    this.detailStatus = detailStatus;
    this.leftContainer = leftContainer;
    this.offlineIndicator = offlineIndicator;
    this.rightContainer = rightContainer;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingPermitDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it, while attaching is always
    // left to addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_working_permit_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingPermitDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path, with id still set to the
    // value that was not found.
    missingId: {
      id = ViewIds.attachment_container;
      // The cast on assignment means a view of the wrong class with this id throws
      // ClassCastException instead of taking the break.
      FlowLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = ViewIds.detail_date;
      TextView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = ViewIds.detail_executor;
      TextView detailExecutor = ViewBindings.findChildViewById(rootView, id);
      if (detailExecutor == null) {
        break missingId;
      }

      id = ViewIds.detail_note;
      TextView detailNote = ViewBindings.findChildViewById(rootView, id);
      if (detailNote == null) {
        break missingId;
      }

      id = ViewIds.detail_photo;
      ImageView detailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (detailPhoto == null) {
        break missingId;
      }

      id = ViewIds.detail_photo_container;
      CardView detailPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailPhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.detail_status;
      TextView detailStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailStatus == null) {
        break missingId;
      }

      id = ViewIds.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.offline_indicator;
      TextView offlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicator == null) {
        break missingId;
      }

      id = ViewIds.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ViewIds.underline;
      // This is the last lookup. Because the target type is View, only absence can fail it.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout. Reaching it
      // means all eleven lookups succeeded.
      return new WorkingPermitDetailItemBinding((ConstraintLayout) rootView, attachmentContainer,
          detailDate, detailExecutor, detailNote, detailPhoto, detailPhotoContainer, detailStatus,
          leftContainer, offlineIndicator, rightContainer, underline);
    }
    // Lookups stop at the first null. For example, if detail_note and underline are both missing,
    // detail_note is named because it is checked fourth and underline last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
