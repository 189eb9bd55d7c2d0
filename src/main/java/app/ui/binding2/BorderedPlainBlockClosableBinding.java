/*
 * Wraps a layout whose root is a RelativeLayout holding a LinearLayout and an ImageView, and gives
 * typed access to both. inflate builds the view tree and hands it to bind, which looks up each
 * child by resource ID, casts it and stores it in a public final field. The constructor is
 * private, so every instance comes from bind with all fields set.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class BorderedPlainBlockClosableBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout container;

  public final ImageView imageClose;

  private BorderedPlainBlockClosableBinding(RelativeLayout rootView,
      LinearLayout container, ImageView imageClose) {
    this.rootView = rootView;
    this.container = container;
    this.imageClose = imageClose;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BorderedPlainBlockClosableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root rather than
    // the parent, while parent still supplies layout parameters. Attaching is done separately
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_bordered_plain_block_closable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BorderedPlainBlockClosableBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new BorderedPlainBlockClosableBinding((RelativeLayout) rootView, container,
          imageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
