package app.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.callbacks3.OnDataChangeListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;

public class FileField extends FormComponent {

    private LayoutInflater           inflater;
    private Context                  context;
    private OnDataChangeListener     listener;

    private String[]                 mimeTypes;
    private long                     fileSizeLimit;
    private boolean                  hasValue;
    private LinearLayout             browseButton, previewButton, indicator;
    private TextView                 titleView;
    private MaterialEditText         editText;

    public FileField( Context                context,
                      OnDataChangeListener   listener ) {
        this.mimeTypes = new String[] { "image/*" };
        this.context = context;
        this.inflater = LayoutInflater.from( context );
        this.listener = listener;
        this.view = inflater.inflate( LayoutIds.component_file , null );
        titleView = view.findViewById( ViewIds.file_title );
        editText = view.findViewById( ViewIds.file_edit_text );
        browseButton = view.findViewById( ViewIds.file_btn );
        previewButton = view.findViewById( ViewIds.preview_btn );
        indicator = view.findViewById( ViewIds.file_indicator );

        editText.setText( null );

        browseButton.setOnClickListener( view -> onBrowseClick( view ) );
        previewButton.setOnClickListener( view -> onPreviewClick( view ) );
    }

    private FrameLayout.LayoutParams buildLayoutParams( int marginEnd ) {
        // Builds new params on each call, so the end margin given in dp is converted for the
        // current density, for example 32 or 64 from setRawValue.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        params.setMargins( 0, 0, DeviceUtils.dpToPx(context, marginEnd), 0);
        return params;
    }

    private void onBrowseClick( View view ) {
        // A disabled field ignores browse clicks, but preview clicks still send code 14.
        if ( isEnabled() ) {
            listener.onDataEvent( (byte) 13, this );
        }
    }

    private void onPreviewClick( View view ) {
        listener.onDataEvent( (byte) 14, this );
    }

    private void setEditTextValue( Object obj ) {
        // The cast runs when the posted task executes, so a non-String value fails then, not
        // inside setRawValue.
        editText.setText( (String) obj );
    }

    @Override
    public void setEnabled2( boolean enabled ) {
        super.setEnabled2( enabled );
    }

    @Override
    public void setRequired2( boolean required ) {
        super.setRequired2( required );
        if ( editText != null) {
            // The floating label shows the raw value only when hasValue is set, and an empty
            // string otherwise; the raw value must then be a String.
            String value = getHasValue() ? (String) getRawValue() : "";
            editText.setFloatingLabelText( value );
            // Clearing first means repeated calls leave at most one required validator.
            editText.clearValidators();
            if ( required ) editText.addValidator( new RequiredValidator( context.getResources() ) );
            editText.setAutoValidate( true );
            editText.postInvalidate();
        }
        if ( titleView != null ) {
            // The title is rebuilt from the caption each time, so a title set earlier is replaced
            // by the formatted caption.
            CharSequence text = RequiredTitleFormatter.formatRequiredTitle(getCaption3(), required );
            titleView.setText( text );
        }
    }

    @Override
    public void setRawValue( Object obj ) {
        super.setRawValue( obj );
        if ( obj != null) {
            // Only the text update is posted; the visibility and margin changes below take effect
            // immediately.
            editText.post( () -> setEditTextValue( obj ) );
            indicator.setVisibility( View.VISIBLE );
            editText.setLayoutParams( buildLayoutParams(64) );
            previewButton.setVisibility( View.VISIBLE );
            editText.requestFocus();
        } else {
            editText.post( () -> setEditTextValue( null ) );
            // The narrower margin leaves the box 32dp short of the end in the empty state.
            editText.setLayoutParams( buildLayoutParams(32) );
            previewButton.setVisibility( View.GONE );
            indicator.setVisibility( View.GONE );
        }
    }

    public long getFileSizeLimit() {
        return fileSizeLimit;
    }

    public String[] getMimeTypes() {
        return mimeTypes;
    }

    public String getCaption3() {
        return getCaption();
    }

    public boolean getHasValue() {
        return hasValue;
    }

    public void setErrorMessage( String message ) {
        if ( editText != null ) {
            editText.setError( message );
        }
    }

    public void setHelperText( String text ) {
        if ( editText != null ) {
            editText.setHelperText( text );
        }
    }

    public void setFileSizeLimit( long sizeInBytes ) {
        this.fileSizeLimit = sizeInBytes;
    }

    public void setMimeTypes( String[] mimeTypes ) {
        this.mimeTypes = mimeTypes;
    }

    public void setHasValue( boolean hasValue ) {
        this.hasValue = hasValue;
    }

    public void setTitleText( String title ) {
        super.setCaption( title );
        titleView.setText( title );
    }

    @Override
    public View getView() {
        return view;
    }

    public void setEmptyState( boolean empty ) {
        // empty true sets hasValue false, which makes the next setRequired2 show an empty floating
        // label.
        setHasValue( !empty );
    }
}
