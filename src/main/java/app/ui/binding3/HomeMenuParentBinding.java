/*
 * Builds a typed handle on a layout whose root is a CardView. inflate creates the view tree and
 * passes it to bind, which finds four required children and wraps one of them in a nested
 * HomeMenuItemBinding. Callers can also skip inflate and call bind on a tree they inflated
 * themselves. A missing child stops construction with a NullPointerException naming that child's
 * resource id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class HomeMenuParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ExpandableLayout childMenu;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final HomeMenuItemBinding menuParent;

  @NonNull
  public final RecyclerView submenuList;

  private HomeMenuParentBinding(@NonNull CardView rootView, @NonNull ExpandableLayout childMenu,
      @NonNull FrameLayout menuContainer, @NonNull HomeMenuItemBinding menuParent,
      @NonNull RecyclerView submenuList) {
    this.rootView = rootView;
    this.childMenu = childMenu;
    this.menuContainer = menuContainer;
    this.menuParent = menuParent;
    this.submenuList = submenuList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. In that case parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static HomeMenuParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_home_menu_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.expandablelayout_childMenuContainer;
      ExpandableLayout childMenu = ViewBindings.findChildViewById(rootView, id);
      if (childMenu == null) {
        break missingId;
      }

      id = ResourceIds.framelayout_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = ResourceIds.layout_menuParent;
      // The included layout is found as a plain View and its binding is built right after, so the
      // menuParent field holds a HomeMenuItemBinding rather than the raw view.
      View menuParent = ViewBindings.findChildViewById(rootView, id);
      if (menuParent == null) {
        break missingId;
      }
      HomeMenuItemBinding binding_menuParent = HomeMenuItemBinding.bind(menuParent);

      id = ResourceIds.recycler_submenu;
      RecyclerView submenuList = ViewBindings.findChildViewById(rootView, id);
      if (submenuList == null) {
        break missingId;
      }

      // The CardView cast runs only once every child is found, so a root of another class fails
      // with ClassCastException, not the missing-view message.
      return new HomeMenuParentBinding((CardView) rootView, childMenu, menuContainer,
          binding_menuParent, submenuList);
    }
    // Reached only by a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
