package app.camera4;

import data.TextHolder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Driver of a 360 camera whose Open Spherical Camera API needs a session (declared nowhere in the
 * tree; written from its callers): getCredentials opens the session that every later command
 * names.
 */
public class BurstMode extends TimerMode {
    private final TextHolder session = new TextHolder();

    @Override
    protected JSONObject parameters() throws JSONException {
        return new JSONObject().put("sessionId", session.getText());
    }

    @Override
    public TextHolder getCredentials() {
        try {
            session.setText(read(execute("camera.startSession", new JSONObject()))
                    .getJSONObject("results").getString("sessionId"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return session;
    }

    @Override
    public void reset() {
        super.reset();
        try {
            read(execute("camera.closeSession", parameters()));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
