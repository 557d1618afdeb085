package com.telnelor.cert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Map;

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

	/** A CA (CN=ca), a leaf (CN=leaf) it signed, and the same leaf naming CN=ca but signed by another key. */
	private static final String CA = "MIIBcjCCARegAwIBAgIURzly8DaNjo8kldt65+rWBrmvxmIwCgYIKoZIzj0EAwIwDTELMAkGA1UEAwwCY2EwIBcNMjYxMjEzMDUxNTMzWhgP"
			+ "MjEyNjExMTkwNTE1MzNaMA0xCzAJBgNVBAMMAmNhMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEkYTAXJSV2wFCzPP1CSNq+BrDpnHezO4n"
			+ "QAX/hG2E5Shmi46/ACjbUWESAzTU34gh2HRCEkG9YlgRo65GifSAJqNTMFEwHQYDVR0OBBYEFAgzosMX58laphmrTwn3cPJJTdyFMB8GA1Ud"
			+ "IwQYMBaAFAgzosMX58laphmrTwn3cPJJTdyFMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAKYVRL+hZJsBkd16qejHkPfB"
			+ "g0LC77CyHwr38gwTxocXAiEA1KaGa0ru382wkp2MNGr68b4xL/HmBEt3KI4xqSuiD8o=";
	private static final String LEAF = "MIIBGTCBvwIUDYmj+QoFFsqaQB9gy1KXSRH8ToUwCgYIKoZIzj0EAwIwDTELMAkGA1UEAwwCY2EwIBcNMjYxMjEzMDUxNTMzWhgPMjEyNjEx"
			+ "MTkwNTE1MzNaMA8xDTALBgNVBAMMBGxlYWYwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATmX2JstDbuXQUEs1tKPaE4AvBWwVTE0USI3iZr"
			+ "g8a1I/9uUbinowUymrwpzpdQfd5PZd5Wp37Y2+VXfXamgAGpMAoGCCqGSM49BAMCA0kAMEYCIQDhHaJfYVyvKEfpjSge8v5aMAAxriYdOVF3"
			+ "yEtFMul5GwIhALXYPxSjL6qViJilHf2nVpue6K/Pyh+cLc6ZqfUBDGO2";
	private static final String OTHER_LEAF = "MIIBGDCBvwIUDwekkQqmYfvVGl9xb41+M66bo0kwCgYIKoZIzj0EAwIwDTELMAkGA1UEAwwCY2EwIBcNMjYxMjEzMDUxNTM0WhgPMjEyNjEx"
			+ "MTkwNTE1MzRaMA8xDTALBgNVBAMMBGxlYWYwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATmX2JstDbuXQUEs1tKPaE4AvBWwVTE0USI3iZr"
			+ "g8a1I/9uUbinowUymrwpzpdQfd5PZd5Wp37Y2+VXfXamgAGpMAoGCCqGSM49BAMCA0gAMEUCIHAzEQrMWo+RoWwzesxO6ib2Vusx4mCSblos"
			+ "xh3y6UFbAiEAm2JJAy61dtbgvVio//1grmo4kDr5eo1WJhROOhquKvk=";

	/**
	 * Decodes Base64 DER; throws if the text is not a certificate.
	 */
	private static X509Certificate cert(String base64) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pinnedCaTrustsOnlyAChainItSigned() throws Exception {
		CertChecker checker = new CertChecker();
		// trustedKeys is not public, so it is reached by reflection.
		Field keys = CertChecker.class.getDeclaredField("trustedKeys");
		keys.setAccessible(true);
		X509Certificate ca = cert(CA);
		((Map<String, String>) keys.get(checker)).put("ca", new BigInteger(1, ca.getPublicKey().getEncoded()).toString(16));
		// The chain is ordered leaf first and CA last.
		assertTrue(checker.isTrusted(new X509Certificate[] {cert(LEAF), ca}));
		// The other leaf names the same issuer but is signed by a different key, so a matching
		// name alone must not be enough.
		assertFalse(checker.isTrusted(new X509Certificate[] {cert(OTHER_LEAF), ca}));
	}

	@Test
	public void refusesEmptyChainNonRsaAuthAndUntrustedKey() throws Exception {
		final PinningTrustManager manager = new PinningTrustManager();
		final X509Certificate[] chain = {cert(CERT)};
		// An empty chain is an argument error, not a certificate error.
		assertThrows(IllegalArgumentException.class, () -> manager.checkServerTrusted(new X509Certificate[0], "RSA"));
		// A non-RSA auth type is refused even though the chain is well-formed.
		assertThrows(CertificateException.class, () -> manager.checkServerTrusted(chain, "ECDHE_ECDSA"));
		// With RSA the chain still fails because its key is pinned nowhere.
		assertThrows(CertificateException.class, () -> manager.checkServerTrusted(chain, "RSA"));
	}
}
