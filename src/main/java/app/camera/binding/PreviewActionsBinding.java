/*
 * Binds the image-preview screen: the preview image, its cancel, OK and rotate buttons, the action
 * container and a plain view, all found under a ConstraintLayout root. inflate builds the tree
 * from layout_preview and passes its root to bind. bind looks up each child and throws on the
 * first one absent, so callers get either a complete binding or an exception.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.camera5.LayoutIds;
import app.camera5.IdIds;

/**
 * Generated class from viewBinding, do not modify.
 */
public final class PreviewActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAction;

  @NonNull
  public final FrameLayout previewBtnCancel;

  @NonNull
  public final FrameLayout previewBtnOk;

  @NonNull
  public final FrameLayout previewBtnRotate;

  @NonNull
  public final ImageView previewImg;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; bind finds it under the
   * ID named view.
   */
  @NonNull
  public final android.view.View viewContainer;

  private PreviewActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAction, @NonNull FrameLayout previewBtnCancel,
      @NonNull FrameLayout previewBtnOk, @NonNull FrameLayout previewBtnRotate,
      @NonNull ImageView previewImg, @NonNull android.view.View viewContainer) {
    this.rootView = rootView;
    this.containerAction = containerAction;
    this.previewBtnCancel = previewBtnCancel;
    this.previewBtnOk = previewBtnOk;
    this.previewBtnRotate = previewBtnRotate;
    this.previewImg = previewImg;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is the layout root that
    // bind expects. When attachToParent is true the root is added afterwards, and parent must then
    // be non-null.
    android.view.View root = inflater.inflate(LayoutIds.layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActionsBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break from this block carries the ID of
    // the first missing view.
    missingId: {
      id = IdIds.container_action;
      ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = IdIds.preview_btn_cancel;
      FrameLayout previewBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnCancel == null) {
        break missingId;
      }

      id = IdIds.preview_btn_ok;
      FrameLayout previewBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnOk == null) {
        break missingId;
      }

      id = IdIds.preview_btn_rotate;
      FrameLayout previewBtnRotate = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnRotate == null) {
        break missingId;
      }

      id = IdIds.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = IdIds.view;
      android.view.View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of this layout; any other view
      // type throws ClassCastException here even though all children were found.
      return new PreviewActionsBinding((ConstraintLayout) rootView, containerAction,
          previewBtnCancel, previewBtnOk, previewBtnRotate, previewImg, viewContainer);
    }
    // The missing ID is converted to its resource name so the NullPointerException message says
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
