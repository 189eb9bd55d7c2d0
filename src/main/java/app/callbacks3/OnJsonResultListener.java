/*
 * Single callback that receives a result as an org.json JSONObject.
 */
package app.callbacks3;

import org.json.JSONObject;

public interface OnJsonResultListener {
    void onJsonResult(JSONObject json);
}
