/*
 * Binds a CardView-rooted layout holding a checkbox, a title, a status list and two more TextView
 * fields inside a constraint container. inflate creates the view and calls bind, which finds six
 * children in a fixed order. The first absent id ends the search with a NullPointerException
 * naming it, so a returned binding never holds a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class ItemChildInsightCommandCenterBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final CheckBox checkbox;

   @NonNull
   public final ConstraintLayout containerInsight;

   @NonNull
   public final TextView insightTitle;

   @NonNull
   public final RecyclerView rvStatus;

   @NonNull
   public final TextView tv;

   @NonNull
   public final TextView tvStatus;

   private ItemChildInsightCommandCenterBinding(@NonNull CardView rootView,
       @NonNull CheckBox checkbox, @NonNull ConstraintLayout containerInsight,
       @NonNull TextView insightTitle, @NonNull RecyclerView rvStatus, @NonNull TextView tv,
       @NonNull TextView tvStatus) {
     this.rootView = rootView;
     this.checkbox = checkbox;
     this.containerInsight = containerInsight;
     this.insightTitle = insightTitle;
     this.rvStatus = rvStatus;
     this.tv = tv;
     this.tvStatus = tvStatus;
   }

   @Override
   @NonNull
   public CardView getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemChildInsightCommandCenterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false keeps the returned view equal to the card root that bind casts; the parent
     // only supplies layout parameters.
     View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_child_insight_command_center, parent, false);
     // A null parent combined with attachToParent true throws from addView.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemChildInsightCommandCenterBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = ViewIds.checkbox;
       // Each lookup searches below the root only. A child with this id that is not a CheckBox
       // throws ClassCastException at the assignment instead of reaching the missing-view branch.
       CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
       if (checkbox == null) {
         break missingId;
       }

       id = ViewIds.container_insight;
       ConstraintLayout containerInsight = ViewBindings.findChildViewById(rootView, id);
       if (containerInsight == null) {
         break missingId;
       }

       id = ViewIds.insight_title;
       TextView insightTitle = ViewBindings.findChildViewById(rootView, id);
       if (insightTitle == null) {
         break missingId;
       }

       id = ViewIds.rv_status;
       RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
       if (rvStatus == null) {
         break missingId;
       }

       id = ViewIds.tv;
       TextView tv = ViewBindings.findChildViewById(rootView, id);
       if (tv == null) {
         break missingId;
       }

       id = ViewIds.tv_status;
       TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
       if (tvStatus == null) {
         break missingId;
       }

       // The root must be a CardView, or this cast throws ClassCastException after every child
       // lookup has already succeeded.
       return new ItemChildInsightCommandCenterBinding((CardView) rootView, checkbox,
           containerInsight, insightTitle, rvStatus, tv, tvStatus);
     }
     // For example, if rv_status is absent, id equals ViewIds.rv_status here. The message names
     // it, and the lookups for tv and tv_status are skipped.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
