/*
 * Binds a settings row rooted in a ConstraintLayout that holds an inner content container, a
 * divider view, a SwitchMaterial, and title and caption texts. inflate builds the view and
 * optionally attaches it, then calls bind. bind casts the root and looks up each child by resource
 * ID, returning the binding only when all of them are present.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SettingSwitchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * rootLayout is the root itself, so it is the same object that getRoot() returns rather than a
   * separate child.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout containerContent;

  public final View lineDivider;

  public final SwitchMaterial switchSetting;

  public final TextView tvCaption;

  public final TextView tvTitle;

  private SettingSwitchBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, ConstraintLayout containerContent,
      View lineDivider, SwitchMaterial switchSetting,
      TextView tvCaption, TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.containerContent = containerContent;
    this.lineDivider = lineDivider;
    this.switchSetting = switchSetting;
    this.tvCaption = tvCaption;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingSwitchBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      // The root cast comes before the lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any missing child is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.container_content;
      // containerContent is a ConstraintLayout found among the root's descendants and is distinct
      // from rootLayout.
      ConstraintLayout containerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.switch_setting;
      // The view is cast to the Material library's SwitchMaterial, so a plain Switch with this ID
      // would fail with ClassCastException.
      SwitchMaterial switchSetting = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingSwitchBinding((ConstraintLayout) rootView, rootLayout, containerContent,
          lineDivider, switchSetting, tvCaption, tvTitle);
    }
    // Example: if switch_setting is missing, id holds ViewIds.switch_setting at the break and the
    // message names it; tv_caption and tv_title are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
