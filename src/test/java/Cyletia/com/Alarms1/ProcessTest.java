/*
 * Checks that process globals fill device's slot arrays once and keep them, and that zone
 * instances reset through _initialize and share one sub table.
 */
package Cyletia.com.Alarms1;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProcessTest extends AppTest {
	@Test
	public void processGlobalsFillTheSlotsOnce() {
		startApp();
		assertEquals(8, device.zoneSlotsA.length);
		assertEquals(8, device.zoneSlotsB.length);
		assertEquals(10, device.phoneSlots.length);
		assertEquals(10, device.remoteSlots.length);
		assertEquals(40, device.sensorSlots.length);
		assertEquals(0, device._devicelist.getSize());
		zone first = device.zoneSlotsA[0];
		device._devicelist.Add("x");
		// The flag is already set, so this returns at once, leaving the same zone object and the
		// added item.
		main.initializeProcessGlobals();
		assertSame(first, device.zoneSlotsA[0]);
		assertEquals(1, device._devicelist.getSize());
	}

	@Test
	public void zoneResetsThroughClassGlobalsAndAnswersNoSub() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		for (zone z : new zone[] {device.zoneSlotsA[0], device.zoneSlotsB[7]}) {
			z._armed = true;
			z._zonelabel = "label";
			z._initialize(main.processBA);
			assertFalse(z._armed);
			assertEquals("", z._zonelabel);
		}
		// Both instances share one table rather than each loading its own.
		assertSame(device.zoneSlotsA[0].ba.htSubs, device.zoneSlotsB[7].ba.htSubs);
		Object sender = new Object();
		assertSame(BA.SubDelegator.SubNotFound, device.zoneSlotsA[0].callSub("any", sender, null));
		assertSame(sender, BA.senderHolder.get());
	}
}
