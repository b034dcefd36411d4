// The app's start here (tests only): Robolectric, the host, runs main and the service it starts;
// this does the host's part and the user's, against the panel stand-in, and prints what the user
// sees. Run it with the README's start command.
import static org.robolectric.Shadows.shadowOf;

import Cyletia.com.Alarms1.main;
import Cyletia.com.Alarms1.starter;
import android.os.Looper;
import devices.Panel;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
	static final String ADDRESS = "00:11:22:33:44:55";

	@Test
	public void run() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
				.create().startCommand(0, 1);
		Panel panel = new Panel(ADDRESS);
		activity._txtaddress.setText(ADDRESS);
		activity._btnconnect.performClick();
		pass(2000);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		panel.send("MON:1,0,1,0");
		pass(1000);
		System.out.println("label: " + activity._lbldata.getText());
		for (String part : new String[] {"CFG0:11", "CFG1:22", "CFG2:33", "CFG3:44"})
			panel.send(part);
		pass(1000);
		System.out.println("label: " + activity._lbldata.getText());
		activity._txtaddress.setText("");
		activity._btnconnect.performClick();
		pass(1000);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	/** Lets that much time pass on the main thread while the other threads work. */
	static void pass(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 100) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
