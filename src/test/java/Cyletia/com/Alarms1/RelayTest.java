package Cyletia.com.Alarms1;

import static org.junit.Assert.*;

import devices.RelayServer;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class RelayTest extends AppTest {
	@Test
	public void registersOnceWithTheRelayServer() throws Exception {
		startApp();
		RelayServer server = new RelayServer().listen();
		try {
			starter._registrationid = "42";
			starter._connectstate = 2;
			idleFor(1000);
			idleUntilToast("اتصال برقرار شد");
			assertEquals("\\%MLASW,42,REG", server.texts.poll(5, TimeUnit.SECONDS));
			assertTrue(starter._serverconnected);
			idleFor(3000);
			Thread.sleep(200);
			// Three more seconds still leave one connection, so the app opens no second link.
			assertEquals(1, server.getConnections().size());
		} finally {
			server.stop();
		}
	}
}
