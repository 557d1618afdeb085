package com.telnelor.cert;

import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class PinningTest {

	/** A throwaway self-signed certificate (CN=t) whose key is pinned nowhere. */
	private static final String CERT = "MIIBcDCCARWgAwIBAgIUeiHEX7gNusLcjdcX66zPCo8DepAwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAg"
			+ "Fw0yNjEyMTIyMDU0NDlaGA8yMTI2MTExODIwNTQ0OVowDDEKMAgGA1UEAwwBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNoOcer/iXtZ"
			+ "ptSKnjGDz3NrDbcATR5fjT4/kI9nSHc8DUc4yxBaFg1c8GkEzI9+pTUCeCdBDluR/X7ZcXGqEOOjUzBRMB0GA1UdDgQWBBTjK2Fqsj2ppmBy"
			+ "BelEqalenBO15zAfBgNVHSMEGDAWgBTjK2Fqsj2ppmByBelEqalenBO15zAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQDz"
			+ "sm2GD0SynmnqSFhL/Z+AvW6iiaq1OnKb6XuQzhybGAIhAJPptNpLtdOwhdn+hteCLIY5eOLTIkLR9pWGmw4oTn1X";

	@Test
	public void refusesEmptyChainNonRsaAuthAndUntrustedKey() throws Exception {
		final PinningTrustManager manager = new PinningTrustManager();
		final X509Certificate[] chain = {(X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)))};
		assertThrows(IllegalArgumentException.class, () -> manager.checkServerTrusted(new X509Certificate[0], "RSA"));
		assertThrows(CertificateException.class, () -> manager.checkServerTrusted(chain, "ECDHE_ECDSA"));
		assertThrows(CertificateException.class, () -> manager.checkServerTrusted(chain, "RSA"));
	}
}
