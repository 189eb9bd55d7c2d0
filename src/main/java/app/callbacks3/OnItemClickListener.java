/*
 * Receives a click at a position, together with the RecordsFragment it came from.
 */
package app.callbacks3;

import app.dorvitra.RecordsFragment;

public interface OnItemClickListener {
    void onItemClick(RecordsFragment fragment, int position);
}
