package id.mit.ineom.m.android;

import android.content.Context;

import app.base2.BaseActivity;

/**
 * Takes a screenshot from a connected desktop agent for a form field (extra CAPTURE_ID) and returns
 * the saved file as CAPTURE_PATH. The capture goes through the agent app, which is not part of this
 * project and is named nowhere in it, so no agent is ever found: isAgentAppInstalled answers false
 * and the caller shows its "agent app not found" message instead of opening this screen.
 */
public class DesktopScreenCapture extends BaseActivity {

    public static boolean isAgentAppInstalled(Context context) {
        return false;
    }
}
