/*
 * Holds typed references to every view the camera screen needs, built either by inflating the
 * fragment_camera layout or by binding an existing tree. These views are the preview surface, the
 * capture button, the focus indicator, the containers, the view stubs and the two nested control
 * groups. Both inflate methods end in bind, which resolves each ID in turn and wraps the included
 * flash and zoom subtrees in their own bindings. Their buttons are then reached as includeBinding
 * and includeZoomBinding. Any absent view stops binding with a NullPointerException that names its
 * resource, so a returned instance has every field set.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.mkamera.component.BorderScannerView;

import app.camera5.LayoutIds;
import app.camera5.IdIds;

/**
 * Generated class from viewBinding, do not modify.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to ConstraintLayout, so callers must pass the
   * fragment_camera root and not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutCenterContainer;

  @NonNull
  public final FrameLayout layoutCenterContainerLoading;

  @NonNull
  public final FrameLayout layoutRightContainer;

  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final ConstraintLayout containerAction;

  @NonNull
  public final ImageView focusIndicator;

  /**
   * Child binding for the view with ID include; FlashControlsBinding.bind resolved its buttons
   * inside that subtree only.
   */
  @NonNull
  public final FlashControlsBinding includeBinding;

  @NonNull
  public final ZoomControlsBinding includeZoomBinding;

  /**
   * The ViewStub fields reference the placeholders, not their content; once a stub is inflated it
   * removes itself from the hierarchy, so this reference no longer points at a shown view.
   */
  @NonNull
  public final ViewStub stubAdditionalDesc;

  @NonNull
  public final BorderScannerView stubBarcodeBorder;

  @NonNull
  public final ViewStub stubCrossCenter;

  @NonNull
  public final ViewStub stubPreview;

  @NonNull
  public final ViewStub stubVertiLine;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutCenterContainer,
      @NonNull FrameLayout layoutCenterContainerLoading,
      @NonNull FrameLayout layoutRightContainer, @NonNull ImageView btnTakePicture,
      @NonNull ConstraintLayout containerAction, @NonNull ImageView focusIndicator,
      @NonNull FlashControlsBinding includeBinding, @NonNull ZoomControlsBinding includeZoomBinding,
      @NonNull ViewStub stubAdditionalDesc, @NonNull BorderScannerView stubBarcodeBorder,
      @NonNull ViewStub stubCrossCenter, @NonNull ViewStub stubPreview,
      @NonNull ViewStub stubVertiLine, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.layoutCenterContainer = layoutCenterContainer;
    this.layoutCenterContainerLoading = layoutCenterContainerLoading;
    this.layoutRightContainer = layoutRightContainer;
    this.btnTakePicture = btnTakePicture;
    this.containerAction = containerAction;
    this.focusIndicator = focusIndicator;
    this.includeBinding = includeBinding;
    this.includeZoomBinding = includeZoomBinding;
    this.stubAdditionalDesc = stubAdditionalDesc;
    this.stubBarcodeBorder = stubBarcodeBorder;
    this.stubCrossCenter = stubCrossCenter;
    this.stubPreview = stubPreview;
    this.stubVertiLine = stubVertiLine;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not turned into layout params from any
   * container, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the result is the
    // layout root itself rather than the parent, which bind needs. parent is still used to build
    // layout params, and must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first failure breaks out of the labelled block with id still
    // set to the missing view's ID.
    missingId: {
      id = IdIds.btn_center_container;
      FrameLayout layoutCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterContainer == null) {
        break missingId;
      }

      id = IdIds.btn_center_container_loading;
      FrameLayout layoutCenterContainerLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterContainerLoading == null) {
        break missingId;
      }

      id = IdIds.btn_right_container;
      FrameLayout layoutRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightContainer == null) {
        break missingId;
      }

      id = IdIds.btn_take_picture;
      ImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = IdIds.container_action;
      ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = IdIds.focus_indicator;
      ImageView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      // Included layouts are found by the include's ID and handed to the child binding. A missing
      // inner button throws from that child bind with the inner ID's name and never reaches the
      // code below.
      id = IdIds.include;
      View includeBinding = ViewBindings.findChildViewById(rootView, id);
      if (includeBinding == null) {
        break missingId;
      }
      FlashControlsBinding binding_includeBinding = FlashControlsBinding.bind(includeBinding);

      id = IdIds.includeZoom;
      View includeZoom = ViewBindings.findChildViewById(rootView, id);
      if (includeZoom == null) {
        break missingId;
      }
      ZoomControlsBinding binding_includeZoomBinding = ZoomControlsBinding.bind(includeZoom);

      id = IdIds.stub_additional_desc;
      ViewStub stubAdditionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (stubAdditionalDesc == null) {
        break missingId;
      }

      id = IdIds.stub_barcode_border;
      BorderScannerView stubBarcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (stubBarcodeBorder == null) {
        break missingId;
      }

      id = IdIds.stub_cross_center;
      ViewStub stubCrossCenter = ViewBindings.findChildViewById(rootView, id);
      if (stubCrossCenter == null) {
        break missingId;
      }

      id = IdIds.stub_preview;
      ViewStub stubPreview = ViewBindings.findChildViewById(rootView, id);
      if (stubPreview == null) {
        break missingId;
      }

      id = IdIds.stub_verti_line;
      ViewStub stubVertiLine = ViewBindings.findChildViewById(rootView, id);
      if (stubVertiLine == null) {
        break missingId;
      }

      id = IdIds.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so all fields are non-null as annotated.
      return new FragmentCameraBinding((ConstraintLayout) rootView, layoutCenterContainer,
          layoutCenterContainerLoading, layoutRightContainer, btnTakePicture, containerAction,
          focusIndicator, binding_includeBinding, binding_includeZoomBinding, stubAdditionalDesc,
          stubBarcodeBorder, stubCrossCenter, stubPreview, stubVertiLine, viewFinder);
    }
    // id still holds the first ID found missing, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
