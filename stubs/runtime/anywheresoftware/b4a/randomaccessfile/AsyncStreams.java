// Stand-in for the B4A runtime's AsyncStreams: reads a stream on its own thread and raises
// <prefix>_newdata with each chunk on the main thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
	private java.io.InputStream in;
	private java.io.OutputStream out;

	public void Initialize(final BA ba, final java.io.InputStream in, java.io.OutputStream out, String prefix) {
		this.in = in;
		this.out = out;
		final String event = prefix + "_newdata";
		final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[1024];
			try {
				for (int count; (count = in.read(buffer)) > 0; ) {
					final byte[] data = java.util.Arrays.copyOf(buffer, count);
					main.post(() -> ba.raiseEvent(this, event, data));
				}
			} catch (java.io.IOException e) {
				// the link is gone
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	public boolean IsInitialized() {
		return out != null;
	}

	/** Closes both streams, which ends the reading thread. */
	public void Close() throws java.io.IOException {
		in.close();
		out.close();
	}

	public void Write(byte[] data) throws java.io.IOException {
		out.write(data);
		out.flush();
	}
}
