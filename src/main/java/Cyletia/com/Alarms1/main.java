package Cyletia.com.Alarms1;

import anywheresoftware.b4a.BA;

/** The app's activity: it starts the starter service and runs the process globals of each module. */
public class main extends android.app.Activity {
	static main mostCurrent;
	public static BA processBA;
	static boolean processGlobalsRun = false;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "Cyletia.com.Alarms1", "Cyletia.com.Alarms1.main");
			processBA.loadHtSubs(this.getClass());
			initializeProcessGlobals();
		}
		processBA.raiseEvent(null, "activity_create", true);
	}

	/** Runs the process globals of every module, once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			starter._process_globals();
			commands._process_globals();
			device._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Stands for the hidden strings: it decodes nothing and gives the bytes back as they are. */
	public static String decodeString(byte[] data, int key) {
		return new String(data, java.nio.charset.StandardCharsets.UTF_8);
	}
public static boolean _monitorreceived = false;
public static String _monitordata = "";
public static boolean _configreceived = false;
public static String _configdata = "";
public static String  _process_globals() throws Exception{
_monitorreceived = false;
_monitordata = "";
_configreceived = false;
_configdata = "";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent.startService(new android.content.Intent(mostCurrent, starter.class));
return "";
}
}
