/*
 * Single callback that receives the androidx Fragment that was attached.
 */
package app.callbacks3;

import androidx.fragment.app.Fragment;

public interface OnFragmentAttachListener {
    void onFragmentAttached(Fragment fragment);
}
