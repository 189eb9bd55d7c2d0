// Stand-in for JodaTimeAndroid of net.danlew:android.joda (not in the build's repository): the build
// uses plain joda-time, whose jar carries its own zone data, so init has nothing to register.
package net.danlew.android.joda;

import android.content.Context;

public final class JodaTimeAndroid {
    public static void init(Context context) { }
}
