/*
 * Runs as a background Android service that owns the app's link to a device, either over a serial
 * connection or over a websocket. A one-second jobs timer opens the link chosen by _connectstate
 * and writes the head of the device's command list when the device flag allows it. A five-second
 * timer drops that command if no reply arrives. Incoming bytes reach _astream_newdata, which
 * handles command replies, collects four config parts for _applyconfig and passes monitor data to
 * main. The device flag is a send permit shared by these handlers: sending clears it, and a reply,
 * a timeout or a new connection sets it again.
 */
package Cyletia.com.Alarms1;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

/**
 * The runtime drives the service through these callbacks. They forward to processBA, which calls
 * the underscore-prefixed subs below through its sub table.
 */
public class starter extends  android.app.Service{
	/**
	 * Starts the service from a broadcast. The received intent travels as an extra so the start
	 * handling can pass it on.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }
    /**
     * The static subs reach the other modules through mostCurrent, so they depend on onCreate
     * having run.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only while processBA is null. Later service instances reuse it
        // and its loaded sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "Cyletia.com.Alarms1", "Cyletia.com.Alarms1.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                // Calls main.initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, which aborts service creation.
                Class<?> jc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the sub table that raiseEvent uses and that handleStart searches for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper and service reference are made on every creation, even when
        // processBA already existed.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "Cyletia.com.Alarms1.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback takes the same path as onStartCommand.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper takes the runnable, handleStart runs through it. Otherwise the start is
    	// queued with addWaitForLayout, and when it runs it raises service_create again before
    	// handling the start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// a new start is pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is optional. Its parameter count decides whether the start intent is
    	// wrapped and passed to it.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs. No destroy event is raised, so the static timers and streams stay as they
        // are.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered, so bind requests get null.
		return null;
	}
/**
 * In this file these module references start null. The static subs use the ones on mostCurrent.
 */
public Common __c = null;
public main _main = null;
public commands _commands = null;
public frmaddzone _frmaddzone = null;
public frmeditremot _frmeditremot = null;
public device _device = null;
public frmaddphone _frmaddphone = null;
public frmeditsensor _frmeditsensor = null;
public frmphone _frmphone = null;
public frmremote _frmremote = null;
public frmsensor _frmsensor = null;
public frmsetting _frmsetting = null;
public frmzone _frmzone = null;
/**
 * _service_create gives _jobstimer a 1000 ms interval and _jobnexttimer 5000 ms. The second is the
 * reply timeout and is enabled only while a sent command waits for its answer.
 */
public static Timer _jobstimer = null;
public static Timer _jobnexttimer = null;
public static AsyncStreams _streams = null;
public static anywheresoftware.b4a.objects.Serial _serial = null;
/**
 * Target passed to _serial.Connect. It is set to null after a connect attempt or on success, so
 * each target is tried once.
 */
public static Object _serialtarget = null;
public static boolean _serverconnected = false;
public static boolean _ready = false;
/**
 * The four parts of a configuration reply. An empty string means that part has not arrived yet.
 */
public static String _configpart0 = "";
public static String _configpart1 = "";
public static String _configpart2 = "";
public static String _configpart3 = "";
/**
 * Chooses the link _tmjobs_tick opens: 1 for serial, 2 for the websocket. Any other value does
 * neither.
 */
public static int _connectstate = 0;
public static String _registrationid = "";
public static anywheresoftware.b4a.objects.WebSocketWrapper _webSocket1 = null;
/**
 * Always returns true, which leaves uncaught errors to the runtime's default handling.
 */
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return Common.True;
}
/**
 * Decodes each delivered chunk as ASCII and tests it against every reply form in turn. Each test
 * has its own try, so a failure in one test does not skip the rest.
 */
public static String  _astream_newdata(byte[] _buffer) throws Exception{
String _rcmd = "";
try {
// If decoding fails, the error message is shown and _rcmd stays empty, so no test below matches.
_rcmd = Common.BytesToString(_buffer,(int) (0),_buffer.length,"ASCII");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_rcmd = "";
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
try {
// A success reply ends the wait: the timeout stops, the head command is removed, and the flag lets
// _tmjobs_tick send the next command.
if (_rcmd.contains("CMD:OK")) { 
_jobnexttimer.setEnabled(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("دستور با موفقیت اجرا شد"),Common.False);
mostCurrent._device._devicelist.RemoveAt((int) (0));
mostCurrent._device._deviceflag = Common.True;
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("73407887",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
// Handled the same way as CMD:OK. A chunk containing both markers removes two commands.
if (_rcmd.contains("CMD:ERR")) { 
_jobnexttimer.setEnabled(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("دستور با خطا مواجه شد"),Common.False);
mostCurrent._device._devicelist.RemoveAt((int) (0));
mostCurrent._device._deviceflag = Common.True;
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.LogImpl("73407897",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
// substring(5) skips the four-letter tag and one more character, so "CFG0:abc" stores "abc".
// Clearing _rcmd keeps the later tests, MON included, from matching the same text.
if (_rcmd.startsWith("CFG0")) { 
_configpart0 = _rcmd.substring((int) (5));
_applyconfig();
_rcmd = "";
 };
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
Common.LogImpl("73407906",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
if (_rcmd.startsWith("CFG1")) { 
_configpart1 = _rcmd.substring((int) (5));
_applyconfig();
_rcmd = "";
 };
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
Common.LogImpl("73407915",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
if (_rcmd.startsWith("CFG2")) { 
_configpart2 = _rcmd.substring((int) (5));
_applyconfig();
_rcmd = "";
 };
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
Common.LogImpl("73407924",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
if (_rcmd.startsWith("CFG3")) { 
_configpart3 = _rcmd.substring((int) (5));
_applyconfig();
_rcmd = "";
 };
 } 
       catch (Exception e56) {
			processBA.setLastException(e56);
Common.LogImpl("73407933",BA.ObjectToString(Common.LastException(processBA)),0);
 };
try {
// Monitor text goes to main whole, with its tag, and the flag is set so sending can resume.
if (_rcmd.startsWith("MON")) { 
mostCurrent._device._deviceflag = Common.True;
mostCurrent._main._monitorreceived = Common.True;
mostCurrent._main._monitordata = _rcmd;
 };
 } 
       catch (Exception e65) {
			processBA.setLastException(e65);
Common.LogImpl("73407942",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
// Joins the four config parts into main once all of them have arrived.
public static String  _applyconfig() throws Exception{
// A part that arrives twice before the set is complete overwrites the earlier copy. Clearing the
// parts afterwards makes the next round start from empty.
if (_configpart0.equals("") == false && _configpart1.equals("") == false && _configpart2.equals("") == false && _configpart3.equals("") == false) { 
mostCurrent._main._configdata = _configpart0+_configpart1+_configpart2+_configpart3;
_configpart0 = "";
_configpart1 = "";
_configpart2 = "";
_configpart3 = "";
mostCurrent._device._deviceflag = Common.True;
mostCurrent._main._configreceived = Common.True;
 };
return "";
}
/**
 * Creates the shared objects that _service_create later initializes, so this has to run before it.
 */
public static String  _process_globals() throws Exception{
_jobstimer = new Timer();
_jobnexttimer = new Timer();
_streams = new AsyncStreams();
_serial = new anywheresoftware.b4a.objects.Serial();
_serialtarget = new Object();
_serverconnected = false;
_ready = false;
_configpart0 = "";
_configpart1 = "";
_configpart2 = "";
_configpart3 = "";
_connectstate = 0;
_registrationid = "";
_webSocket1 = new anywheresoftware.b4a.objects.WebSocketWrapper();
return "";
}
public static String  _serial1_connected(boolean _connected) throws Exception{
String _regmon = "";
try {
if (_connected) { 
_serialtarget = Common.Null;
Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال برقرار شد"),Common.False);
// The streams are set up anew on each connection; the "AStream" prefix routes incoming bytes to _astream_newdata.
if (_streams.IsInitialized()) { 
_streams.Close();};
_streams.Initialize(processBA,_serial.getInputStream(),_serial.getOutputStream(),"AStream");
// The monitor registration is device code, monitor command, device code, monitor argument, "#" and
// carriage return (character 13). It is queued rather than written, so the next tick sends it.
_regmon = mostCurrent._device._devicecode+mostCurrent._commands._monitorcommand+mostCurrent._device._devicecode+mostCurrent._commands._monitorargument+"#"+BA.ObjectToString(Common.Chr((int) (13)));
mostCurrent._device._devicelist.Add((Object)(_regmon));
mostCurrent._device._deviceflag = Common.True;
_serverconnected = Common.True;
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال به دستگاه امکان پذیر نیست"),Common.False);
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال به دستگاه امکان پذیر نیست"),Common.False);
 };
return "";
}
public static String  _server_connected(boolean _success) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال برقرار شد"),Common.False);
_serverconnected = Common.True;
// Sends a registration message carrying _registrationid as soon as the websocket opens.
_webSocket1.SendText("\\%MLASW,"+_registrationid+",REG");
return "";
}
public static String  _service_create() throws Exception{
// The TmJobs and TmJobNext prefixes route ticks to _tmjobs_tick and _tmjobnext_tick. Only the jobs
// timer starts enabled; the reply timer waits for a send.
_jobstimer.Initialize(processBA,"TmJobs",(long) (1000));
_jobnexttimer.Initialize(processBA,"TmJobNext",(long) (5000));
// "Serial1" routes connection results to _serial1_connected, and "Server" routes websocket events
// such as _server_connected.
_serial.Initialize("Serial1");
_jobstimer.setEnabled(Common.True);
mostCurrent._device._devicelist.Initialize();
_configpart0 = "";
_configpart1 = "";
_configpart2 = "";
_configpart3 = "";
_webSocket1.Initialize(processBA,"Server");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground state for this service.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _tmjobnext_tick() throws Exception{
try {
// No reply arrived within the timeout, so the timer stops, the head command is dropped and the next
// one may be sent. Errors on an empty list are swallowed.
_jobnexttimer.setEnabled(Common.False);
mostCurrent._device._devicelist.RemoveAt((int) (0));
mostCurrent._device._deviceflag = Common.True;
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
 };
return "";
}
public static String  _tmjobs_tick() throws Exception{
String _headcommand = "";
try {
// Serial connect is attempted only when a target is set. Connect results arrive later in
// _serial1_connected.
if (_connectstate==1 && _serialtarget!= null) { 
_serial.Connect(processBA,BA.ObjectToString(_serialtarget));
_serialtarget = Common.Null;
 };
// Connects once; the registration is sent when the connection opens.
if (_connectstate==2) { 
_webSocket1.Connect("ws://server.example:50989");
_connectstate = 0;
 };
// A cleared flag means a command is in flight. For list [A, B]: A is written and the timeout
// starts; after CMD:OK, CMD:ERR or 5 s, A is removed, and B goes out on a later tick.
if (mostCurrent._device._devicelist.getSize()>0 && mostCurrent._device._deviceflag) { 
_headcommand = BA.ObjectToString(mostCurrent._device._devicelist.Get((int) (0)));
// Encoded as ASCII to match the decoding in _astream_newdata. The command stays in the list until
// a reply or the timeout removes it.
_streams.Write(_headcommand.getBytes("ASCII"));
mostCurrent._device._deviceflag = Common.False;
_jobnexttimer.setEnabled(Common.True);
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("73145749",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
}
