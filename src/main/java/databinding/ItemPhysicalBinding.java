package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

/**
 * Binding of item_physical: the physical's summary line above the list of its details.
 */
public final class ItemPhysicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView physicalInfo;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemPhysicalBinding(@NonNull LinearLayout rootView, @NonNull TextView physicalInfo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.physicalInfo = physicalInfo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_physical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.physical_info;
      TextView physicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (physicalInfo == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ItemPhysicalBinding((LinearLayout) rootView, physicalInfo, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
