/*
 * Binds the simple table info card. inflate builds the tree from item_simple_table_info. bind
 * collects a nested header binding, a RecyclerView and a plain view15 from below a
 * MaterialCardView root. The card root is exposed twice, through getRoot and through the cardView
 * field, which hold the same object. The first missing child ends binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTableInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FilterCardBinding header;

  /**
   * The same instance as rootView, not a separate child. bind takes it from the root without any
   * lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView tableDataRecycler;

  @NonNull
  public final View view15;

  private SimpleTableInfoBinding(@NonNull MaterialCardView rootView, @NonNull FilterCardBinding header,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView tableDataRecycler,
      @NonNull View view15) {
    this.rootView = rootView;
    this.header = header;
    this.cardView = cardView;
    this.tableDataRecycler = tableDataRecycler;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_simple_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTableInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, viewId);
      if (header == null) {
        break missingId;
      }
      // The header becomes a FilterCardBinding before table_data_recycler is searched. A failure
      // inside that bind propagates from there.
      FilterCardBinding binding_header = FilterCardBinding.bind(header);

      // The cast happens here, so a root that is not a MaterialCardView fails with
      // ClassCastException before table_data_recycler is searched.
      MaterialCardView cardView = (MaterialCardView) rootView;

      viewId = id.mit.ineom.m.android.ViewIds.table_data_recycler;
      RecyclerView tableDataRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
      if (tableDataRecycler == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.view15;
      View view15 = ViewBindings.findChildViewById(rootView, viewId);
      if (view15 == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as cardView.
      return new SimpleTableInfoBinding((MaterialCardView) rootView, binding_header, cardView,
          tableDataRecycler, view15);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
