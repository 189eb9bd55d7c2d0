/*
 * Binds one EdittextFlowFormView under a ConstraintLayout root inflated from
 * cymelio_item_text_asset_properties. inflate hands the root to bind, which looks up the form view
 * by id and throws a NullPointerException naming the id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

public final class AssetPropertiesTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EdittextFlowFormView formView;

  private AssetPropertiesTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdittextFlowFormView formView) {
    this.rootView = rootView;
    this.formView = formView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so each caller chooses a parent and whether to
   * attach. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static AssetPropertiesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_item_text_asset_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetPropertiesTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The form view is found under id edit_text, so the field name and the id differ.
      id = ViewIds.edit_text;
      EdittextFlowFormView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has succeeded.
      return new AssetPropertiesTextBinding((ConstraintLayout) rootView, formView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
