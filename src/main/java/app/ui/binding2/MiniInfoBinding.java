/*
 * Binds a small info item, whose root is a RelativeLayout containing a ConstraintLayout with an
 * icon in a MaterialCardView and two text views. inflate inflates the layout, optionally attaches
 * it, and calls bind. bind requires all five children and throws with the resource name of the
 * first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MiniInfoBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, while mainLayout is a separate ConstraintLayout found among its
   * descendants.
   */
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView iconContainer;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView subInfo;

  private MiniInfoBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull MaterialCardView iconContainer, @NonNull TextView mainInfo,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView subInfo) {
    this.root = root;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.mainInfo = mainInfo;
    this.mainLayout = mainLayout;
    this.subInfo = subInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiniInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.item_mini_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Order matters for the error: with main_layout and sub_info both missing, the message names
    // main_layout.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      MaterialCardView iconContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, once every descendant has been found.
      return new MiniInfoBinding((RelativeLayout) rootView, icon, iconContainer, mainInfo,
          mainLayout, subInfo);
    }
    // Reached only by a break, where id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
