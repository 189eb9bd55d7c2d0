/*
 * Controls a camera over HTTP at a configurable host, defaulting to the address in the no-argument
 * constructor. Each request is a GET opened through openConnection; the body is read with
 * FileUtils.readAll and parsed with org.json. createSession sends three setup requests, then the
 * shutter request, keeps the listener in callback and starts a daemon Timer that runs a PollTask
 * built on this controller. resolveUrl reads the status document and, when its key "8" is 0, looks
 * up the last matching media path, which openRequest can download under /videos/DCIM/. Most
 * failures are printed and become null or fallback results instead of exceptions.
 */
package app.camera4;

import android.util.Log;

import app.media2.FileUtils;
import data.TextHolder;
import task.PollTask;
import filename.AttachmentNames;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraController extends AbstractCamera {
    /**
     * Used only when createSession cannot connect to the camera.
     */
    private static final String logTag = "c";
    /**
     * Replaced on each successful shutter request in createSession, with the previous one
     * cancelled first; null until then and exposed through getTimer.
     */
    private Timer timer = null;
    /**
     * Assigned in createSession after the setup requests succeed but before the shutter request,
     * so it is set even when the shutter request then fails.
     */
    private CaptureListener callback = null;

    public CameraController() {
        this("10.5.5.9");
    }

    public CameraController(String host) {
        super(host);
    }

    // ===============================================================================
    // HTTP commands
    // ===============================================================================

    private String getLatestFileName() {
        // Reads only the last entry of "media". An empty "media" array makes the index -1, which
        // throws JSONException, so the method returns null. Example: last entry
        // {"d":"D2","fs":[{"n":"aGS1.jpg"},{"n":"b.mp4"}]} gives "D2/aGS1.jpg".
        HttpURLConnection conn = openConnection("GET", "/gp/gpMediaList");
        InputStream inputStream = null;
        String rv = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);
            JSONArray root = wrapper.getJSONArray("media");
            JSONObject last = root.getJSONObject(root.length() - 1);
            String dirName = last.getString("d");
            JSONArray files = last.getJSONArray("fs");
            // newest file of the last directory whose name contains "GS", or null
            String lastFileName = null;
            // Walks backwards and stops at the first "GS" match. It never falls back to earlier
            // directories, so a last directory without such a file gives null.
            for (int i = files.length() - 1; i >= 0; i -= 1) {
                String fileName = files.getJSONObject(i).getString("n");
                if (fileName.contains("GS")) {
                    lastFileName = fileName;
                    break;
                }
            }
            if (null != lastFileName) {
                rv = dirName + "/" + lastFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    private void sendSetting(String command) {
        // The command is appended directly after "setting", so it must start with a slash, as
        // reset's "/152/4" does. Failures are only printed and the caller gets no result.
        HttpURLConnection conn = openConnection("GET", "/gp/gpControl/setting" + command);
        InputStream inputStream = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null on success and a message on failure; createSession treats any non-null value as
     * failure. HttpURLConnection throws IOException from getInputStream on an HTTP error status,
     * and the catch then prefers the camera's "error"."message" over the exception text.
     */
    private String setMode(String param) {
        HttpURLConnection conn = openConnection("GET", "/gp/gpControl/command/set_mode?p=" + param);
        InputStream inputStream = null;
        String rv = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);
        } catch (IOException e) {
            e.printStackTrace();
            rv = e.toString();
            // getErrorStream is null when the server sent no error body, for example when the
            // connection itself failed, so e.toString() stays the result.
            InputStream errorStream = conn.getErrorStream();
            if (null != errorStream) {
                try {
                    String html = FileUtils.readAll(errorStream);
                    JSONObject wrapper = new JSONObject(html);
                    JSONObject errorObj = wrapper.getJSONObject("error");
                    rv = errorObj.getString("message");
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } finally {
                    try {
                        errorStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A successful response whose body is not JSON still counts as a failure.
            rv = e.toString();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    /**
     * Same contract as setMode: null means the request succeeded, anything else is the message to
     * report.
     */
    private String setSetting142(String param) {
        HttpURLConnection conn = openConnection("GET", "/gp/gpControl/setting/142/" + param);
        InputStream inputStream = null;
        String rv = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);
        } catch (IOException e) {
            e.printStackTrace();
            rv = e.toString();
            InputStream errorStream = conn.getErrorStream();
            if (null != errorStream) {
                try {
                    String html = FileUtils.readAll(errorStream);
                    JSONObject wrapper = new JSONObject(html);
                    JSONObject errorObj = wrapper.getJSONObject("error");
                    rv = errorObj.getString("message");
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } finally {
                    try {
                        errorStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            rv = e.toString();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    /**
     * The int is appended in decimal, so 0 requests ".../setting/105/0"; the result follows
     * setMode's null-on-success contract.
     */
    private String setSetting105(int param) {
        HttpURLConnection conn = openConnection("GET", "/gp/gpControl/setting/105/" + param);
        InputStream inputStream = null;
        String rv = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);
        } catch (IOException e) {
            e.printStackTrace();
            rv = e.toString();
            InputStream errorStream = conn.getErrorStream();
            if (null != errorStream) {
                try {
                    String html = FileUtils.readAll(errorStream);
                    JSONObject wrapper = new JSONObject(html);
                    JSONObject errorObj = wrapper.getJSONObject("error");
                    rv = errorObj.getString("message");
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } finally {
                    try {
                        errorStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            rv = e.toString();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    @Override
    public List<String> listPages(int photoLimit) {
        // Stays null if the connection or read fails before the list is created. After that, a
        // JSON error returns whatever was collected so far. A negative photoLimit means no limit.
        List<String> rv = null;
        HttpURLConnection conn = openConnection("GET", "/gp/gpMediaList");
        InputStream inputStream = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            rv = new ArrayList<String>();
            JSONObject wrapper = new JSONObject(html);
            JSONArray root = wrapper.getJSONArray("media");
            boolean limitReached = false;
            int photoCounter = 0;
            // Directories and files are both walked from the end. Example: photoLimit 2 with JPEG
            // "GS" files f1,f2 in the last directory and f3 in the one before gives [dir/f2,
            // dir/f1]. f3 is never reached, because the next inner iteration sets limitReached and
            // that stops the outer loop.
            for (int i = root.length() - 1; i >= 0 && !limitReached; i -= 1) {
                JSONObject dirObj = root.getJSONObject(i);
                String dirName = dirObj.getString("d");
                JSONArray files = dirObj.getJSONArray("fs");
                for (int j = files.length() - 1; j >= 0; j -= 1) {
                    // Checked before reading each entry, so a limit of 0 stops at the first file
                    // of the first non-empty directory, giving an empty list.
                    if (photoLimit >= 0 && photoCounter >= photoLimit) {
                        limitReached = true;
                        break;
                    }
                    String fileName = files.getJSONObject(j).getString("n");
                    if (fileName.contains("GS")) {
                        if (AttachmentNames.getExtension(fileName).equalsIgnoreCase("jpg")) {
                            rv.add(dirName + "/" + fileName);
                            photoCounter += 1;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    @Override
    public CaptureListener getSettings() {
        // Returns the listener stored by createSession, or null before one was stored.
        return callback;
    }

    @Override
    public CaptureResult openRequest(String mediaFile, ProgressListener listener) {
        // mediaFile is a "directory/name" path like those from listPages and resolveUrl. The whole
        // file is buffered in memory before MediaInfoParser runs on the complete bytes. On
        // IOException the returned result has nothing set here.
        URLConnection conn = openConnection("GET", "/videos/DCIM/" + mediaFile);
        CaptureResult rv = new CaptureResult();
        InputStream inputStream = null;
        try {
            conn.connect();
            // URLConnection reports -1 when the length is unknown.
            listener.onTotalCount(conn.getContentLength());
            inputStream = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] read = new byte[2048];
            int len = -1;
            while ((len = inputStream.read(read)) >= 0) {
                buffer.write(read, 0, len);
                // Passes the size of this chunk, not a running total, so listeners must add the
                // values up.
                listener.onCurrentCount(len);
            }
            byte[] fileData = buffer.toByteArray();
            rv.setData(fileData);
            MediaInfoParser parser = new MediaInfoParser(fileData);
            rv.setInfo(parser.getInfo());
            rv.setDetails(parser.getDetails());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    @Override
    public InputStream readStream() {
        // No stream is offered here; callers get null.
        return null;
    }

    @Override
    public TextHolder getCredentials() {
        // No credentials are provided; callers get null.
        return null;
    }

    @Override
    public CaptureResult2 createSession(TextHolder session, CaptureListener listener) {
        // All three setup requests are sent before any result is checked, so a failing first
        // request does not stop the other two.
        String modeStatus = setMode("1001");
        String previewStatus = setSetting142("1");
        String settingStatus = setSetting105(0);
        // start capture
        if (null != modeStatus || null != previewStatus || null != settingStatus) {
            // Only the first non-null message is reported, in the order modeStatus, previewStatus,
            // settingStatus.
            listener.onError(null != modeStatus ? modeStatus
                    : null != previewStatus ? previewStatus : settingStatus);
            return CaptureResult2.FAIL_DEVICE_BUSY;
        }
        HttpURLConnection conn = openConnection("GET", "/gp/gpControl/command/shutter?p=1");
        callback = listener;
        InputStream inputStream = null;
        CaptureResult2 rv = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);

            // Cancelling the earlier timer keeps two poll tasks from running against this
            // controller at once.
            if (null != this.timer) {
                this.timer.cancel();
            }
            // A daemon timer does not keep the JVM alive on its own.
            this.timer = new Timer(/*runAsDaemon*/true);
            PollTask task = new PollTask(this);
            task.setQuery(null);
            // Runs every 50 ms after a 50 ms delay. At fixed rate, java.util.Timer runs late
            // executions in quick succession to catch up.
            this.timer.scheduleAtFixedRate(task, /*delay*/50, /*period*/50);

            rv = CaptureResult2.SUCCESS;
        } catch (ConnectException e) {
            Log.e(logTag, "Cannot connect to camera");
            rv = CaptureResult2.FAIL_CAMERA_DISCONNECTED;
            listener.onError(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            rv = CaptureResult2.FAIL_DEVICE_BUSY;
            listener.onError(e.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            rv = CaptureResult2.FAIL_DEVICE_BUSY;
            listener.onError(e.toString());
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    @Override
    public String resolveUrl(String session) {
        // The session argument is ignored. The result is non-null only when status key "8" is 0
        // and a second request finds a "GS" file. A missing key or an HTTP failure gives null.
        HttpURLConnection conn = openConnection("GET", "/gp/gpControl/status");
        InputStream inputStream = null;
        String rv = null;
        try {
            conn.connect();
            inputStream = conn.getInputStream();
            String html = FileUtils.readAll(inputStream);
            JSONObject wrapper = new JSONObject(html);
            JSONObject root = wrapper.getJSONObject("status");
            int x = root.getInt("8");
            if (0 == x) {
                rv = getLatestFileName();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    @Override
    public void reset() {
        // With sendSetting's prefix this requests /gp/gpControl/setting/152/4, and any failure is
        // only printed.
        sendSetting("/152/4");
    }

    @Override
    public Timer getTimer() {
        // Null until a shutter request in createSession has succeeded.
        return timer;
    }
}
