/*
 * Accepts a server chain only when it is non-empty, the auth type is RSA in any letter case, and a
 * shared, lazily created CertChecker finds a pinned key on the chain. Every rejection throws, and
 * a throw from a trust manager aborts the TLS handshake.
 */
package com.telnelor.cert;

import android.text.TextUtils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(final X509Certificate[] chain, final String authType) {
        // Not interested in validating clients
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            // An empty or null chain throws IllegalArgumentException rather than
            // CertificateException.
            throw new IllegalArgumentException("checkServerTrusted: X509Certificates: empty");
        }
        // Only an authType equal to RSA ignoring case passes, so names such as ECDHE_RSA fail
        // here.
        if (TextUtils.isEmpty(authType) || (!(authType.equalsIgnoreCase("RSA")))) {
            throw new CertificateException("checkServerTrusted: AuthType: empty or not RSA ");
        }
        if (CertChecker.instance == null) {
            CertChecker.instance = new CertChecker();
        }
        if (!CertChecker.instance.isTrusted(chain)) {
            throw new CertificateException("checkServerTrusted: X509Certificates: not trusted");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
