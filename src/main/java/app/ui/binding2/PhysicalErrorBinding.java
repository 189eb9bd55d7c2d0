/*
 * Binds the activity_physical_check_custom_physical_error layout: a LinearLayout root with a
 * description, an icon, a ListView of errors and a title. Both inflate overloads end in bind,
 * which looks up the four children in order. It returns a binding only when all of them exist, and
 * otherwise throws with the name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PhysicalErrorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  /**
   * A framework ListView, so its items come through a ListAdapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final ListView errorList;

  @NonNull
  public final TextView titleText;

  private PhysicalErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
      @NonNull ImageView iconImage, @NonNull ListView errorList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.errorList = errorList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root. With attachToParent true
    // and a null parent, addView below throws.
    View root = inflater.inflate(LayoutIds.activity_physical_check_custom_physical_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalErrorBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      id = ViewIds.physical_error_base_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.physical_error_base_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.physical_error_base_list;
      // The cast needs a ListView or a subclass of it. A RecyclerView with this id would throw
      // ClassCastException instead of reaching the null check.
      ListView errorList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = ViewIds.physical_error_base_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so missing children are reported
      // before a wrong root type.
      return new PhysicalErrorBinding((LinearLayout) rootView, descriptionText, iconImage,
          errorList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
