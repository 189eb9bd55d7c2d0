package id.mit.ineom.m.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Binding for item_recycler_container: a single list filling its container.
 */
public final class ItemRecyclerContainerBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final RecyclerView recyclerView;

   private ItemRecyclerContainerBinding(@NonNull FrameLayout rootView,
         @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemRecyclerContainerBinding bind(@NonNull View rootView) {
      int id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ItemRecyclerContainerBinding((FrameLayout) rootView, recyclerView);
   }
}
