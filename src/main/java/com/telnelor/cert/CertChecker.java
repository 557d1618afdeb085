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

    private boolean isTrustedKey(String pk) {
        for (String v : this.trustedKeys.values()) {
            if (v.equalsIgnoreCase(pk)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isTrusted(X509Certificate[] chain) {
        // One matching certificate anywhere in the chain is enough.
        for (X509Certificate cert : chain) {
            final PublicKey key = cert.getPublicKey();
            // Signum 1 keeps the value positive; toString(16) drops leading zeros, so stored keys
            // must be written without them. Comparison ignores case.
            final BigInteger bint = new BigInteger(1, key.getEncoded());
            final String sep = bint.toString(16);
            if (isTrustedKey(sep)) {
                return true;
            }
        }
        return false;
    }
}
