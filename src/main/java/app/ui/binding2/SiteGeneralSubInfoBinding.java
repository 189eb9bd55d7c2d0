/*
 * Binds a small info item with a root ConstraintLayout and two TextViews, info and title. inflate
 * creates it detached, attaches it on request and hands it to bind. bind requires both children
 * and reports the first one missing, so an instance never has a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: SiteGeneralSubInfoBinding

public final class SiteGeneralSubInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private SiteGeneralSubInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView info,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SiteGeneralSubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root for bind. A non-null parent still provides its
    // layout params.
    View root = inflater.inflate(LayoutIds.item_site_general_sub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteGeneralSubInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // info is checked before title, so when both are absent the message names info.
      id = ViewIds.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new SiteGeneralSubInfoBinding((ConstraintLayout) rootView, info, title);
    }
    // id is info or title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
