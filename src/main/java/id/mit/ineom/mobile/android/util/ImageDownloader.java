/*
 * Fetches an image URL in the background only to measure download speed with the connectionclass
 * library. Each download is wrapped in bandwidth sampling, and the whole body is read and
 * discarded. While the measured quality stays UNKNOWN, the task queues another download of the
 * same URL. Listeners added through this class are registered on the shared ConnectionClassManager
 * and also kept in a local list, so clearListeners can unregister them.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ImageDownloader {

    public static final String LOG_TAG = "t4";

    private static ImageDownloader instance;
    private final Context context;

    private final ConnectionClassManager listeners = ConnectionClassManager.getInstance();
    private final DeviceBandwidthSampler loadingIndicator = DeviceBandwidthSampler.getInstance();
    private final List<ConnectionClassManager.ConnectionClassStateChangeListener> registered = new ArrayList<>();

    public ImageDownloader(Context context) {
        this.context = context;
    }

    /**
     * The first Context passed in is kept; later calls return that instance and ignore their
     * argument.
     */
    public synchronized static ImageDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDownloader(context);
        }
        return instance;
    }

    public void addListener(ConnectionClassManager.ConnectionClassStateChangeListener listener) {
        this.listeners.register(listener);
        registered.add(listener);
    }

    public void removeListener(ConnectionClassManager.ConnectionClassStateChangeListener listener) {
        this.listeners.remove(listener);
        registered.remove(listener);
    }

    public void clearListeners() {
        // Only listeners added through addListener are removed. reset then clears the manager's
        // measured bandwidth state.
        for (ConnectionClassManager.ConnectionClassStateChangeListener listener : registered) {
            listeners.remove(listener);
        }
        registered.clear();
        listeners.reset();
    }

    public void download(String urlStr) {
        if (DeviceUtils.isNetworkAvailable(context)) {
            // Each call starts a new chain with retry count 0. When the network is unavailable,
            // nothing is downloaded or sampled.
            new ImageDownloadTask(listeners, loadingIndicator, 0).execute(urlStr);
        } else Log.d(LOG_TAG, "Phone is not connected to internet");
    }

    private static class ImageDownloadTask extends AsyncTask<String, Void, String> {

        private final ConnectionClassManager listeners;
        private final DeviceBandwidthSampler loadingIndicator;
        private int retryCount;

        public ImageDownloadTask(ConnectionClassManager listeners, DeviceBandwidthSampler loadingIndicator, int retryCount) {
            this.listeners = listeners;
            this.loadingIndicator = loadingIndicator;
            this.retryCount = retryCount;
        }

        @Override
        protected String doInBackground(String... urls) {
            String imageURL = urls[0];
            try {
                URL url = new URL(imageURL);
                URLConnection connection = url.openConnection();
                connection.setUseCaches(false);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    byte[] b = new byte[1024];
                    while (input.read(b) != -1) ;
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "Error while downloading image.");
            }
            // The URL is returned even after an IOException, so onPostExecute still stops sampling
            // and may retry.
            return imageURL;
        }

        @Override
        protected void onPostExecute(String result) {
            loadingIndicator.stopSampling();
            // Download again while the quality is still unknown, at most 10 times.
            if (listeners.getCurrentBandwidthQuality().equals(ConnectionQuality.UNKNOWN) && retryCount < 10) {
                // Trace: the count goes 0, 1 and on up to 10, and the task with count 10 fails the
                // check, so one chain downloads at most 11 times.
                retryCount++;
                new ImageDownloadTask(listeners, loadingIndicator, retryCount).execute(result);
            }
            loadingIndicator.isSampling();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so sampling covers the whole
            // download.
            loadingIndicator.startSampling();
        }

    }
}
