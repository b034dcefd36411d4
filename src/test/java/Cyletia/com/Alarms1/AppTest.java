package Cyletia.com.Alarms1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
