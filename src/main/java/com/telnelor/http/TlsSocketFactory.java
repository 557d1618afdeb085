package com.telnelor.http;

import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;

import com.telnelor.cert.PinningTrustManager;

/**
 * TLS socket factory using a custom trust manager and strict host name verification
 */
public final class TlsSocketFactory extends SSLSocketFactory {
	
	private javax.net.ssl.SSLSocketFactory delegate;
	
	static TlsSocketFactory instance = null;
	
	public TlsSocketFactory() throws 
			KeyManagementException, KeyStoreException, 
			NoSuchAlgorithmException, UnrecoverableKeyException {
		// The superclass gets no keystore; all sockets come from the delegate built below.
		super((KeyStore) null);
		
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// Only the pinning trust manager judges server certificates; no client keys are sent
			// and the default random source is used.
			sc.init(null, new TrustManager[]{new PinningTrustManager()}, null);
			this.delegate = sc.getSocketFactory();
	        setHostnameVerifier(new StrictHostnameVerifier());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one shared instance on first use and returns null if the superclass constructor
	 * throws.
	 */
	public static SocketFactory getInstance () {
		if (instance == null) {
			try {
				instance = new TlsSocketFactory();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			} catch (UnrecoverableKeyException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			}
		}
		
		return instance;
	}
	
	@Override
	public final Socket createSocket() throws IOException {
		return this.delegate.createSocket();
	}
	
	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Below API level 11, attach the host name to the socket's InetAddress
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			try {
				// use reflection to access hostName field
				Field hostNameField = InetAddress.class.getDeclaredField("hostName");
				hostNameField.setAccessible(true);
				hostNameField.set(socket.getInetAddress(), host);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Wraps the connected plain socket in TLS; with autoClose, closing the TLS socket also
		// closes the plain one. The host name is then checked like on the direct path.
		SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(socket, host, port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
