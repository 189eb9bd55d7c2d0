/*
 * Gives typed access to the views of the asset history item layout. inflate builds the layout from
 * LayoutIds.item_layout_asset_history, attaches it to a parent only when asked, and passes the new
 * root to bind. bind looks up fifteen child views by ID and stops at the first one that is absent.
 * When all are found, it hands them to the private constructor, which only stores them. The object
 * keeps no other state: it is a fixed set of final references into one inflated view tree, so a
 * new tree needs a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetHistoryItemBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout after every lookup has succeeded, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDownloadAfterPhoto;

  @NonNull
  public final TextView buttonDownloadBeforePhoto;

  @NonNull
  public final CardView containerPhotoAfter;

  @NonNull
  public final CardView containerPhotoBefore;

  @NonNull
  public final TextView contentAfter;

  @NonNull
  public final TextView contentBefore;

  /**
   * Kept like the other children even though a Guideline only positions sibling views. bind still
   * requires it, so a layout without this ID makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageAfter;

  @NonNull
  public final ImageView imageBefore;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView photoNameAfter;

  @NonNull
  public final TextView photoNameBefore;

  @NonNull
  public final ProgressBar progressAfterPhoto;

  @NonNull
  public final ProgressBar progressBeforePhoto;

  @NonNull
  public final TextView titleContent;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under rootView.
   */
  private AssetHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDownloadAfterPhoto, @NonNull TextView buttonDownloadBeforePhoto,
      @NonNull CardView containerPhotoAfter, @NonNull CardView containerPhotoBefore,
      @NonNull TextView contentAfter, @NonNull TextView contentBefore,
      @NonNull Guideline guideline1, @NonNull ImageView imageAfter, @NonNull ImageView imageBefore,
      @NonNull ImageView imageView35, @NonNull TextView photoNameAfter,
      @NonNull TextView photoNameBefore, @NonNull ProgressBar progressAfterPhoto,
      @NonNull ProgressBar progressBeforePhoto, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.buttonDownloadAfterPhoto = buttonDownloadAfterPhoto;
    this.buttonDownloadBeforePhoto = buttonDownloadBeforePhoto;
    this.containerPhotoAfter = containerPhotoAfter;
    this.containerPhotoBefore = containerPhotoBefore;
    this.contentAfter = contentAfter;
    this.contentBefore = contentBefore;
    this.guideline1 = guideline1;
    this.imageAfter = imageAfter;
    this.imageBefore = imageBefore;
    this.imageView35 = imageView35;
    this.photoNameAfter = photoNameAfter;
    this.photoNameBefore = photoNameBefore;
    this.progressAfterPhoto = progressAfterPhoto;
    this.progressBeforePhoto = progressBeforePhoto;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit that parent, while false
    // stops LayoutInflater from attaching it. With true, inflate would return the parent instead
    // of the item root, and bind would then work on the wrong view.
    View root = inflater.inflate(LayoutIds.item_layout_asset_history, parent, false);
    // Attaching here, after inflation, keeps root pointing at the item itself whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so when a search returns null and control breaks out of
   * the labelled block, id still holds the ID that was missing. Checks run in field order and only
   * the first absent view is reported. For example, if photoNameAfter is missing, the two progress
   * bars and titleContent are never searched.
   */
  @NonNull
  public static AssetHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit to the error code below.
    missingId: {
      id = ViewIds.buttonDownloadAfterPhoto;
      TextView buttonDownloadAfterPhoto = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (buttonDownloadAfterPhoto == null) {
        break missingId;
      }

      id = ViewIds.buttonDownloadBeforePhoto;
      TextView buttonDownloadBeforePhoto = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (buttonDownloadBeforePhoto == null) {
        break missingId;
      }

      id = ViewIds.containerPhotoAfter;
      CardView containerPhotoAfter = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (containerPhotoAfter == null) {
        break missingId;
      }

      id = ViewIds.containerPhotoBefore;
      CardView containerPhotoBefore = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (containerPhotoBefore == null) {
        break missingId;
      }

      id = ViewIds.contentAfter;
      TextView contentAfter = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (contentAfter == null) {
        break missingId;
      }

      id = ViewIds.contentBefore;
      TextView contentBefore = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (contentBefore == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.<Guideline>findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.imageAfter;
      ImageView imageAfter = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageAfter == null) {
        break missingId;
      }

      id = ViewIds.imageBefore;
      ImageView imageBefore = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageBefore == null) {
        break missingId;
      }

      id = ViewIds.imageView35;
      ImageView imageView35 = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = ViewIds.photoNameAfter;
      TextView photoNameAfter = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (photoNameAfter == null) {
        break missingId;
      }

      id = ViewIds.photoNameBefore;
      TextView photoNameBefore = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (photoNameBefore == null) {
        break missingId;
      }

      id = ViewIds.progressAfterPhoto;
      ProgressBar progressAfterPhoto = ViewBindings.<ProgressBar>findChildViewById(rootView, id);
      if (progressAfterPhoto == null) {
        break missingId;
      }

      id = ViewIds.progressBeforePhoto;
      ProgressBar progressBeforePhoto = ViewBindings.<ProgressBar>findChildViewById(rootView, id);
      if (progressBeforePhoto == null) {
        break missingId;
      }

      id = ViewIds.titleContent;
      TextView titleContent = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new AssetHistoryItemBinding((LinearLayout) rootView, buttonDownloadAfterPhoto,
          buttonDownloadBeforePhoto, containerPhotoAfter, containerPhotoBefore, contentAfter,
          contentBefore, guideline1, imageAfter, imageBefore, imageView35, photoNameAfter,
          photoNameBefore, progressAfterPhoto, progressBeforePhoto, titleContent);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout that lacks a required ID right away, instead
    // of later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
