/*
 * Binds a folder-path item, a LinearLayout with a chevron image and a text label, to typed fields.
 * inflate creates the view from LayoutIds.item_current_folder_path and passes it to bind. bind
 * looks up the two children in order and throws NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CurrentFolderPathItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final TextView label;

  private CurrentFolderPathItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icChevron, @NonNull TextView label) {
    this.rootView = rootView;
    this.icChevron = icChevron;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentFolderPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params. addView then attaches
    // it when requested.
    View root = inflater.inflate(LayoutIds.item_current_folder_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentFolderPathItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      // The label field is found under ViewIds.text. The id name and the field name differ.
      id = ViewIds.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException, but only after both children were found.
      return new CurrentFolderPathItemBinding((LinearLayout) rootView, icChevron, label);
    }
    // id still holds the lookup that failed, so the message names ic_chevron or text, whichever
    // came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
