/*
 * Wraps the component_checkbox layout so callers get typed references to its guide text, title and
 * RecyclerView instead of looking them up by ID. Both inflate overloads end in bind, which finds
 * each child once and fails fast on the first one missing. Otherwise it builds an immutable holder
 * whose getRoot returns the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ComponentCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView checkBoxGuideText;

  @NonNull
  public final TextView checkboxTitle;

  @NonNull
  public final RecyclerView rvCheckbox;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ComponentCheckboxBinding(@NonNull ConstraintLayout root,
      @NonNull TextView checkBoxGuideText, @NonNull TextView checkboxTitle,
      @NonNull RecyclerView rvCheckbox) {
    this.root = root;
    this.checkBoxGuideText = checkBoxGuideText;
    this.checkboxTitle = checkboxTitle;
    this.rvCheckbox = rvCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it
    // without adding the view. Attaching is done only by the addView below, so attachToParent may
    // be true only with a non-null parent.
    View root = inflater.inflate(LayoutIds.component_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckboxBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID last looked up, so after any break it names the child that was
    // missing.
    missingId: {
      id = ViewIds.check_box_guide_text;
      TextView checkBoxGuideText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGuideText == null) {
        break missingId;
      }

      id = ViewIds.checkbox_title;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = ViewIds.rv_checkbox;
      RecyclerView rvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the root of this layout.
      return new ComponentCheckboxBinding((ConstraintLayout) rootView, checkBoxGuideText,
          checkboxTitle, rvCheckbox);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
