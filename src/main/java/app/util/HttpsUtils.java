/*
 * Builds the TLS socket factory and host name check for the HTTP clients, both backed by platform
 * defaults through the shared PlatformTrustManager.
 */
package app.util;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS set-up of the HTTP clients: the platform decides which certificates and host names pass.
 */
public class HttpsUtils {
    /**
     * Built once when the class loads; if PlatformTrustManager throws there, the class fails to
     * initialise.
     */
    public static final PlatformTrustManager TRUST_MANAGER = new PlatformTrustManager();

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // A new SSLContext on every call, so each caller gets its own factory, but all share
            // TRUST_MANAGER.
            SSLContext context = SSLContext.getInstance("TLS");
            // The null key managers mean no client certificate is offered; the null random source
            // lets the context pick its default.
            context.init(null, new TrustManager[]{TRUST_MANAGER}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verifyHostname(String host, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
