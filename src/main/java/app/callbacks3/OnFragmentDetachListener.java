/*
 * Single callback that receives the androidx Fragment that was detached.
 */
package app.callbacks3;

import androidx.fragment.app.Fragment;

public interface OnFragmentDetachListener {
    void onFragmentDetached(Fragment f);
}
