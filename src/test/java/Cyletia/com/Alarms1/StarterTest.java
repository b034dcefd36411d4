package Cyletia.com.Alarms1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import devices.Panel;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StarterTest extends AppTest {
	static final String ADDRESS = "00:11:22:33:44:55";

	@Test
	public void startRunsProcessGlobalsCreateAndStart() throws Exception {
		starter service = startApp();
		assertTrue(main.processGlobalsRun);
		assertTrue(shadowOf(service).isForegroundStopped());
		assertEquals(0, device._devicelist.getSize());
		device._devicelist.Add("X#\r");
		starter._serialtarget = "";
		starter._connectstate = 1;
		// The request is acted on only when a full second has passed: at 999 ms the target is
		// still set, at 1000 ms it is cleared.
		idleFor(999);
		assertNotNull(starter._serialtarget);
		idleFor(1);
		assertNull(starter._serialtarget);
		idleUntilToast("اتصال به دستگاه امکان پذیر نیست");
		assertFalse(starter._serverconnected);
		// With no link the queued command is never sent, so it stays in the list.
		idleFor(6000);
		assertEquals(1, device._devicelist.getSize());
	}

	@Test
	public void broadcastWakesTheServiceWithItsIntent() {
		Application app = RuntimeEnvironment.getApplication();
		// The receiver restarts the service with the broadcast's intent wrapped under
		// b4a_internal_intent.
		app.sendBroadcast(new Intent(app, starter.starter_BR.class).putExtra("from", "broadcast"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		Intent inner = started.getParcelableExtra("b4a_internal_intent");
		assertEquals("broadcast", inner.getStringExtra("from"));
		assertTrue(shadowOf(startService(started)).isForegroundStopped());
	}

	@Test
	public void eachConnectQueuesTheMonitorRegistrationOnItsLink() throws Exception {
		startApp();
		device._devicecode = "D";
		Panel panel = connect(ADDRESS);
		assertTrue(starter._serverconnected);
		assertNull(starter._serialtarget);
		idleFor(1000);
		// The device code frames both parts: with code D it is D, the command, D, the argument,
		// then "#" and a carriage return.
		String registration = "D" + commands._monitorcommand + "D" + commands._monitorargument + "#\r";
		assertEquals(registration, panel.commands.poll(5, TimeUnit.SECONDS));
		idleUntilToast("دستور با موفقیت اجرا شد");
		panel.drop();
		panel = connect(ADDRESS);
		idleFor(1000);
		assertEquals(registration, panel.commands.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void commandQueueSendsOneAtATime() throws Exception {
		startApp();
		Panel panel = connect(ADDRESS);
		idleFor(1000);
		panel.commands.take();
		idleUntilToast("دستور با موفقیت اجرا شد");
		panel.answer = "CMD:ERR";
		device._devicelist.Add("A#\r");
		device._devicelist.Add("B#\r");
		// An error answer drops A and B waits for the next tick. With no answer, B stays queued 4
		// s and is gone by 5 s, as is C later.
		idleFor(1000);
		assertEquals("A#\r", panel.commands.take());
		idleUntilToast("دستور با خطا مواجه شد");
		assertNull(panel.commands.poll(100, TimeUnit.MILLISECONDS));
		assertEquals(1, device._devicelist.getSize());
		panel.answer = null;
		idleFor(1000);
		assertEquals("B#\r", panel.commands.take());
		idleFor(4000);
		assertEquals(1, device._devicelist.getSize());
		idleFor(1000);
		assertEquals(0, device._devicelist.getSize());
		device._devicelist.Add("C#\r");
		idleFor(1000);
		assertEquals("C#\r", panel.commands.take());
		idleFor(4000);
		assertEquals(1, device._devicelist.getSize());
	}

	@Test
	public void configPartsJoinOnceAllFourHaveCome() throws Exception {
		startApp();
		Panel panel = connect(ADDRESS);
		// Parts may come in any order; an empty part or one without a colon leaves slot 1
		// unfilled.
		for (String part : new String[] {"CFG2:cc", "CFG0:aa", "CFG1:", "CFG1", "CFG3:dd"}) {
			panel.send(part);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(main._configreceived);
		panel.send("CFG1:bb");
		idleUntil(() -> main._configreceived);
		assertEquals("aabbccdd", main._configdata);
	}

	@Test
	public void escapedErrorGoesOnAfterApplicationError() {
		startApp();
		starter._configpart0 = null;
		// starter's application_error does not answer False, so the BA rethrows the
		// NullPointerException wrapped.
		RuntimeException e = assertThrows(RuntimeException.class, () -> starter.processBA.raiseEvent(null, "applyconfig"));
		assertTrue(e.getCause() instanceof NullPointerException);
	}
}
