/*
 * Binds a ConstraintLayout root that holds a RecyclerView and a nested empty-state layout,
 * starting from a view the caller has already inflated. bind finds both children by id and wraps
 * the second in its own EmptyStateBinding. It throws a NullPointerException naming the first id
 * not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class RecyclerEmptyBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   
   public final RecyclerView recyclerView;
   
   public final EmptyStateBinding emptyView;

   private RecyclerEmptyBinding(@NonNull ConstraintLayout rootView, 
         @NonNull RecyclerView recyclerView, @NonNull EmptyStateBinding emptyView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.emptyView = emptyView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RecyclerEmptyBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = ViewIds.rv;
         // The field recyclerView is bound to the id rv.
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = ViewIds.view_empty;
         View emptyView = ViewBindings.findChildViewById(rootView, id);
         if (emptyView == null) {
            break missingId;
         }
         // The found view is handed to EmptyStateBinding.bind, and the object it returns, not the
         // raw view, is stored in emptyView.
         EmptyStateBinding binding_emptyView = EmptyStateBinding.bind(emptyView);

         return new RecyclerEmptyBinding((ConstraintLayout) rootView, recyclerView,
             binding_emptyView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
