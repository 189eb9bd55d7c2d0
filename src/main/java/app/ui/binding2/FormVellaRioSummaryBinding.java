/*
 * Binds a summary form layout made of a LinearLayout of fields and a header that is itself bound
 * through TextTitleBinding. The header's inner views are therefore resolved by that class's bind
 * rather than here. inflate creates the root detached, adds it to the parent when asked, and hands
 * it to bind. bind checks container_field and then container_header before binding the nested
 * header.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: FormVellaRioSummaryBinding

public final class FormVellaRioSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout containerField;

  /**
   * A nested binding rather than a view; the header's widgets are reached through its own fields.
   */
  @NonNull
  public final TextTitleBinding containerHeader;

  private FormVellaRioSummaryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout containerField, @NonNull TextTitleBinding containerHeader) {
    this.rootLayout = rootLayout;
    this.containerField = containerField;
    this.containerHeader = containerHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FormVellaRioSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(LayoutIds.layout_form_physical_check_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormVellaRioSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.container_field;
      LinearLayout containerField = ViewBindings.findChildViewById(rootView, id);
      if (containerField == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      // Fetched as a plain View because it only serves as the root passed to
      // TextTitleBinding.bind.
      View containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }
      // The missingId block below can only report container_field or container_header; nothing
      // raised inside the header's own binding passes through it.
      TextTitleBinding binding_containerHeader = TextTitleBinding.bind(containerHeader);

      return new FormVellaRioSummaryBinding((RelativeLayout) rootView, containerField,
          binding_containerHeader);
    }
    // id holds the first of the two ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
