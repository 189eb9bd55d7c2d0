/*
 * Declares what a remote backend must provide: page listing capped by a maximum, reset, URL
 * resolution, settings and credentials that feed createSession, opening a request with progress
 * callbacks, reading a stream, and a timer.
 */
package app.remote;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;

import app.camera4.ProgressListener;
import app.camera4.CaptureListener;
import app.camera4.CaptureResult;
import app.camera4.CaptureResult2;
import data.TextHolder;

public interface RemoteService {
  List<String> listPages(int max);
  void reset();
  String resolveUrl(String value);
  CaptureListener getSettings();
  TextHolder getCredentials();
  CaptureResult2 createSession(TextHolder auth, CaptureListener settings);
  CaptureResult openRequest(String url, ProgressListener listener);
  InputStream readStream() throws IOException, JSONException;
  Timer getTimer();
}
