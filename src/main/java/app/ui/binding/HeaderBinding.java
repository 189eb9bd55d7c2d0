/*
 * Binds a header layout under a LinearLayout root with a title text, an action text and a view
 * under the id hooker. ItemSelectorBinding builds one from its header container. bind resolves the
 * three ids in order and throws with the name of the first one missing. There is no inflate
 * method, so callers bind an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.ViewIds;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with the hooker id satisfies bind.
   */
  @NonNull
  public final View hooker;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textTitle;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull View hooker,
      @NonNull TextView textAction, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.hooker = hooker;
    this.textAction = textAction;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With both text_action and text_title absent, the message names text_action, since it is looked
   * up first.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.hooker;
      View hooker = ViewBindings.findChildViewById(rootView, id);
      if (hooker == null) {
        break missingId;
      }

      id = ViewIds.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting after the lookups means a non-LinearLayout root fails with ClassCastException only
      // once every child has been found.
      return new HeaderBinding((LinearLayout) rootView, hooker, textAction, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
