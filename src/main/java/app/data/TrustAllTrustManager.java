/*
 * Checks certificates by handing every call to the platform's default X509TrustManager, taken from
 * the default TrustManagerFactory initialized with a null KeyStore, which selects the default
 * trust store. A rejected chain is rethrown as IllegalStateException rather than
 * CertificateException, so it still aborts the check, but callers that catch CertificateException
 * do not see it.
 */
package app.data;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@SuppressLint("CustomX509TrustManager")
public final class TrustAllTrustManager implements X509TrustManager {

    /**
     * Resolved when the object is constructed, so a platform without a default X509 manager makes
     * construction fail with IllegalStateException.
     */
    private final X509TrustManager platformTrustManager = platformDefault();

    private static X509TrustManager platformDefault() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509 manager the factory offers; if none is one, the loop ends and
            // the exception below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            this.platformTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void checkServerTrusted (X509Certificate[] chain, String authType) {
        try {
            this.platformTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // The accepted issuers are exactly those of the platform manager.
        return this.platformTrustManager.getAcceptedIssuers();
    }
}
