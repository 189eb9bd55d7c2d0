/*
 * Holds typed references to the views of the activity_asset360_camera layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout and
 * hand its root to bind. bind finds each required child by ID and builds the binding through the
 * private constructor only when all fifteen are present. A missing child stops binding with a
 * NullPointerException naming that resource, and a child of the wrong type fails at its cast. Once
 * built, the binding's final fields point into the same tree that getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.MoveableImageButton;

/**
 * View binding for the {@code activity_asset360_camera} layout.
 */
public final class Asset360CameraBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as CoordinatorLayout because bind casts the view it is given to
   * that type, so getRoot can return it without another cast.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final LinearLayout containerCameraRegistered;

  public final LinearLayout containerCameraStatusAction;

  public final FrameLayout containerCameraStatusMessage;

  public final LinearLayout containerNoRegisteredCamera;

  public final LinearLayout containerTextConnected;

  public final ImageView imageCamera;

  /**
   * A type from the app's own UI package; bind casts the found view to it, so the layout must
   * declare this class for the image_capture ID.
   */
  public final MoveableImageButton imageCapture;

  public final TabLayout tabs;

  public final TextView cameraConnectionAction;

  public final TextView cameraName;

  public final TextView cameraRegisteredStatus;

  public final Toolbar toolbar;

  /**
   * Kept as a plain View: bind stores the lookup result without any cast, so any view type with
   * that ID is accepted.
   */
  public final View cameraIndicator;

  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private Asset360CameraBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      LinearLayout containerCameraRegistered,
      LinearLayout containerCameraStatusAction,
      FrameLayout containerCameraStatusMessage,
      LinearLayout containerNoRegisteredCamera,
      LinearLayout containerTextConnected, ImageView imageCamera,
      MoveableImageButton imageCapture, TabLayout tabs,
      TextView cameraConnectionAction, TextView cameraName,
      TextView cameraRegisteredStatus, Toolbar toolbar,
      View cameraIndicator, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerCameraRegistered = containerCameraRegistered;
    this.containerCameraStatusAction = containerCameraStatusAction;
    this.containerCameraStatusMessage = containerCameraStatusMessage;
    this.containerNoRegisteredCamera = containerNoRegisteredCamera;
    this.containerTextConnected = containerTextConnected;
    this.imageCamera = imageCamera;
    this.imageCapture = imageCapture;
    this.tabs = tabs;
    this.cameraConnectionAction = cameraConnectionAction;
    this.cameraName = cameraName;
    this.cameraRegisteredStatus = cameraRegisteredStatus;
    this.toolbar = toolbar;
    this.cameraIndicator = cameraIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
   * container until the caller places it somewhere.
   */
  public static Asset360CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Asset360CameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout parameters. Attaching is done by
    // hand with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_asset360_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, whether it was inflated here or obtained
   * elsewhere; lookups search the root's descendants.
   */
  public static Asset360CameraBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the ID that was not found; reaching the end of the block without a break means every
    // child was found.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.container_camera_registered;
      LinearLayout containerCameraRegistered = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCameraRegistered == null) {
        break missingId;
      }

      id = ViewIds.container_camera_status_action;
      LinearLayout containerCameraStatusAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCameraStatusAction == null) {
        break missingId;
      }

      id = ViewIds.container_camera_status_message;
      FrameLayout containerCameraStatusMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCameraStatusMessage == null) {
        break missingId;
      }

      id = ViewIds.container_no_registered_camera;
      LinearLayout containerNoRegisteredCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNoRegisteredCamera == null) {
        break missingId;
      }

      id = ViewIds.container_text_connected;
      LinearLayout containerTextConnected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTextConnected == null) {
        break missingId;
      }

      id = ViewIds.image_camera;
      ImageView imageCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = ViewIds.image_capture;
      MoveableImageButton imageCapture = (MoveableImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageCapture == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.text_camera_connection_action;
      TextView cameraConnectionAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraConnectionAction == null) {
        break missingId;
      }

      id = ViewIds.text_camera_name;
      TextView cameraName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = ViewIds.text_camera_registered_status;
      TextView cameraRegisteredStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraRegisteredStatus == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_camera_indicator;
      View cameraIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cameraIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // CoordinatorLayout throws ClassCastException only for an otherwise complete layout.
      return new Asset360CameraBinding((CoordinatorLayout) rootView, appBar,
          containerCameraRegistered, containerCameraStatusAction, containerCameraStatusMessage,
          containerNoRegisteredCamera, containerTextConnected, imageCamera, imageCapture, tabs,
          cameraConnectionAction, cameraName, cameraRegisteredStatus, toolbar, cameraIndicator,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so if the tabs lookup was the first to fail the message ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever child is absent, so callers cannot tell missing
    // views apart by exception class, only by message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
