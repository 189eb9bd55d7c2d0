/*
 * Sets up TLS with the platform's default X509 trust manager, which platformTrustManager looks up.
 * installTrustAllSsl fills the static trustManagers array once and makes a new TLS context's
 * socket factory the process-wide HttpsURLConnection default. getHttpClient builds an OkHttpClient
 * on its first call and caches it.
 */
package app.viewmodel2;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class TrustAllSslManager implements X509TrustManager {

    private static final X509Certificate[] acceptedIssuers = new X509Certificate[0];
    /**
     * Filled on the first installTrustAllSsl call and reused after that; getHttpClient never reads
     * it.
     */
    private static TrustManager[] trustManagers;
    /**
     * Stays null if the build throws, so each later getHttpClient call tries the build again.
     */
    private static OkHttpClient httpClient;

    public static void installTrustAllSsl() {
        SSLSocketFactory factory = null;
        SSLContext sslContext = null;
        try {
            if (trustManagers == null) {
                trustManagers = new TrustManager[]{platformTrustManager()};
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException | java.security.KeyManagementException e) {
            e.printStackTrace();
        }
        // If getInstance or init threw, sslContext is still null here and factory is passed on as
        // null.
        if (sslContext != null) {
            factory = sslContext.getSocketFactory();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(factory);
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            try {
                httpClient = buildHttpClient();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return httpClient;
    }

    /**
     * Makes its own trust manager array instead of sharing trustManagers. It pairs the socket
     * factory with that same X509TrustManager so OkHttp checks chains against it. Connect, read
     * and write timeouts are each 30 seconds, and failed connections are not retried.
     */
    private static OkHttpClient buildHttpClient() throws KeyManagementException, NoSuchAlgorithmException {
        TrustManager[] trustManager = new TrustManager[]{platformTrustManager()};
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManager, new SecureRandom());
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManager[0])
                .hostnameVerifier(createHostnameVerifier());
        return builder.build();
    }

    private static HostnameVerifier createHostnameVerifier() {
        // Reuses HttpsURLConnection's default verifier, so OkHttp checks host names the same way.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyManagementException {
        // Initializing with a null KeyStore loads the platform's default trusted CAs. The first
        // X509TrustManager found is returned. A KeyStoreException is rewrapped, so callers handle
        // only the two declared exceptions.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyManagementException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns one shared zero-length array.
        return acceptedIssuers;
    }

}
