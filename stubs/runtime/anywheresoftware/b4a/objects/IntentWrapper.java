// Stand-in for the B4A runtime's IntentWrapper: the intent that service_start receives, which it
// does not read.
package anywheresoftware.b4a.objects;

public class IntentWrapper {
}
