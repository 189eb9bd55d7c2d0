/*
 * Binds a ConstraintLayout-rooted group item made of a title TextView and a RecyclerView. inflate
 * produces the view tree and passes it to bind. bind resolves both children by resource ID and
 * either builds the binding or throws with the name of the missing child.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class GeneralNestedGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView groupName;

  public final RecyclerView groupRecycler;

  private GeneralNestedGroupBinding(ConstraintLayout rootView,
      TextView groupName, RecyclerView groupRecycler) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.groupRecycler = groupRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GeneralNestedGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout's own root;
    // parent, when given, still provides layout parameters.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_general_nested_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeneralNestedGroupBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = ViewIds.group_recycler;
      // This lookup runs only when group_name was found; if group_recycler is absent, id now holds
      // its ID and the exception names group_recycler.
      RecyclerView groupRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      return new GeneralNestedGroupBinding((ConstraintLayout) rootView, groupName, groupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
