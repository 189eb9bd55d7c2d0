/*
 * Holds typed references to the seven views of the bottom sheet with action layout, so callers can
 * reach the cancel and submit buttons, the submit progress bar, the header and the containers
 * without looking them up again. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks each child up by id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws with the name of the first missing id. The root is
 * kept as a LinearLayoutCompat and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import id.mit.ineom.m.android.ui.common.BottomSheetHeader;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWithActionBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatButton buttonCancel;

  public final AppCompatButton buttonSubmit;

  public final FrameLayout containerBtnSubmit;

  public final BottomSheetHeader header;

  public final FrameLayout headerContainer;

  public final FrameLayout mainContainer;

  public final ProgressBar progressSubmit;

  private BottomSheetWithActionBinding(LinearLayoutCompat rootView,
      AppCompatButton buttonCancel, AppCompatButton buttonSubmit,
      FrameLayout containerBtnSubmit, BottomSheetHeader header,
      FrameLayout headerContainer, FrameLayout mainContainer,
      ProgressBar progressSubmit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.containerBtnSubmit = containerBtnSubmit;
    this.header = header;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
    this.progressSubmit = progressSubmit;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static BottomSheetWithActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view
    // yet. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.layout_bottom_sheet_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetWithActionBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. Reaching the return means all seven views were present.
    missingId: {
      id = ViewIds.btn_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = ViewIds.container_btn_submit;
      FrameLayout containerBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnSubmit == null) {
        break missingId;
      }

      id = ViewIds.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_submit;
      ProgressBar progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayoutCompat; a root of any other
      // class throws ClassCastException here.
      return new BottomSheetWithActionBinding((LinearLayoutCompat) rootView, buttonCancel,
          buttonSubmit, containerBtnSubmit, header, headerContainer, mainContainer, progressSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
