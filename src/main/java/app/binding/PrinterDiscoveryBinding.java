/*
 * Holds typed references to a printer list sheet: a message container with its text, a
 * RecyclerView and a ProgressBar. The single inflate method inflates the layout and passes the
 * root to bind. Bind finds the four children in order and throws a NullPointerException naming the
 * first missing resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.ViewIds;
import cymelio.res.LayoutIds;

public final class PrinterDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * messageText is bound to text_message and is a separate required lookup from this container.
   */
  @NonNull
  public final LinearLayout containerMessage;

  /**
   * Bound to ViewIds.list_available_printers, so an error for this field names that id rather than
   * printerList.
   */
  @NonNull
  public final RecyclerView printerList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  private PrinterDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMessage, @NonNull RecyclerView printerList,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.printerList = printerList;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; callers with no parent pass null and false.
   */
  @NonNull
  public static PrinterDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, and a non-null parent only contributes layout params until
    // addView below.
    View root = inflater.inflate(LayoutIds.cymelio_fragment_printer_discovery_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterDiscoveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view; only a full pass reaches the return.
    missingId: {
      id = ViewIds.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.list_available_printers;
      RecyclerView printerList = ViewBindings.findChildViewById(rootView, id);
      if (printerList == null) {
        break missingId;
      }

      // progress_bar is also used by the option menu binding; lookups are scoped to this rootView.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new PrinterDiscoveryBinding((ConstraintLayout) rootView, containerMessage, printerList,
          progressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
