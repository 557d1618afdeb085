package com.telnelor.cert;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

public final class CertChecker {

    static CertChecker instance = null;

    /**
     * Only the map values are compared; keys are ignored.
     */
    private final Map<String, String> trustedKeys = new HashMap<String, String>();

    CertChecker() {
    }

    private boolean isTrustedKey(String keyHex) {
        for (String v : this.trustedKeys.values()) {
            if (v.equalsIgnoreCase(keyHex)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isTrusted(X509Certificate[] chain) {
        // Walking up from the leaf, each certificate must be in date and, until a pinned one is
        // reached, signed by the next; the first pinned certificate on that path is enough.
        for (int i = 0; i < chain.length; i++) {
            final X509Certificate cert = chain[i];
            final PublicKey key = cert.getPublicKey();
            // Signum 1 keeps the value positive; toString(16) drops leading zeros, so stored keys
            // must be written without them. Comparison ignores case.
            final BigInteger keyValue = new BigInteger(1, key.getEncoded());
            final String keyHex = keyValue.toString(16);
            try {
                cert.checkValidity();
                if (isTrustedKey(keyHex)) {
                    return true;
                }
                if (i + 1 == chain.length || !cert.getIssuerX500Principal().equals(chain[i + 1].getSubjectX500Principal())) {
                    return false;
                }
                cert.verify(chain[i + 1].getPublicKey());
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
