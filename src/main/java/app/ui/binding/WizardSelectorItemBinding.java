/*
 * Binds a wizard selector list row: an end icon, a text and an underline view under a LinearLayout
 * root. inflate builds the row detached, attaches it if asked and then passes it to bind. bind
 * resolves the three ids in order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class WizardSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The extra end icon is what separates this row from the plain selector row, which shares its
   * text and view_underline ids.
   */
  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final View viewUnderline;

  private WizardSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView endIcon,
      @NonNull TextView text, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.text = text;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run end_icon, text, view_underline; for example, a row lacking end_icon and text
   * reports end_icon.
   */
  @NonNull
  public static WizardSelectorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new WizardSelectorItemBinding((LinearLayout) rootView, endIcon, text,
          viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static WizardSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the row's layout attributes; the inflater does not
    // attach it.
    View root = inflater.inflate(LayoutIds.flowui_layout_list_item_wizard_selector_item, parent,
        false);
    if (attachToParent) {
      // Attaching by hand keeps the bound view the row itself rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
