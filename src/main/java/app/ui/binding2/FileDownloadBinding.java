/*
 * Wraps the component_file_download layout: a FrameLayout root with cancel and download icons, two
 * nested FrameLayouts, a MaterialEditText, a title, a preview button and a ProgressBar. Either
 * inflate overload ends in bind, which checks the eight required children one after another. It
 * then either returns an instance holding all of them or throws an exception naming the first one
 * not found. The instance only holds these references and keeps no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FileDownloadBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  /**
   * Found by the file_download id, so it is a separate view from downloadContainer, which is found
   * by file_download_container.
   */
  @NonNull
  public final FrameLayout downloadLayout;

  @NonNull
  public final FrameLayout downloadContainer;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as LinearLayout, so the element with the preview_btn id must be a LinearLayout or
   * bind fails its cast.
   */
  @NonNull
  public final LinearLayout previewButton;

  @NonNull
  public final ProgressBar progressBar;

  private FileDownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull FrameLayout downloadLayout, @NonNull FrameLayout downloadContainer,
      @NonNull ImageView downloadIcon, @NonNull MaterialEditText editText,
      @NonNull TextView titleText, @NonNull LinearLayout previewButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.downloadLayout = downloadLayout;
    this.downloadContainer = downloadContainer;
    this.downloadIcon = downloadIcon;
    this.editText = editText;
    this.titleText = titleText;
    this.previewButton = previewButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. With true, the inflater
    // would return parent, and bind would wrap the wrong root.
    View root = inflater.inflate(LayoutIds.component_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameters, and that order decides which view the
      // message names. For example, if both file_title and progressBar are missing, file_title is
      // reported.
      id = ViewIds.cancel_icon;
      ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = ViewIds.file_download;
      FrameLayout downloadLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = ViewIds.file_download_container;
      FrameLayout downloadContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = ViewIds.file_download_icon;
      ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = ViewIds.file_edit_text;
      // The cast needs the element to be the MaterialEditText class from the rengwuxian library. A
      // plain EditText with this id would throw ClassCastException, not the missing-view
      // exception.
      MaterialEditText editText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.file_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.preview_btn;
      LinearLayout previewButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FileDownloadBinding((FrameLayout) rootView, cancelIcon, downloadLayout,
          downloadContainer, downloadIcon, editText, titleText, previewButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
