/*
 * Binds the additional data option item layout, whose LinearLayout root holds a label TextView and
 * an option LinearLayout. inflate creates the root without attaching it, optionally adds it to the
 * parent, then calls bind, which looks up both children and throws if either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class AdditionalDataOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout optionContainer;

  private AdditionalDataOptionBinding(@NonNull LinearLayout root, @NonNull TextView label,
      @NonNull LinearLayout optionContainer) {
    this.root = root;
    this.label = label;
    this.optionContainer = optionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdditionalDataOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root, which bind can cast;
    // the parent only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_additional_data_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDataOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // label comes from R.id.item_label and is checked first, so when both ids are missing the
    // message names item_label.
    missingId: {
      id = R.id.item_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdditionalDataOptionBinding((LinearLayout) rootView, label, optionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
