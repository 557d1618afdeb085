package com.telnelor.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class BinderTest {

	/** A Remote as one arrives from a parcel (the class has no other way to fill it). */
	public static Remote remote(String name, int what, int action) {
		Parcel p = Parcel.obtain();
		p.writeString(name);
		p.writeInt(what);
		p.writeInt(action);
		// Remote's parcel constructor reads a string, two ints and a byte array, in that order.
		// Changing the order misreads the fields.
		p.writeByteArray(null);
		// Rewinds so the constructor reads from the first field.
		p.setDataPosition(0);
		return new Remote(p);
	}

	@Test
	public void remoteSentThroughProxyArrivesAtStubWithItsFields() throws Exception {
		final Remote[] got = new Remote[1];
		RemoteConnStub stub = new RemoteConnStub() {
			public void send(Remote r) { got[0] = r; }
			public void register(RemoteConnCall c) {}
			public void unregister(RemoteConnCall c) {}
		};
		// The call crosses the stub's binder, so the fields must survive the round trip.
		new RemoteConnProxy(stub).send(remote("song", 3, 7));
		assertEquals(3, got[0].getWhat());
		assertEquals(7, got[0].getAction());
		Parcel p = Parcel.obtain();
		// The name is checked by writing it back out, where it comes first.
		got[0].writeToParcel(p, 0);
		p.setDataPosition(0);
		assertEquals("song", p.readString());
	}

	@Test
	public void registerThenUnregisterThroughBinderLeavesNoCallback() throws Exception {
		CoreService service = Robolectric.buildService(CoreService.class).create().get();
		// Wrapping the service's binder makes register and unregister travel as binder calls.
		IRemoteConn conn = new RemoteConnProxy(service.onBind(new Intent()));
		RemoteConnCall call = new RemoteConnCallStub() {
			public void onSend(Remote r) {}
			public void onReceive(Remote r) {}
		};
		conn.register(call);
		assertEquals(1, service.callbacks.getRegisteredCallbackCount());
		conn.unregister(call);
		assertEquals(0, service.callbacks.getRegisteredCallbackCount());
	}
}
