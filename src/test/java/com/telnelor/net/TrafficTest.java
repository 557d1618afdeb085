package com.telnelor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnelor.traffic.CountingInputStream;
import com.telnelor.traffic.CountingOutputStream;
import com.telnelor.traffic.TrafficCounter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class TrafficTest {

	@Test
	public void streamCountsReachRecordsPerNetworkProtocolDirectionOnce() throws Exception {
		TrafficCounter counter = new TrafficCounter(TrafficCategory.MAP);
		counter.setNetworkType(NetworkType.WIFI);
		// Reading 7 bytes into a 10-byte buffer counts 7, the bytes actually read.
		new CountingInputStream(new ByteArrayInputStream(new byte[7]), counter).read(new byte[10]);
		OutputStream out = new CountingOutputStream(new ByteArrayOutputStream(), counter);
		out.write(new byte[3]);
		// The 3-byte array write and this single byte add up to one WIFI TX record of 4.
		out.write(1);
		// A network change starts new records, so the later 5 bytes count under DATA.
		counter.onNetworkChanged(NetworkType.DATA);
		out.write(new byte[5], 0, 5);
		List<String> records = new ArrayList<String>();
		List<TrafficRecord> taken = counter.getRecords();
		for (TrafficRecord record : taken) {
			records.add(record.describe());
		}
		// One record per network, protocol and direction. Stream traffic counts as TCP.
		assertEquals("[MAP WIFI TCP TX BYTE 4, MAP WIFI TCP RX BYTE 7, MAP DATA TCP TX BYTE 5]", records.toString());
		assertEquals(7, taken.get(1).count);
		// getRecords hands the records out and empties the counter.
		assertTrue(counter.getRecords().isEmpty());
	}

	@Test
	public void dailySummaryPollerHandsOneSummaryToItsCallback() {
		final List<List<TrafficSummary>> got = new ArrayList<List<TrafficSummary>>();
		DailySummaryPoller poller = new DailySummaryPoller(RuntimeEnvironment.getApplication(),
				new TrafficCategory[] {TrafficCategory.SNS_DATA},
				new CallbackHolder<TrafficSummary>(list -> got.add(list)));
		// Sources are indexed by category ordinal.
		TrafficSource source = poller.sources[TrafficCategory.SNS_DATA.ordinal()];
		source.setNetworkType(NetworkType.WIFI);
		source.onTraffic(Protocol.UDP, Direction.RX, 9);
		// One run of the poll task hands one list holding one summary to the callback.
		new PollTask(poller).run();
		assertEquals(1, got.size());
		assertEquals(1, got.get(0).size());
		assertEquals("SNS_DATA WIFI UDP RX BYTE 9", got.get(0).get(0).records.get(0).describe());
	}
}
