// Stand-in for the B4A runtime's ServiceHelper: starts services and queues their start until
// layouts are ready.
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

	public static class StarterHelper {
		private static Runnable waitForLayout;

		public static void startServiceFromReceiver(android.content.Context context, android.content.Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		public static boolean onStartCommand(BA ba, Runnable start) {
			if (waitForLayout != null)
				return false;
			start.run();
			return true;
		}

		public static void addWaitForLayout(Runnable start) {
			waitForLayout = start;
		}

		public static void runWaitForLayouts() {
			if (waitForLayout != null)
				waitForLayout.run();
		}

		public static void removeWaitForLayout() {
			waitForLayout = null;
		}

		public static IntentWrapper handleStartIntent(android.content.Intent intent, ServiceHelper helper, BA ba) {
			return new IntentWrapper();
		}
	}
}
