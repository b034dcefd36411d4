// Stand-in for the alarm panel, a Bluetooth serial device (test scope): it opens the link that the
// app opened under Robolectric, reads each command the app writes ("#" and a carriage return end
// it), answers it as it is told, and sends the app any other text.
package devices;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Panel extends Thread {
	public final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
	/** What the panel answers to each command: "CMD:OK", "CMD:ERR", or null for nothing. */
	public volatile String answer = "CMD:OK";
	private final android.bluetooth.BluetoothSocket socket;
	private final InputStream fromApp;
	private final OutputStream toApp;

	public Panel(String address) throws IOException {
		socket = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
				.createRfcommSocketToServiceRecord(java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		fromApp = shadowOf(socket).getOutputStreamSink();
		toApp = shadowOf(socket).getInputStreamFeeder();
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		StringBuilder command = new StringBuilder();
		try {
			for (int c; (c = fromApp.read()) >= 0; ) {
				command.append((char) c);
				if (command.toString().endsWith("#\r")) {
					commands.add(command.toString());
					command.setLength(0);
					if (answer != null)
						send(answer);
				}
			}
		} catch (IOException | InterruptedException e) {
			// the link is gone
		}
	}

	/** Drops the link, as a panel that goes away does; the app's next connect opens a new one. */
	public void drop() throws IOException {
		socket.close();
		fromApp.close();
		toApp.close();
		org.robolectric.shadows.ShadowBluetoothDevice.reset();
	}

	/** Sends the text and returns once the app has read it. */
	public synchronized void send(String text) throws IOException, InterruptedException {
		toApp.write(text.getBytes(StandardCharsets.US_ASCII));
		toApp.flush();
		while (socket.getInputStream().available() > 0)
			Thread.sleep(5);
		Thread.sleep(20);
	}
}
