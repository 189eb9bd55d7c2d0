/*
 * Exposes the RelativeLayout root of the item_spinner_title_text layout and its text and title
 * TextViews as typed fields. Callers use inflate without a parent or inflateAttached with one.
 * Both pass the inflated root to bind, which finds the two children by id or throws a
 * NullPointerException naming the missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemSpinnerTitleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemSpinnerTitleTextBinding(@NonNull RelativeLayout root, @NonNull TextView text,
      @NonNull TextView title) {
    this.root = root;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater creates no layout params for the root and nothing is attached.
   * Use inflateAttached when a container must size the root.
   */
  @NonNull
  public static ItemSpinnerTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTitleTextBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_spinner_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTitleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // text is searched before title. If both are missing, id still holds ViewIds.text when the
    // block is left, so the message names text.
    missingId: {
      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new ItemSpinnerTitleTextBinding((RelativeLayout) rootView, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
