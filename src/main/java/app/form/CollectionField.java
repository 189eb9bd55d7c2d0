/*
 * Inflates a form row for a collection value and routes clicks on it to the shared listener as
 * byte event codes, all with this component as source. The constructor reads getUnit() once:
 * "vertical" shows the inline container, and any other value shows the button container and wires
 * its two buttons. setRawValue expects an Integer count and shows it as a pluralized line in the
 * text box. The caption lives in the superclass, and setTitleText or updateView copy it into the
 * title view.
 */
package app.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.callbacks3.OnDataChangeListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.PluralsResources;
import id.mit.ineom.m.android.ViewIds;

public class CollectionField extends FormComponent {

    private final OnDataChangeListener     listener;
    private final TextView                 titleView, guideText;
    private final MaterialEditText         editText;
    private final LinearLayout             verticalContainer;

    private String                          pendingValue;

    public CollectionField( Context                context,
                            OnDataChangeListener   listener ) {
        LayoutInflater inflater = LayoutInflater.from( context );
        this.listener = listener;
        this.view = inflater.inflate( LayoutIds.component_collection, null );
        titleView = view.findViewById( ViewIds.collection_title );
        editText = view.findViewById( ViewIds.collection_edit_text );

        // Clears any text the layout was inflated with, so the box stays empty until setRawValue
        // supplies a count.
        editText.setText( null );

        LinearLayout collectionBtn = view.findViewById( ViewIds.collection_btn );
        RelativeLayout collectionViewBtn = view.findViewById( ViewIds.collection_view_btn );
        verticalContainer = view.findViewById( ViewIds.vertical_container );
        FrameLayout collectionContainer = view.findViewById( ViewIds.collection_container );
        guideText = view.findViewById( ViewIds.collection_guide_text );

        // Block and text box clicks both send code 5, the same code as the view button in the
        // non-vertical layout.
        view.findViewById( ViewIds.block ).setOnClickListener( view -> onBlockClick( view ) );
        editText.setOnClickListener( view -> onEditTextClick( view ) );

        // The unit is tested only here, so a unit set later does not swap the containers, although
        // isInlineRows repeats the same test on every call.
        if ( "vertical".equals( getUnit() ) ) {
            verticalContainer.setVisibility( View.VISIBLE );
            collectionContainer.setVisibility( View.GONE );
        } else {
            verticalContainer.setVisibility( View.GONE );
            collectionContainer.setVisibility( View.VISIBLE );
            // Only this branch attaches the button listeners, so in vertical mode clicks on these
            // buttons send nothing.
            collectionBtn.setOnClickListener( view -> onCollectionBtnClick( view ) );
            collectionViewBtn.setOnClickListener( view -> onCollectionViewBtnClick( view ) );
        }
    }

    private void onBlockClick( View view ) {
        listener.onDataEvent( (byte) 5, this );
    }

    private void onEditTextClick( View view ) {
        listener.onDataEvent( (byte) 5, this );
    }

    private void onCollectionBtnClick( View view ) {
        // This is the only path in the class that sends code 2.
        listener.onDataEvent( (byte) 2, this );
    }

    private void onCollectionViewBtnClick( View view ) {
        listener.onDataEvent( (byte) 5, this );
    }

    private void showItemCount( int itemCount ) {
        // The count is passed twice, once to choose the plural form and once as the format
        // argument; a count of 3 selects the plural form and fills in 3.
        editText.setText( editText.getContext().getResources().getQuantityString(
                PluralsResources.text_item_of, itemCount, itemCount) );
    }

    @Override
    public void setRawValue( Object obj ) {
        // Unboxing happens before the superclass stores the value, so null throws
        // NullPointerException and a non-Integer throws ClassCastException, and in both cases
        // nothing is stored.
        int collectionCount = (Integer) obj;
        super.setRawValue( obj );
        // The count is captured now, and the text is set later on the text box's message queue.
        editText.post( () -> showItemCount( collectionCount ) );
    }

    public TextView getGuideText() {
        return guideText;
    }

    public String getCaption5() {
        return getCaption();
    }

    public void requestCollectionOpen() {
        // Sends code 4 only when called from outside; no click in this class sends code 4.
        listener.onDataEvent( (byte) 4, this );
    }

    public void setPendingValue( String value ) {
        // Stored only; nothing in this class reads it.
        pendingValue = value;
    }

    public void setTitleText( String title ) {
        // Keeps the superclass caption and the visible title in step, so a later updateView shows
        // the same text.
        super.setCaption( title );
        titleView.setText( title );
    }

    /**
     * Shows the collection's current caption in its title.
     */
    public void updateView() {
        titleView.setText( getCaption() );
    }

    @Override
    public View getView() {
        return view;
    }

    /** A vertical collection lists its rows inline. */
    public boolean isInlineRows() {
        return "vertical".equals( getUnit() );
    }
}
