/*
 * Binds a ConstraintLayout-rooted info item that shows a CardView, an icon and two text views.
 * inflate produces the tree and forwards it to bind. bind resolves the four children by resource
 * ID and either builds the binding or throws with the name of the first missing child.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PageInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the ID it is looked up with, which is ViewIds.cardView15.
   */
  public final CardView cardView;

  public final ImageView icon;

  public final TextView mainInfo;

  public final TextView subInfo;

  private PageInfoBinding(ConstraintLayout rootView, CardView cardView,
      ImageView icon, TextView mainInfo, TextView subInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.mainInfo = mainInfo;
    this.subInfo = subInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PageInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root so bind can cast it; when
    // attachToParent is true, the root is then added to parent explicitly.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_page_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageInfoBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.cardView15;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout; a different root type throws
      // ClassCastException only after all four lookups have succeeded.
      return new PageInfoBinding((ConstraintLayout) rootView, cardView, icon, mainInfo, subInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
