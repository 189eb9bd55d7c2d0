/*
 * Binds the contract master layout: a ConstraintLayout root with approve and reject buttons, a
 * selection LinearLayout and three FrameLayout containers. The one-argument inflate delegates to
 * the three-argument form with no parent. That form inflates without attaching, adds the root to
 * the parent when asked, and passes it to bind. bind resolves the six children in a fixed order
 * and builds the binding only when all of them exist; the first missing id becomes a
 * NullPointerException that names its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class ContractMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button approveButton;

  /**
   * cameraContainer, fragmentContainer and pickerContainer are FrameLayouts found under
   * camera_container, fragment_container and picker_container; this class only holds them and adds
   * nothing to them.
   */
  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final LinearLayout selectionContainer;

  private ContractMasterBinding(@NonNull ConstraintLayout root, @NonNull Button approveButton,
      @NonNull FrameLayout cameraContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout pickerContainer, @NonNull Button rejectButton,
      @NonNull LinearLayout selectionContainer) {
    this.root = root;
    this.approveButton = approveButton;
    this.cameraContainer = cameraContainer;
    this.fragmentContainer = fragmentContainer;
    this.pickerContainer = pickerContainer;
    this.rejectButton = rejectButton;
    this.selectionContainer = selectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as its concrete ConstraintLayout class.
    return root;
  }

  @NonNull
  public static ContractMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_contract_contract_master, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractMasterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The id is set before each lookup, so leaving the block keeps the first missing id;
    // reordering these steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.approve_button;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.picker_container;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.selection_container;
      LinearLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContractMasterBinding((ConstraintLayout) rootView, approveButton, cameraContainer,
          fragmentContainer, pickerContainer, rejectButton, selectionContainer);
    }
    // For example, if all views up to picker_container are found but reject_button is not, id
    // still holds R.id.reject_button and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
