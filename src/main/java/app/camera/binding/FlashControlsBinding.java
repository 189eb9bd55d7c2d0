/*
 * Binds the six flash-control image buttons of a motion-layout view tree into one object, so
 * callers reach each button through a field instead of repeated lookups. Instances come only from
 * bind, which resolves every child ID against a view that has already been inflated, as
 * FragmentCameraBinding does for its include view. Binding stops with an exception as soon as any
 * button is absent.
 */
package app.camera.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.camera5.IdIds;

/**
 * Generated class from viewBinding, do not modify.
 */
public final class FlashControlsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to MotionLayout,
   * so that root must be one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView btnCurrentFlash;

  @NonNull
  public final ImageView btnFlashAuto;

  @NonNull
  public final ImageView btnFlashOff;

  @NonNull
  public final ImageView btnFlashOn;

  @NonNull
  public final ImageView btnFlashTorchOff;

  @NonNull
  public final ImageView btnFlashTorchOn;

  private FlashControlsBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView btnCurrentFlash, @NonNull ImageView btnFlashAuto,
      @NonNull ImageView btnFlashOff, @NonNull ImageView btnFlashOn,
      @NonNull ImageView btnFlashTorchOff, @NonNull ImageView btnFlashTorchOn) {
    this.rootView = rootView;
    this.btnCurrentFlash = btnCurrentFlash;
    this.btnFlashAuto = btnFlashAuto;
    this.btnFlashOff = btnFlashOff;
    this.btnFlashOn = btnFlashOn;
    this.btnFlashTorchOff = btnFlashTorchOff;
    this.btnFlashTorchOn = btnFlashTorchOn;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashControlsBinding bind(@NonNull View rootView) {
    // Buttons are looked up in field order, and id always holds the ID just tried, so breaking out
    // of the labelled block leaves the first missing ID in it for the error message.
    int id;
    missingId: {
      id = IdIds.btn_current_flash;
      ImageView btnCurrentFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentFlash == null) {
        break missingId;
      }

      id = IdIds.btn_flash_auto;
      ImageView btnFlashAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashAuto == null) {
        break missingId;
      }

      id = IdIds.btn_flash_off;
      ImageView btnFlashOff = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashOff == null) {
        break missingId;
      }

      id = IdIds.btn_flash_on;
      ImageView btnFlashOn = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashOn == null) {
        break missingId;
      }

      id = IdIds.btn_flash_torch_off;
      ImageView btnFlashTorchOff = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashTorchOff == null) {
        break missingId;
      }

      id = IdIds.btn_flash_torch_on;
      ImageView btnFlashTorchOn = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashTorchOn == null) {
        break missingId;
      }

      // A root that is not a MotionLayout fails here with ClassCastException, even though every
      // button was found.
      return new FlashControlsBinding((MotionLayout) rootView, btnCurrentFlash, btnFlashAuto,
          btnFlashOff, btnFlashOn, btnFlashTorchOff, btnFlashTorchOn);
    }
    // Turns the missing numeric ID into its resource name of the form package:type/entry, so the
    // NullPointerException names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
