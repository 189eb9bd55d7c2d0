/*
 * Binds the views of a dialog layout with a ConstraintLayout root: a submit button, a content
 * list, a title, and a drag indicator with its container. inflate creates the layout and hands its
 * root to bind, which looks up the five children in order, stops at the first missing one and
 * throws a NullPointerException naming its id. A returned instance therefore holds five non-null
 * child references plus the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogScheduleDetailBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   
   public final AppCompatButton submitButton;
   
   public final RecyclerView contentRecycler;
   
   public final TextView dialogTitle;
   
   public final View draggableIndicator;
   
   public final RelativeLayout draggableIndicatorContainer;

   private DialogScheduleDetailBinding(
         @NonNull ConstraintLayout rootView, 
         @NonNull AppCompatButton submitButton, 
         @NonNull RecyclerView contentRecycler, 
         @NonNull TextView dialogTitle, 
         @NonNull View draggableIndicator, 
         @NonNull RelativeLayout draggableIndicatorContainer) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.contentRecycler = contentRecycler;
      this.dialogTitle = dialogTitle;
      this.draggableIndicator = draggableIndicator;
      this.draggableIndicatorContainer = draggableIndicatorContainer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by hand after inflation so the returned view is the layout root, not the
      // parent. The parent is still passed so the root receives its layout parameters.
      View root = inflater.inflate(LayoutIds.dialog_schedule_detail, parent, false);
      // A true attachToParent with a null parent throws from addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogScheduleDetailBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The field name differs from the id: submitButton is bound to btn_submit, which matters
         // when searching the layout for this view.
         id = ViewIds.btn_submit;
         AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
         if (submitButton == null) {
            break missingId;
         }

         id = ViewIds.content_recycler;
         RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
         if (contentRecycler == null) {
            break missingId;
         }

         id = ViewIds.dialog_title;
         TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
         if (dialogTitle == null) {
            break missingId;
         }

         id = ViewIds.draggable_indicator;
         // Typed only as View, so any widget class carrying this id is accepted and only its
         // absence fails.
         View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
         if (draggableIndicator == null) {
            break missingId;
         }

         id = ViewIds.draggable_indicator_container;
         RelativeLayout draggableIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
         if (draggableIndicatorContainer == null) {
            break missingId;
         }

         // Requires the root to be a ConstraintLayout; the cast throws ClassCastException
         // otherwise.
         return new DialogScheduleDetailBinding((ConstraintLayout) rootView, submitButton,
             contentRecycler, dialogTitle, draggableIndicator, draggableIndicatorContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
