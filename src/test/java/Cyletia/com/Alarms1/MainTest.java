package Cyletia.com.Alarms1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import devices.Panel;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends AppTest {
	@Test
	public void buttonsSetTheLinksGoingAndTheLabelShowsWhatComesBack() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		startService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		Panel panel = new Panel(StarterTest.ADDRESS);
		activity._txtaddress.setText(StarterTest.ADDRESS);
		activity._btnconnect.performClick();
		idleFor(1000);
		idleUntilToast("اتصال برقرار شد");
		idleFor(1000);
		// The first command after connecting is the monitor registration that StarterTest checks.
		assertNotNull(panel.commands.poll(5, TimeUnit.SECONDS));
		panel.send("MON:7");
		idleFor(1000);
		assertEquals("MON:7", activity._lbldata.getText().toString());
		for (String part : new String[] {"CFG0:a", "CFG1:b", "CFG2:c", "CFG3:d"})
			panel.send(part);
		idleFor(1000);
		// The parts are joined in order 0 to 3 with their prefixes dropped.
		assertEquals("abcd", activity._lbldata.getText().toString());
		activity._txtregistration.setText("42");
		activity._btnregister.performClick();
		assertEquals("42", starter._registrationid);
		assertEquals(2, starter._connectstate);
	}
}
