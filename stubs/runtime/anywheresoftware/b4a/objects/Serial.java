// Stand-in for the B4A runtime's Serial: an RFCOMM link (serial port profile) to a Bluetooth device.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Serial {
	private static final java.util.UUID SERIAL_PORT = java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private String event;
	private android.bluetooth.BluetoothSocket socket;

	public void Initialize(String eventName) {
		event = eventName + "_connected";
	}

	/** Connects off the main thread, then raises <eventName>_connected with the outcome on it. */
	public void Connect(final BA ba, final String address) {
		final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
		new Thread(() -> {
			boolean connected;
			try {
				socket = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
						.createRfcommSocketToServiceRecord(SERIAL_PORT);
				socket.connect();
				connected = true;
			} catch (Exception e) {
				connected = false;
			}
			final boolean success = connected;
			main.post(() -> ba.raiseEvent(this, event, success));
		}).start();
	}

	public java.io.InputStream getInputStream() throws java.io.IOException {
		return socket.getInputStream();
	}

	public java.io.OutputStream getOutputStream() throws java.io.IOException {
		return socket.getOutputStream();
	}
}
