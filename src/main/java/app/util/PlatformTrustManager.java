/*
 * Wraps the platform's default X509 trust manager and forwards each trust check to it unchanged,
 * so certificate decisions match the system trust store. The delegate is looked up once, while
 * this object is being built, and the constructor throws if none is found.
 */
package app.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is handed to the platform's default X509 trust manager, which is chosen once when
 * this object is built.
 */
public final class PlatformTrustManager implements X509TrustManager {

    /**
     * Runs during construction, so a failed lookup means the object is never created.
     */
    private final X509TrustManager platformTrustManager = platformTrustManager();

    /**
     * Any CertificateException from the platform manager propagates, rejecting the client chain.
     */
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(certificates, authType);
    }

    /**
     * The platform's verdict is final: a throw here rejects the server chain and fails the
     * handshake.
     */
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(certificates, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // The factory can return several managers; the first X509 one wins and the rest are
            // ignored.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Construction fails with IllegalStateException when no X509 manager is found or setup
        // throws.
        throw new IllegalStateException("No X509TrustManager available");
    }

}
