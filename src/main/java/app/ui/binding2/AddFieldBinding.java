/*
 * Holds two child views of a layout whose root is a ScrollView, found in a view the caller has
 * already inflated. bind looks up the add button and then its container, and throws a
 * NullPointerException naming the first id it cannot find, so both fields are non-null in any
 * returned instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.ViewIds;

public final class AddFieldBinding implements ViewBinding {
   private final ScrollView rootView;
   
   public final MaterialButton buttonAddField;
   
   public final FrameLayout containerButton;

   private AddFieldBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonAddField, 
         @NonNull FrameLayout containerButton) {
      this.rootView = rootView;
      this.buttonAddField = buttonAddField;
      this.containerButton = containerButton;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static AddFieldBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The button is checked first, so if both views are absent the message names
         // button_add_field.
         id = ViewIds.button_add_field;
         MaterialButton buttonAddField = ViewBindings.findChildViewById(rootView, id);
         if (buttonAddField == null) {
            break missingId;
         }

         id = ViewIds.container_button;
         FrameLayout containerButton = ViewBindings.findChildViewById(rootView, id);
         if (containerButton == null) {
            break missingId;
         }

         // Throws ClassCastException if the root passed in is not a ScrollView.
         return new AddFieldBinding((ScrollView) rootView, buttonAddField, containerButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
