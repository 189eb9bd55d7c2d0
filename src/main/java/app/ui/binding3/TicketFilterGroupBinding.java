/*
 * Binds a ticket filter group whose RadioGroup root carries a title text view. The one-argument
 * inflate delegates to the three-argument one with no parent. Both paths end in bind, which
 * requires only the title.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketFilterGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootGroup;

  /**
   * Same object as the private rootGroup; both come from the view passed to bind.
   */
  @NonNull
  public final RadioGroup groupRoot;

  @NonNull
  public final TextView groupTitle;

  private TicketFilterGroupBinding(@NonNull RadioGroup rootGroup,
      @NonNull RadioGroup groupRoot, @NonNull TextView groupTitle) {
    this.rootGroup = rootGroup;
    this.groupRoot = groupRoot;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootGroup;
  }

  @NonNull
  public static TicketFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated detached, and the root's layout_ attributes are
    // not applied against a parent. attachToParent false keeps addView from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.acto_layout_ticket_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketFilterGroupBinding bind(@NonNull View rootView) {
    RadioGroup groupRoot = (RadioGroup) rootView;

    // Only one child is required, so there is no labeled block; the throw sits inline and names
    // text_group_title when it is absent.
    int id = ResourceIds.text_group_title;
    TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
    if (groupTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TicketFilterGroupBinding((RadioGroup) rootView, groupRoot, groupTitle);
  }
}
