package app.ui4;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.color ids under the same names, as the code reads them.
 */
public final class AppResources {

}
