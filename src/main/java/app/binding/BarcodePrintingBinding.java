/*
 * Binds the printing progress bottom sheet layout, a LinearLayout root holding a circular progress
 * bar, a linear progress bar and a message text, to typed fields. inflate builds the view tree
 * from the layout and passes its root to bind. bind finds the three children in order and throws,
 * naming the first missing id. Unlike some sibling bindings, this class offers only the
 * three-argument inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Wrapper untuk printing progress bottom sheet.
 */
public final class BarcodePrintingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar circularProgress;

    @NonNull
    public final ProgressBar linearProgress;

    @NonNull
    public final TextView messageText;

    private BarcodePrintingBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar circularProgress,
            @NonNull ProgressBar linearProgress,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.circularProgress = circularProgress;
        this.linearProgress = linearProgress;
        this.messageText = messageText;
    }

    @NonNull
    public static BarcodePrintingBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If progress_bar_circular is found but progress_bar_linear
        // is not, the exception reports progress_bar_linear.
        int id = ViewIds.progress_bar_circular;
        ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
        if (circularProgress != null) {
            id = ViewIds.progress_bar_linear;
            ProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress != null) {
                id = ViewIds.text_message;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    // Throws ClassCastException if the given root is not a LinearLayout.
                    return new BarcodePrintingBinding(
                            (LinearLayout) rootView,
                            circularProgress,
                            linearProgress,
                            messageText
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    @NonNull
    public static BarcodePrintingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. Attaching happens below when attachToParent is
        // true, and bind then runs on the same root.
        View root = inflater.inflate(LayoutIds.cymelio_fragment_barcode_printing_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
