/*
 * Runs the app's one screen. The first onCreate in a process builds the BA, whose sub table lets
 * named events reach the underscore methods, then runs every module's process globals and raises
 * activity_create to build the views. The buttons only store a target in starter's fields and set
 * its _connectstate: 1 for the panel address, 2 for the relay registration. A one-second timer
 * copies text that other code has flagged into the label.
 */
package Cyletia.com.Alarms1;

import anywheresoftware.b4a.BA;

/**
 * The app's activity: it runs the process globals of each module, starts the starter service, lets
 * its user point the service at the panel or the relay server, and shows what the panel sends.
 */
public class main extends android.app.Activity {
	/**
	 * The subs are static, so they reach the live views through this, the activity created most
	 * recently.
	 */
	static main mostCurrent;
	public static BA processBA;
	static boolean processGlobalsRun = false;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// True only for the first activity in a process, so a recreated activity keeps the BA and
		// skips the globals.
		boolean firstTime = processBA == null;
		if (firstTime) {
			processBA = new BA(this, null, null, "Cyletia.com.Alarms1", "Cyletia.com.Alarms1.main");
			// Each method starting with an underscore becomes an event named without it and
			// lowercased, so the activity_create raised below reaches _activity_create.
			processBA.loadHtSubs(this.getClass());
			initializeProcessGlobals();
		}
		processBA.raiseEvent(null, "activity_create", firstTime);
	}

	/** Runs the process globals of every module, once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// Set before the calls, so a call made while they run returns at once and a run that
		// throws is not retried.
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
public static anywheresoftware.b4a.objects.Timer _tmshow = null;
public android.widget.EditText _txtaddress = null;
public android.widget.Button _btnconnect = null;
public android.widget.EditText _txtregistration = null;
public android.widget.Button _btnregister = null;
public android.widget.TextView _lbldata = null;
public static String  _process_globals() throws Exception{
_tmshow = new anywheresoftware.b4a.objects.Timer();
_monitorreceived = false;
_monitordata = "";
_configreceived = false;
_configdata = "";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
android.widget.LinearLayout _layout = new android.widget.LinearLayout(mostCurrent);
_layout.setOrientation(android.widget.LinearLayout.VERTICAL);
mostCurrent._txtaddress = new android.widget.EditText(mostCurrent);
mostCurrent._txtaddress.setHint("آدرس بلوتوث دستگاه");
mostCurrent._btnconnect = _newbutton("اتصال به دستگاه", "btnconnect_click");
mostCurrent._txtregistration = new android.widget.EditText(mostCurrent);
mostCurrent._txtregistration.setHint("شناسه ثبت");
mostCurrent._btnregister = _newbutton("اتصال به سرور", "btnregister_click");
mostCurrent._lbldata = new android.widget.TextView(mostCurrent);
_layout.addView(mostCurrent._txtaddress);
_layout.addView(mostCurrent._btnconnect);
_layout.addView(mostCurrent._txtregistration);
_layout.addView(mostCurrent._btnregister);
_layout.addView(mostCurrent._lbldata);
mostCurrent.setContentView(_layout);
// The name TmShow gives the event TmShow_tick, which the lowercased lookup sends to _tmshow_tick.
_tmshow.Initialize(processBA,"TmShow",(long) (1000));
_tmshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.startService(new android.content.Intent(mostCurrent, starter.class));
return "";
}
/**
 * The event must be a method name of this class without its underscore, or no sub answers the
 * click.
 */
public static android.widget.Button  _newbutton(String _text,final String _event) throws Exception{
android.widget.Button _button = new android.widget.Button(mostCurrent);
_button.setText(_text);
_button.setOnClickListener(v -> processBA.raiseEvent(v, _event));
return _button;
}
/**
 * Only records the request; the tests show the service acting on it within its next second.
 */
public static String  _btnconnect_click() throws Exception{
starter._serialtarget = mostCurrent._txtaddress.getText().toString();
starter._connectstate = 1;
return "";
}
public static String  _btnregister_click() throws Exception{
starter._registrationid = mostCurrent._txtregistration.getText().toString();
starter._connectstate = 2;
return "";
}
public static String  _tmshow_tick() throws Exception{
// Config is checked second, so if both arrive in one tick the label ends on the config text;
// clearing each flag stops later ticks from putting old text back over newer text.
if (_monitorreceived) { 
mostCurrent._lbldata.setText(_monitordata);
_monitorreceived = anywheresoftware.b4a.keywords.Common.False;
 };
if (_configreceived) { 
mostCurrent._lbldata.setText(_configdata);
_configreceived = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
}
