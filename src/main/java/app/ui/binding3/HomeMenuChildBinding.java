/*
 * Gives typed access to the two views of layout_home_menu_child, which has a LinearLayout root: a
 * menu item wrapped in HomeMenuItemBinding and a plain separator view. inflate builds the layout
 * without attaching it and passes the root to bind. bind looks the two views up in order and
 * throws, naming the first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/layout_home_menu_child.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #menuItem} menunjuk ke <code>@+id/layout_menuItem</code> (<code>HomeMenuItemBinding</code>).</li>
 *     <li>{@link #separator} menunjuk ke <code>@+id/separator</code> (<code>android.view.View</code>).</li>
 * </ul>
 */
public final class HomeMenuChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the binding that HomeMenuItemBinding.bind returns for the layout_menuItem view, not the
   * view itself.
   */
  @NonNull
  public final HomeMenuItemBinding menuItem;

  @NonNull
  public final View separator;

  private HomeMenuChildBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMenuItemBinding menuItem, @NonNull View separator) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.separator = separator;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. Because attaching is done by hand after inflating,
   * a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static HomeMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_home_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed.
    // layout_menuItem is checked and wrapped before separator is searched for.
    missingId: {
      id = ResourceIds.layout_menuItem;
      View menuItemView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemView == null) {
        break missingId;
      }
      HomeMenuItemBinding menuItem = HomeMenuItemBinding.bind(menuItemView);

      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeMenuChildBinding((LinearLayout) rootView, menuItem, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
