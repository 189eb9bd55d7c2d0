/*
 * Binds the form fragment layout: a LinearLayout root that holds a ScrollView and a LinearLayout
 * content container. inflate creates the tree and defers to bind. bind resolves both children in
 * order and throws a NullPointerException naming the first id it cannot find. The root is kept
 * privately for getRoot, and the two children are public final fields set once.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FormFragmentBinding implements ViewBinding {
  private final @NonNull LinearLayout root;

  public final @NonNull LinearLayout mainContentContainer;

  public final @NonNull ScrollView mainContentScrollview;

  private FormFragmentBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout mainContentContainer, @NonNull ScrollView mainContentScrollview) {
    this.root = root;
    this.mainContentContainer = mainContentContainer;
    this.mainContentScrollview = mainContentScrollview;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull FormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only lends layout parameters; the addView
    // below does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FormFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.main_content_container;
      LinearLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      // Reached only if the container was found; id is overwritten here so that a missing scroll
      // view, not the container, is named in the exception.
      id = ViewIds.main_content_scrollview;
      ScrollView mainContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainContentScrollview == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class fails here with
      // ClassCastException rather than the missing-view exception.
      return new FormFragmentBinding((LinearLayout) rootView, mainContentContainer,
          mainContentScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
