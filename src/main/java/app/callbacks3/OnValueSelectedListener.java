/*
 * Receives a typed UserProfile2 selection and a marked toggle, and nests a listener for item edit
 * and delete.
 */
package app.callbacks3;

import id.mit.ineom.android.obj.UserProfile2;

public interface OnValueSelectedListener {
    void onValueSelected(String type, UserProfile2 result);
    void onToggled(boolean isMarked);
    interface ItemActionListener {
        void onItemEdit();
        void onItemDelete();
    }
}
