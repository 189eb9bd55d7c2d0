package id.mit.ineom.m.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.EmptyStateBinding;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binding for fragment_detail_insight: the alarm timeline list and its empty state.
 */
public final class FragmentDetailInsightBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final RecyclerView rv;

   public final EmptyStateBinding viewEmpty;

   private FragmentDetailInsightBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv,
         @NonNull EmptyStateBinding viewEmpty) {
      this.rootView = rootView;
      this.rv = rv;
      this.viewEmpty = viewEmpty;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDetailInsightBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = ViewIds.rv;
         RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
         if (rv == null) {
            break missingId;
         }

         id = ViewIds.view_empty;
         View viewEmpty = ViewBindings.findChildViewById(rootView, id);
         if (viewEmpty == null) {
            break missingId;
         }

         return new FragmentDetailInsightBinding((FrameLayout) rootView, rv,
             EmptyStateBinding.bind(viewEmpty));
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
