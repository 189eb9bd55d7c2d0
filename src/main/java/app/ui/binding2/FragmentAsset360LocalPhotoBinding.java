/*
 * Binds a fragment layout rooted in a FrameLayout that shows an image list, an add button, and a
 * message block with a title and subtitle. inflate builds the layout and passes the root to bind,
 * which looks up the five children by id in order. The first one not found ends the lookups with a
 * NullPointerException naming that id, so a returned binding holds only non-null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.ViewIds;

public final class FragmentAsset360LocalPhotoBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final FloatingActionButton fabAddItem;

   @NonNull
   public final TextView messageSubtitle;

   @NonNull
   public final TextView messageTitle;

   @NonNull
   public final RecyclerView recyclerviewImage;

   private FragmentAsset360LocalPhotoBinding(@NonNull FrameLayout rootView,
       @NonNull LinearLayout container, @NonNull FloatingActionButton fabAddItem,
       @NonNull TextView messageSubtitle, @NonNull TextView messageTitle,
       @NonNull RecyclerView recyclerviewImage) {
     this.rootView = rootView;
     this.container = container;
     this.fabAddItem = fabAddItem;
     this.messageSubtitle = messageSubtitle;
     this.messageTitle = messageTitle;
     this.recyclerviewImage = recyclerviewImage;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentAsset360LocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent, if given, only supplies layout parameters here. Adding the view is done below so
     // that bind receives the inflated root.
     View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.fragment_asset360_local_photo, parent, false);
     if (attachToParent) {
       // Needs a non-null parent whenever attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentAsset360LocalPhotoBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // The field called container is bound to the id container_message, not to an id named
       // container.
       id = ViewIds.container_message;
       LinearLayout container = ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       id = ViewIds.fab_add_item;
       FloatingActionButton fabAddItem = ViewBindings.findChildViewById(rootView, id);
       if (fabAddItem == null) {
         break missingId;
       }

       id = ViewIds.message_subtitle;
       TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
       if (messageSubtitle == null) {
         break missingId;
       }

       id = ViewIds.message_title;
       TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
       if (messageTitle == null) {
         break missingId;
       }

       id = ViewIds.recyclerview_image;
       RecyclerView recyclerviewImage = ViewBindings.findChildViewById(rootView, id);
       if (recyclerviewImage == null) {
         break missingId;
       }

       // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
       // succeeded.
       return new FragmentAsset360LocalPhotoBinding((FrameLayout) rootView, container, fabAddItem,
           messageSubtitle, messageTitle, recyclerviewImage);
     }
     // id still holds the failed lookup. For example, if fab_add_item is absent, the message ends
     // with its resource name and the later ids are never tried.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
