package app.form6;

import model.ScreenState;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.input.KeyboardUtil;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;

/**
 * Picture field (TypePicture3): the label over a photo slot. A tap asks the listener to capture
 * (event 1) while the field is editable, or to view the photo (event 4) once one is set.
 */
public class PictureField2 extends BaseFormField {
    private String title;
    private TextView titleView;
    private String photoPath;
    private ImageView photoView;
    private TextView errorView;

    public PictureField2(Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * Shows the message under the photo; null hides it.
     */
    public void setValidationError(String message) {
        if (errorView != null) {
            errorView.setText(message);
            errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The title shown above the photo; a built view shows the new one at once.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    /**
     * Ready with the photo's path once one is set; Idle before.
     */
    public ScreenState getState() {
        return photoPath != null && !photoPath.isEmpty() ? new ScreenState.Ready(photoPath) : ScreenState.Idle.INSTANCE;
    }

    @Override
    public void setValue(String value) {
        this.photoPath = value;
        setFocused(value != null && !value.isEmpty());
        showPhoto();
    }

    @Override
    public String getValue() {
        return photoPath;
    }

    private void showPhoto() {
        if (photoView == null) return;
        if (photoPath != null && !photoPath.isEmpty()) {
            Glide.with(context).load(photoPath).thumbnail(.1f).into(photoView);
        } else {
            photoView.setImageResource(android.R.drawable.ic_menu_camera);
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_picture3, parent, false);
        LinearLayout content = FormBuilder.createVerticalLayout(context);
        titleView = new TextView(context);
        titleView.setText(title);
        photoView = new ImageView(context);
        photoView.setAdjustViewBounds(true);
        errorView = new TextView(context);
        errorView.setVisibility(View.GONE);
        content.addView(titleView);
        content.addView(photoView);
        content.addView(errorView);
        ((ViewGroup) view).addView(content);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(context, PictureField2.this.view.getWindowToken());
                if (listener == null) return;
                if (isReadOnly() || (photoPath != null && !photoPath.isEmpty())) {
                    if (photoPath != null && !photoPath.isEmpty()) listener.onEvent((byte) 4, PictureField2.this);
                } else {
                    listener.onEvent((byte) 1, PictureField2.this);
                }
            }
        });
        showPhoto();
        return view;
    }
}
