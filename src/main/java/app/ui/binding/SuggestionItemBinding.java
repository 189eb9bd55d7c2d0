/*
 * Binds a suggestion list row with a text and an underline view under a LinearLayout root. inflate
 * builds the row without attaching it, adds it to the parent on request and then calls bind. bind
 * resolves both ids in order and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Any view class with the view_underline id is accepted, since the field is typed as a plain
   * View.
   */
  @NonNull
  public final View viewUnderline;

  private SuggestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.text = text;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If both ids are absent, the message names text, which is looked up first.
   */
  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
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

      // The LinearLayout cast runs only after both lookups succeed.
      return new SuggestionItemBinding((LinearLayout) rootView, text, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent works only with attachToParent false; the true branch calls addView on it.
   */
  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets the row's layout attributes be
    // resolved against that parent type.
    View root = inflater.inflate(LayoutIds.flowui_layout_list_item_suggestion, parent,
        false);
    // The row is added manually, so the view bound below is the row and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
