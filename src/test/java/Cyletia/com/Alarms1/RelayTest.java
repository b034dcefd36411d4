package Cyletia.com.Alarms1;

import static org.junit.Assert.*;

import devices.RelayServer;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RelayTest extends AppTest {
	@Test
	public void registersWithTheRelayServer() throws Exception {
		startApp();
		RelayServer server = new RelayServer().listen();
		try {
			starter._registrationid = "42";
			starter._connectstate = 2;
			idleFor(1000);
			assertEquals("\\%MLASW,42,REG", server.texts.poll(5, TimeUnit.SECONDS));
			idleUntilToast("اتصال برقرار شد");
			assertTrue(starter._serverconnected);
		} finally {
			server.stop();
		}
	}

	@Test
	public void withNoServerEachTickLogsAndGoesOn() {
		startApp();
		starter._connectstate = 2;
		idleFor(2000);
		assertEquals(2, ShadowLog.getLogsForTag("B4A").stream().filter(log -> log.msg.contains("NotConnected")).count());
		assertFalse(starter._serverconnected);
	}
}
