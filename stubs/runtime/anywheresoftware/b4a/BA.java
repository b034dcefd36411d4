// Stand-in for the B4A runtime's BA (no registry serves it): the sub table of a module or class
// instance, and the raising of its events by name.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public static android.content.Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	/** The starter service's BA: its application_error sub gets the errors that escape a sub. */
	private static BA starterBA;
	public HashMap<String, Method> htSubs;
	public android.app.Service service;
	private final Object target;
	private Exception lastException;

	/** A module's BA: its subs are static. */
	public BA(android.content.Context context, Object layout, BA shared, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		target = null;
		if (className.equals(packageName + ".starter"))
			starterBA = this;
	}

	/** A class instance's BA: its subs run on the instance. */
	public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
		target = instance;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * allowDuringPause and throwIfMissing are ignored in this stub, where a missing sub just gives
	 * null; the B4A runtime throws for a missing sub when throwIfMissing is set.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		Method m = htSubs.get(event.toLowerCase(Locale.ROOT));
		if (m == null)
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			Throwable error = e.getCause();
			java.io.StringWriter trace = new java.io.StringWriter();
			error.printStackTrace(new java.io.PrintWriter(trace));
			LogInfo(trace.toString());
			if (starterBA != null && !event.equalsIgnoreCase("application_error") && Boolean.FALSE.equals(starterBA.raiseEvent(null,
					"application_error", new anywheresoftware.b4a.objects.B4AException(error), trace.toString())))
				return null;
			throw new RuntimeException(error);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void runHook(String hook, Object target, Object[] args) {
	}

	public void setActivityPaused(boolean paused) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		android.util.Log.i("B4A", text);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
}
