// Stand-in for the Epson LW-Print SDK's inner form frame (declared nowhere in the tree): the frame
// ObjectDataTopFrame lays out, sized to the base width and height the top frame gives it. It lays out no child
// objects of its own.
package com.epson.lwprint.sdk.formdata;

import android.util.SizeF;

import java.util.Map;

public class ObjectDataSecondFrame extends ObjectData {
    private final Map<String, Object> parameters;

    public ObjectDataSecondFrame(Map<String, Object> properties, Map<String, Object> parameters, ObjectDataFactory factory) {
        super(properties, parameters);
        this.parameters = parameters;
    }

    @Override
    protected SizeF determineContentSize() {
        SizeF size = new SizeF();
        size.width = (Float) parameters.get("ObjectParameterBaseWidth");
        size.height = (Float) parameters.get("ObjectParameterBaseHeight");
        return size;
    }
}
