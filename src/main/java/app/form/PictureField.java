/*
 * Inflates a picture form row that has two presentations: text mode (text box, browse and preview
 * buttons, indicator) and photo mode (a card that shows a thumbnail, the full image, or a no-image
 * layout). enablePhotoMode turns photo mode on. Clicks send listener codes 1, 9 and 10, either
 * directly or through a chooser dialog that is built on first use. In photo mode, setRawValue sets
 * photoPath only when the named file exists under the maintenance storage directory.
 * updatePhotoVisibility derives every view's visibility from photoMode, isEnabled() and photoPath,
 * and runs again after enable changes and value changes.
 */
package app.form;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.callbacks3.OnDataChangeListener;

import dialogs.DialogLayoutIds;
import dialogs.DialogViewIds;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;

public class PictureField extends FormComponent {

    private LayoutInflater              inflater;
    private Context                     context;
    private OnDataChangeListener        listener;

    private LinearLayout                browseButton, previewButton, indicator;
    private TextView                    titleView;
    private MaterialEditText            editText;
    private boolean                     browseEnabled, previewEnabled;
    private TextView                    guideText;

    // for keep track when it's in photo mode
    private String                      photoPath;
    /**
     * Starts false; enablePhotoMode is the only setter and there is no way back to text mode.
     */
    private boolean                     photoMode;
    private CardView                    photoCard;
    private ImageView                   photoThumb, photoFull;
    private LinearLayout                existingPhotoLayout, noImageLayout;
    /**
     * Built once in showChooserDialog and reused on each later show.
     */
    private AlertDialog                 chooserDialog;

    public PictureField(Context context, OnDataChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from( context );
        this.listener = listener;
        this.view = inflater.inflate( LayoutIds.component_picture_v2 , null );
        titleView = view.findViewById( ViewIds.picture_title );
        editText = view.findViewById( ViewIds.picture_edit_text );
        browseButton = view.findViewById( ViewIds.picture_btn );
        previewButton = view.findViewById( ViewIds.preview_btn );
        indicator = view.findViewById( ViewIds.picture_indicator );
        photoCard = view.findViewById( ViewIds.photo_core );
        photoThumb = view.findViewById( ViewIds.physical_photo );
        photoFull = view.findViewById( ViewIds.physical_photo_full );
        existingPhotoLayout = view.findViewById( ViewIds.physical_position_exist );
        noImageLayout = view.findViewById( ViewIds.no_image_view );
        guideText = view.findViewById( ViewIds.picture_guide_text );

        editText.setText( null );

        browseButton.setOnClickListener( view -> onBrowseClick( view ) );
        previewButton.setOnClickListener( view -> onPreviewClick( view ) );
        photoCard.setOnClickListener( view -> onPhotoCardClick( view ) );

        if ( isPhotoMode() ) {
            updatePhotoVisibility();
        }
    }

    private void onBrowseClick( View view ) {
        if ( isEnabled() ) {
            // With browsing enabled the user picks from the dialog; otherwise the click goes
            // straight to code 1.
            if ( isBrowseEnabled() ) {
                showChooserDialog();
            } else {
                listener.onDataEvent( (byte) 1, this );
            }
        }
    }

    private void onPreviewClick( View view ) {
        if ( listener != null ) {
            listener.onDataEvent( (byte) 9, this );
        }
    }

    private void onPhotoCardClick( View view ) {
        // Enabled with no photo sends code 1, and enabled with a photo opens the chooser. Disabled
        // with a photo sends code 9, and disabled without a photo does nothing.
        if ( isEnabled() ) {
            if ( photoPath == null ) {
                if ( listener != null ) {
                    listener.onDataEvent( (byte) 1, this );
                }
            } else {
                showChooserDialog();
            }
        } else {
            if ( listener != null && photoPath != null ) {
                listener.onDataEvent( (byte) 9, this );
            }
        }
    }

    private void setTextAndShow( Object obj ) {
        // Runs from a task posted by setRawValue; the cast requires a String value.
        editText.setText( (String) obj );
        indicator.setVisibility( View.VISIBLE );
        previewButton.setVisibility( View.VISIBLE );
        editText.requestFocus();
    }

    private void requestCapture() {
        if ( listener != null ) {
            listener.onDataEvent( (byte) 1, this );
        }
    }

    private void onNewPhotoChosen( View view ) {
        if ( listener != null ) {
            // The dialog is dismissed first, and code 1 is sent 100 ms later through a Handler on
            // the current thread's Looper.
            chooserDialog.dismiss();
            new Handler().postDelayed( () -> requestCapture(), 100 );
        }
    }

    private void onBrowseChosen( View view ) {
        if ( listener != null ) {
            // Unlike the other two choices, browse notifies the listener before dismissing, with
            // no delay.
            listener.onDataEvent( (byte) 10, this );
            chooserDialog.dismiss();
        }
    }

    private void showChooserDialog() {
        // The three entries' visibility is computed only while the dialog is being built, so later
        // changes to photoPath, browseEnabled or the enabled state do not change an already cached
        // dialog.
        if ( chooserDialog == null ) {
            View view = LayoutInflater.from( context ).inflate( DialogLayoutIds.dialog_picture_trigger_chooser, null );
            LinearLayout newPhoto = view.findViewById( DialogViewIds.physical_photo_new );
            LinearLayout browse = view.findViewById( DialogViewIds.physical_photo_browse );
            LinearLayout preview = view.findViewById( DialogViewIds.physical_photo_preview );
            preview.setVisibility( isPhotoMode() && photoPath != null ? View.VISIBLE : View.GONE );
            browse.setVisibility( isBrowseEnabled() ? View.VISIBLE : View.GONE );
            newPhoto.setVisibility( isEnabled() ? View.VISIBLE : View.GONE );
            newPhoto.setOnClickListener( v -> onNewPhotoChosen( v ) );
            browse.setOnClickListener( v -> onBrowseChosen( v ) );
            // Preview clicks go through DebouncedClickListener, so onDebouncedClick receives them;
            // it dismisses the dialog and sends code 9 after 100 ms.
            preview.setOnClickListener( new DebouncedClickListener() {
                private void requestPreview() {
                    if ( listener != null ) {
                        listener.onDataEvent( (byte) 9, PictureField.this );
                    }
                }
                @Override
                public void onDebouncedClick( View view ) {
                    if ( listener != null ) {
                        chooserDialog.dismiss();
                        new Handler().postDelayed( () -> requestPreview(), 100 );
                    }
                }
            });
            chooserDialog = new AlertDialog.Builder(context)
                    .setView( view )
                    .create();
        }
        chooserDialog.show();
    }

    private void updatePhotoVisibility() {
        // In text mode every photo view is hidden. In photo mode: enabled with no path shows the
        // thumbnail, disabled with no path shows the no-image layout, and any path shows the full
        // image and the existing-photo layout.
        editText.setVisibility( isPhotoMode() ? View.GONE : View.VISIBLE );
        browseButton.setVisibility( isPhotoMode() ? View.GONE : View.VISIBLE );
        previewButton.setVisibility( isPhotoMode() ? View.GONE : View.VISIBLE );
        indicator.setVisibility( isPhotoMode() ? View.GONE : View.VISIBLE );
        photoCard.setVisibility( isPhotoMode() ? View.VISIBLE : View.GONE );
        photoThumb.setVisibility( isPhotoMode() && isEnabled() && photoPath == null ? View.VISIBLE : View.GONE );
        noImageLayout.setVisibility( isPhotoMode() && !isEnabled() && photoPath == null ? View.VISIBLE : View.GONE );
        photoFull.setVisibility( isPhotoMode() && photoPath != null ? View.VISIBLE : View.GONE );
        existingPhotoLayout.setVisibility( !isPhotoMode() || photoPath == null ? View.GONE : View.VISIBLE );
    }

    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2( enabled );
        // Only the photo views depend on the enabled state, so text mode needs no refresh here.
        if ( isPhotoMode() ) {
            updatePhotoVisibility();
        }
    }

    @Override
    public void setCategory(String category) {
        super.setCategory(category);
    }

    @Override
    public void setRequired2( boolean required ) {
        super.setRequired2( required );
        if ( editText != null) {
            // Clearing first keeps at most one required validator after repeated calls.
            editText.clearValidators();
            if ( required ) editText.addValidator( new RequiredValidator(context.getResources()) );
            editText.setAutoValidate( true );
            editText.postInvalidate();
        }
        if ( titleView != null ) {
            CharSequence text = RequiredTitleFormatter.formatRequiredTitle(getCaption4(), required );
            titleView.setText( text );
        }
    }

    @Override
    public void setRawValue( Object obj ) {
        super.setRawValue( obj );
        if ( isPhotoMode() ) {
            // in photo mode the value is a file name inside the storage directory
            if ( obj != null ) {
                // Joins the storage directory and the value with the platform separator; a value
                // of "a.jpg" becomes that directory followed by separator and "a.jpg".
                String path = StorageDirs.getMaintenanceDir( context ) + File.separator + obj;
                // A missing file, or a null value, leaves photoPath as it was, so an earlier photo
                // stays shown.
                if ( FileUtils.exists( path ) ) {
                    // only sets photo path when exists
                    photoPath = path;
                    // Glide loads the file asynchronously into the full-size image view.
                    Glide.with(context)
                            .load( photoPath )
                            .into( photoFull );
                }
            }
            // Runs even when nothing changed, so visibility always matches the current state after
            // a set.
            updatePhotoVisibility();
        } else {
            // not in photo mode, proceed using text mode
            if ( obj != null ) {
                // In text mode the value is shown through a posted task, which also reveals the
                // indicator and preview and focuses the box.
                editText.post( () -> setTextAndShow( obj ) );
            } else {
                editText.post( () -> {
                    editText.setText( null );
                    // The empty state uses INVISIBLE, which keeps the button's space, whereas
                    // updatePhotoVisibility uses GONE.
                    previewButton.setVisibility( View.INVISIBLE );
                    indicator.setVisibility( View.INVISIBLE );
                } );
            }
        }
    }

    public String getCaption4() {
        return getCaption();
    }

    public TextView getGuideText() {
        return guideText;
    }

    public boolean isBrowseEnabled() {
        return browseEnabled;
    }

    public boolean isPhotoMode() {
        return photoMode;
    }

    @Override
    public View getView() {
        return view;
    }

    public void setBrowseEnabled( boolean enabled ) {
        this.browseEnabled = enabled;
    }

    public void setPreviewEnabled( boolean enabled ) {
        // Stored only; nothing in this class reads it.
        this.previewEnabled = enabled;
    }

    public void setTitleText( String title ) {
        super.setCaption( title );
        titleView.setText( title );
    }

    public void enablePhotoMode() {
        this.photoMode = true;
        // Applies the photo layout at once, because the constructor's check ran while photoMode
        // was still false.
        updatePhotoVisibility();
    }

    /** An empty field offers no preview. */
    public void setEmptyState( boolean empty ) {
        setPreviewEnabled( !empty );
    }
}
