package Cyletia.com.Alarms1;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import devices.Panel;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each test starts as a new process of the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void newProcess() {
		main.processGlobalsRun = false;
		main.processBA = null;
		starter.processBA = null;
	}

	/** Launches main and runs the service from the intent that main sends, as Android would. */
	static starter startApp() {
		Robolectric.buildActivity(main.class).setup();
		return startService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	static starter startService(Intent intent) {
		return Robolectric.buildService(starter.class, intent).create().startCommand(0, 1).get();
	}

	/** Lets the main thread run for that long, as the clock moves. */
	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main thread until the condition holds, while other threads work. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	static void idleUntilToast(String text) throws InterruptedException {
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Asks the app, as main does, to connect to a panel at that address, and waits for the outcome. */
	static Panel connect(String address) throws Exception {
		Panel panel = new Panel(address);
		starter._serialtarget = address;
		starter._connectstate = 1;
		idleFor(1000);
		idleUntilToast("اتصال برقرار شد");
		return panel;
	}
}
