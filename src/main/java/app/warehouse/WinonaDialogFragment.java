/*
 * Base dialog fragment that wraps a subclass's content in a shared frame with an icon, a title, a
 * subtitle and positive and negative buttons. onCreateView inflates the frame and inserts the view
 * returned by createContent. The buttons call onPositive and onNegative, which dismiss the dialog
 * and may be overridden. Results reach a ResultListener through notifyResult together with
 * extraData, a string map kept across recreation.
 */
package app.warehouse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StyleIds;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class WinonaDialogFragment<T> extends DialogFragment{

    private TextView positiveView, negativeView;
    private TextView titleView, subtitleView;
    private ImageView iconView;
    ResultListener<T> listener;
    /**
     * Sent with each result, or replaced by null when empty, and restored in onCreate from saved
     * state.
     */
    public HashMap<String, String> extraData = new HashMap<>();

    private void onPositiveClicked(View v) {
        onPositive();
    }

    private void onNegativeClicked(View v) {
        onNegative();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before super.onCreateDialog so the dialog it builds uses this theme.
        setStyle(STYLE_NORMAL, StyleIds.WinonaDialogTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    void putExtra(String key, String value) {
        extraData.put(key, value);
    }

    public WinonaDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            // Replaces the initial empty map with the map saved under "extra_data".
            extraData = (HashMap<String, String>) savedInstanceState.getSerializable("extra_data");
        }
    }

    /**
     * Notifies the listener of the cancel, if one is set, before dismissing.
     */
    public void onNegative() {
        if(listener != null) {
            listener.onCancelled();
        }
        dismiss();
    }

    /**
     * Only dismisses; a subclass that produces a result calls notifyResult first and then this.
     */
    public void onPositive() {
        dismiss();
    }

    public abstract View createContent(LayoutInflater inflater);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View content = inflater.inflate(LayoutIds.fragment_dialog_winona, null, false);
        FrameLayout contentContainer = content.findViewById(ViewIds.container_content);
        positiveView = content.findViewById(ViewIds.text_positive);
        negativeView = content.findViewById(ViewIds.text_negative);
        titleView = content.findViewById(ViewIds.text_title);
        subtitleView = content.findViewById(ViewIds.text_subtitle);
        iconView = content.findViewById(ViewIds.image_icon);

        content.findViewById(ViewIds.container_button_positive).setOnClickListener(v -> {
            onPositiveClicked(v);
        });

        content.findViewById(ViewIds.container_button_negative).setOnClickListener(v -> {
            onNegativeClicked(v);
        });

        // Calls the subclass's createContent on every view creation and places its view inside the
        // frame's content container.
        contentContainer.addView(createContent(inflater));

        return content;
    }

    void notifyResult(T data) {
        if(listener != null) {
            // An empty extras map reaches the listener as null.
            listener.onResult(data, extraData.isEmpty() ? null : extraData);
        }
    }

    public interface ResultListener<T> {
        void onCancelled();
        void onResult(T data, HashMap<String, String> extras);
    }

    public void setListener(ResultListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The title-area setters write to views found in onCreateView, so they work only after it has
     * run.
     */
    protected void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    protected void setSubtitle(int strId) {
        subtitleView.setText(strId);
    }

    protected void setSubtitle(String s) {
        subtitleView.setText(s);
    }

    protected void setTitle(int strId) {
        titleView.setText(strId);
    }
    protected void setTitle(String s) {
        titleView.setText(s);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("extra_data", extraData);
    }
}
