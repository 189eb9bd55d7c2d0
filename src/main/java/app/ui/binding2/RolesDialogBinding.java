/*
 * Binds a dialog layout rooted in a LinearLayout to its RecyclerView list and its EditText search
 * field. inflate creates the layout without attaching, optionally adds it to parent, and passes it
 * to bind; bind requires both children and a LinearLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RolesDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RecyclerView list;

  @androidx.annotation.NonNull
  public final EditText search;

  private RolesDialogBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull RecyclerView list, @androidx.annotation.NonNull EditText search) {
    this.root = root;
    this.list = list;
    this.search = search;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static RolesDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LinearLayout itself rather than parent, which bind then
    // casts; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_roles_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RolesDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // list is checked before search, so a root missing both reports only the list ID in the
    // exception.
    int id;
    missingId: {
      id = ViewIds.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.search;
      EditText search = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a LinearLayout fails this cast.
      return new RolesDialogBinding((LinearLayout) rootView, list, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
