package app.form6;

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
 * Photo row of a list (TypePicture4): label, hint and the photo. A tap asks the listener to
 * capture (event 1), or to view the photo (event 4) once one is set. useObstacle marks photos of
 * an obstacle; the listener reads it through isUseObstacle.
 */
public class PhotoListItemField extends BaseFormField {
    private final String title;
    private final String hintText;
    private final boolean useObstacle;
    private String photoPath;
    private ImageView photoView;
    private TextView errorView;
    private boolean deletable;

    public PhotoListItemField(Context context, String title, String hintText, boolean useObstacle) {
        super(context);
        this.title = title;
        this.hintText = hintText;
        this.useObstacle = useObstacle;
    }

    public boolean isUseObstacle() {
        return useObstacle;
    }

    /**
     * Shows the message under the photo; null hides it.
     */
    public void showError(String message) {
        if (errorView != null) {
            errorView.setText(message);
            errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Empties the photo slot. The path stays readable through getValue, so the caller can still
     * delete the file.
     */
    public void clearPhoto() {
        setFocused(false);
        if (photoView != null) {
            photoView.setImageResource(android.R.drawable.ic_menu_camera);
        }
    }

    /**
     * Withdraws the capture tap (the way to add a further photo) while a new photo is processed.
     */
    public void hideLoadMoreButton() {
        if (photoView != null) {
            photoView.setEnabled(false);
        }
    }

    /**
     * Offers the capture tap again.
     */
    public void showLoadMoreButton() {
        if (photoView != null) {
            photoView.setEnabled(true);
        }
    }

    /**
     * Whether the slot offers a delete button for its photo (the form's has_delete_button); it
     * empties the slot through clearPhoto.
     */
    public void setRequired(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public void setValue(String value) {
        this.photoPath = value;
        setFocused(hasPhoto());
        showPhoto();
    }

    @Override
    public String getValue() {
        return photoPath;
    }

    /** A folder (what a form hands over while no photo is taken) is no photo. */
    private boolean hasPhoto() {
        return photoPath != null && !photoPath.isEmpty() && !new java.io.File(photoPath).isDirectory();
    }

    private void showPhoto() {
        if (photoView == null) return;
        if (hasPhoto()) {
            Glide.with(context).load(photoPath).thumbnail(.1f).into(photoView);
        } else {
            photoView.setImageResource(android.R.drawable.ic_menu_camera);
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_picture4, parent, false);
        LinearLayout content = FormBuilder.createVerticalLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        if (hintText != null && !hintText.isEmpty()) {
            TextView hintView = new TextView(context);
            hintView.setText(hintText);
            content.addView(hintView);
        }
        photoView = new ImageView(context);
        photoView.setAdjustViewBounds(true);
        errorView = new TextView(context);
        errorView.setVisibility(View.GONE);
        content.addView(photoView);
        content.addView(errorView);
        if (deletable) {
            ImageView deleteButton = new ImageView(context);
            deleteButton.setImageResource(android.R.drawable.ic_menu_delete);
            deleteButton.setOnClickListener(v -> clearPhoto());
            content.addView(deleteButton);
        }
        ((ViewGroup) view).addView(content);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(context, PhotoListItemField.this.view.getWindowToken());
                if (listener == null) return;
                if (photoPath != null && isFocused()) {
                    listener.onEvent((byte) 4, PhotoListItemField.this);
                } else if (!isReadOnly()) {
                    listener.onEvent((byte) 1, PhotoListItemField.this);
                }
            }
        });
        showPhoto();
        return view;
    }
}
