/*
 * Wraps the views of one layout so an activity can reach nine of its child views through final
 * fields instead of repeated lookups. Callers either inflate the layout with one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order and builds the object only when all of them are present. The first
 * absent view stops the lookups and raises a NullPointerException naming that id, so a returned
 * instance always holds non-null references. The root must be a LinearLayout because bind casts
 * it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ActivityAssetBeforePhotoBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final LinearLayout containerButton;

   @NonNull
   public final FrameLayout containerCamera;

   @NonNull
   public final CardView containerInfo;

   @NonNull
   public final LinearLayout containerProps;

   @NonNull
   public final RecyclerView recyclerviewPhoto;

   @NonNull
   public final NestedScrollView scrollviewProps;

   @NonNull
   public final TextView textButtonLabel;

   @NonNull
   public final Toolbar toolbar;

   private ActivityAssetBeforePhotoBinding(@NonNull LinearLayout rootView,
       @NonNull AppBarLayout appBar, @NonNull LinearLayout containerButton,
       @NonNull FrameLayout containerCamera, @NonNull CardView containerInfo,
       @NonNull LinearLayout containerProps, @NonNull RecyclerView recyclerviewPhoto,
       @NonNull NestedScrollView scrollviewProps, @NonNull TextView textButtonLabel,
       @NonNull Toolbar toolbar) {
     this.rootView = rootView;
     this.appBar = appBar;
     this.containerButton = containerButton;
     this.containerCamera = containerCamera;
     this.containerInfo = containerInfo;
     this.containerProps = containerProps;
     this.recyclerviewPhoto = recyclerviewPhoto;
     this.scrollviewProps = scrollviewProps;
     this.textButtonLabel = textButtonLabel;
     this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * Inflates with no parent and no attachment, so the inflater creates no layout parameters for
    * the root from a container. Use the three-argument form when a parent is known.
    */
   @NonNull
   public static ActivityAssetBeforePhotoBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityAssetBeforePhotoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false while still giving the parent lets the inflater build the root's layout
     // parameters from the parent, and it returns the inflated root itself. With true it would
     // return the parent, and bind would then run on the parent instead of this layout's root.
     View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_asset_before_photo, parent, false);
     // parent must be non-null when attachToParent is true, or addView is called on null and
     // throws.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityAssetBeforePhotoBinding bind(@NonNull View rootView) {
     // id always holds the id currently being looked up, so when a lookup fails and control breaks
     // out of the block it still names the missing view. For example, if app_bar is found but
     // container_button is not, id equals ViewIds.container_button at the throw.
     int id;
     missingId: {
       id = ViewIds.app_bar;
       // findChildViewById searches the root's descendants, not the root itself. The result type
       // comes from the local variable, so a view with this id but a different class throws
       // ClassCastException at this assignment instead of returning null.
       AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
       if (appBar == null) {
         break missingId;
       }

       id = ViewIds.container_button;
       LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
       if (containerButton == null) {
         break missingId;
       }

       id = ViewIds.container_camera;
       FrameLayout containerCamera = ViewBindings.findChildViewById(rootView, id);
       if (containerCamera == null) {
         break missingId;
       }

       id = ViewIds.container_info;
       CardView containerInfo = ViewBindings.findChildViewById(rootView, id);
       if (containerInfo == null) {
         break missingId;
       }

       id = ViewIds.container_props;
       LinearLayout containerProps = ViewBindings.findChildViewById(rootView, id);
       if (containerProps == null) {
         break missingId;
       }

       id = ViewIds.recyclerview_photo;
       RecyclerView recyclerviewPhoto = ViewBindings.findChildViewById(rootView, id);
       if (recyclerviewPhoto == null) {
         break missingId;
       }

       id = ViewIds.scrollview_props;
       NestedScrollView scrollviewProps = ViewBindings.findChildViewById(rootView, id);
       if (scrollviewProps == null) {
         break missingId;
       }

       id = ViewIds.text_button_label;
       TextView textButtonLabel = ViewBindings.findChildViewById(rootView, id);
       if (textButtonLabel == null) {
         break missingId;
       }

       id = ViewIds.toolbar;
       Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       // The cast requires the root to be a LinearLayout; any other root type throws
       // ClassCastException even when every child was found.
       return new ActivityAssetBeforePhotoBinding((LinearLayout) rootView, appBar, containerButton,
           containerCamera, containerInfo, containerProps, recyclerviewPhoto, scrollviewProps,
           textButtonLabel, toolbar);
     }
     // Reached only through a break, so at least one required view was absent. getResourceName
     // turns the numeric id into its resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
