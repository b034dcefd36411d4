// Stand-in for the B4A runtime's Timer: while enabled, raises <name>_tick every interval on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String name, long interval) {
		this.ba = ba;
		this.event = name + "_tick";
		this.interval = interval;
	}

	/** Enabling a timer that is already enabled keeps its schedule; it does not start it again. */
	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		handler.removeCallbacks(this);
		if (enabled)
			handler.postDelayed(this, interval);
	}

	@Override
	public void run() {
		handler.postDelayed(this, interval);
		ba.raiseEvent(this, event);
	}
}
