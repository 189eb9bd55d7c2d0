package app.camera4;

import android.util.Log;

import app.media2.FileUtils;
import data.TextHolder;
import task.PollTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Driver of a 360 camera that speaks the Open Spherical Camera API without sessions (declared
 * nowhere in the tree; written from its callers, Camera360Lv2 and PhotoCapture): commands are
 * POSTed to /osc/commands/execute, a capture in progress is polled on /osc/commands/status.
 */
public class TimerMode extends AbstractCamera {
    private static final String logTag = "TimerMode";
    private Timer timer;
    private CaptureListener callback;
    private String commandId;

    public TimerMode() {
        this("192.168.1.1");
    }

    public TimerMode(String host) {
        super(host);
    }

    /** The command's parameters; BurstMode adds its session. */
    protected JSONObject parameters() throws JSONException {
        return new JSONObject();
    }

    protected HttpURLConnection execute(String name, JSONObject parameters) throws IOException, JSONException {
        return post("/osc/commands/execute", new JSONObject().put("name", name).put("parameters", parameters));
    }

    private HttpURLConnection post(String path, JSONObject body) throws IOException {
        HttpURLConnection conn = openConnection("POST", path);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return conn;
    }

    protected JSONObject read(HttpURLConnection conn) throws IOException, JSONException {
        try (InputStream in = conn.getInputStream()) {
            return new JSONObject(FileUtils.readAll(in));
        }
    }

    @Override
    public List<String> listPages(int max) {
        try {
            JSONArray entries = read(execute("camera.listFiles", parameters().put("fileType", "image")
                    .put("entryCount", max).put("maxThumbSize", 0))).getJSONObject("results").getJSONArray("entries");
            List<String> rv = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                rv.add(entries.getJSONObject(i).getString("fileUrl"));
            }
            return rv;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void reset() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public String resolveUrl(String value) {
        try {
            JSONObject status = read(post("/osc/commands/status", new JSONObject().put("id", commandId)));
            if ("done".equals(status.getString("state"))) {
                return status.getJSONObject("results").getString("fileUrl");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public CaptureListener getSettings() {
        return callback;
    }

    @Override
    public TextHolder getCredentials() {
        return null;
    }

    @Override
    public CaptureResult2 createSession(TextHolder auth, CaptureListener settings) {
        callback = settings;
        try {
            JSONObject reply = read(execute("camera.takePicture", parameters()));
            commandId = reply.getString("id");
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer(true);
            timer.scheduleAtFixedRate(new PollTask(this), 1000, 1000);
            return CaptureResult2.SUCCESS;
        } catch (ConnectException e) {
            Log.e(logTag, "Cannot connect to camera");
            settings.onError(e.toString());
            return CaptureResult2.FAIL_CAMERA_DISCONNECTED;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            settings.onError(e.toString());
            return CaptureResult2.FAIL_DEVICE_BUSY;
        }
    }

    @Override
    public CaptureResult openRequest(String url, ProgressListener listener) {
        CaptureResult rv = new CaptureResult();
        try {
            HttpURLConnection conn = (HttpURLConnection) new java.net.URL(url).openConnection();
            listener.onTotalCount(conn.getContentLengthLong());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] read = new byte[2048];
                for (int len; (len = in.read(read)) >= 0; ) {
                    buffer.write(read, 0, len);
                    listener.onCurrentCount(len);
                }
            }
            rv.setData(buffer.toByteArray());
            MediaInfoParser parser = new MediaInfoParser(rv.getData());
            rv.setInfo(parser.getInfo());
            rv.setDetails(parser.getDetails());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rv;
    }

    @Override
    public InputStream readStream() throws IOException, JSONException {
        return execute("camera.getLivePreview", parameters()).getInputStream();
    }

    @Override
    public Timer getTimer() {
        return timer;
    }
}
