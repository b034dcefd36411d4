// Stand-in for the B4A runtime's IntentWrapper: the intent that service_start receives.
package anywheresoftware.b4a.objects;

public class IntentWrapper {
	private final android.content.Intent intent;

	public IntentWrapper(android.content.Intent intent) {
		this.intent = intent;
	}
}
