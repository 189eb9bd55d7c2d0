/*
 * Binds a landing fragment layout rooted in a RelativeLayout, with a submit button, an
 * illustration, a title and a caption. inflate creates the layout and then calls bind, which finds
 * the four children in order and throws a NullPointerException naming the first id it cannot find.
 * The returned object exposes the four children as final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.ViewIds;

public final class FragmentLandingBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final MaterialButton buttonSubmit;

   @NonNull
   public final ImageView illustrationImage;

   @NonNull
   public final TextView landingCaption;

   @NonNull
   public final TextView landingTitle;

   private FragmentLandingBinding(@NonNull RelativeLayout rootView,
       @NonNull MaterialButton buttonSubmit, @NonNull ImageView illustrationImage,
       @NonNull TextView landingCaption, @NonNull TextView landingTitle) {
     this.rootView = rootView;
     this.buttonSubmit = buttonSubmit;
     this.illustrationImage = illustrationImage;
     this.landingCaption = landingCaption;
     this.landingTitle = landingTitle;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attach set to false keeps the returned view as this layout's root, which
     // bind needs. The parent only provides layout parameters.
     View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.fragment_landing, parent, false);
     if (attachToParent) {
       // attachToParent true with a null parent fails here with a NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentLandingBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = ViewIds.button_submit;
       // Lookups cover only the root's descendants. A view carrying button_submit with a type
       // other than MaterialButton fails with ClassCastException at this assignment, not with the
       // missing-view error.
       MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
       if (buttonSubmit == null) {
         break missingId;
       }

       id = ViewIds.illustration_image;
       ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
       if (illustrationImage == null) {
         break missingId;
       }

       id = ViewIds.landing_caption;
       TextView landingCaption = ViewBindings.findChildViewById(rootView, id);
       if (landingCaption == null) {
         break missingId;
       }

       id = ViewIds.landing_title;
       TextView landingTitle = ViewBindings.findChildViewById(rootView, id);
       if (landingTitle == null) {
         break missingId;
       }

       // The root must be a RelativeLayout or the cast throws.
       return new FragmentLandingBinding((RelativeLayout) rootView, buttonSubmit, illustrationImage,
           landingCaption, landingTitle);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
