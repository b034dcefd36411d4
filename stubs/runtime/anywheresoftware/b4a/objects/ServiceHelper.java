// Stand-in for the B4A runtime's ServiceHelper: starts services.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final android.app.Service service;

	public ServiceHelper(android.app.Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	/** Starts each service at once: no layouts are waited for here, so nothing is ever queued. */
	public static class StarterHelper {
		public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		public static boolean onStartCommand(BA ba, Runnable start) {
			start.run();
			return true;
		}

		public static void addWaitForLayout(Runnable start) {
		}

		public static void runWaitForLayouts() {
		}

		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(android.content.Intent intent, ServiceHelper helper, BA ba) {
			return new IntentWrapper();
		}
	}
}
