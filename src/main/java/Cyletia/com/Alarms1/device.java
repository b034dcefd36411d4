/*
 * Holds device settings and slot tables as public static fields that any other class can read or
 * write. _process_globals resets that state: it sets deviceTextA6 from main.decodeString, sets
 * each other string to empty, clears _deviceflag, builds a new empty _devicelist, and allocates
 * fixed-size zone, phone, remote and sensor arrays with a fresh object in every element. The slot
 * arrays are null until _process_globals runs, so it must be called before any slot is indexed.
 * getObject always throws, so callers use the static members directly.
 */
package Cyletia.com.Alarms1;

public class device {
/**
 * Created once when the class loads; the instance fields declared further down are reached only
 * through an instance like this one, and no shown code assigns them, so they stay null.
 */
private static device mostCurrent = new device();
public static String deviceTextA6 = "";
public static String deviceTextA7 = "";
public static String deviceTextA0 = "";
public static String deviceTextB1 = "";
public static String deviceTextB2 = "";
public static String deviceTextB3 = "";
public static String deviceTextB4 = "";
/**
 * Null until _process_globals runs; indexing any of these slot arrays before then throws
 * NullPointerException.
 */
public static Cyletia.com.Alarms1.zone[] zoneSlotsA = null;
public static Cyletia.com.Alarms1.zone[] zoneSlotsB = null;
public static Cyletia.com.Alarms1.phones[] phoneSlots = null;
public static Cyletia.com.Alarms1.remote[] remoteSlots = null;
public static Cyletia.com.Alarms1.sensor[] sensorSlots = null;
public static String deviceTextC2 = "";
public static String _no_nc = "";
public static String deviceTextC3 = "";
public static String deviceTextC4 = "";
public static String deviceTextC5 = "";
public static String _int_warn = "";
public static String _ext_warn = "";
public static String _ext_warn_delay = "";
public static String _ext_warn_delay_time = "";
public static String deviceTextC6 = "";
public static String _timedelayext_warn = "";
public static String deviceTextC7 = "";
public static String deviceTextC0 = "";
public static String deviceTextD1 = "";
public static String deviceTextD2 = "";
public static String deviceTextD3 = "";
public static String _fire_warning_play_time = "";
public static String _fire_cut_hist = "";
public static String _relay_type = "";
public static String _disarm_send_notification = "";
public static String _send_arm_disarrm_notification = "";
public static String _time_disarm_note = "";
public static String _ring_answer = "";
public static String _gsm_attached = "";
public static String _relay_last_state = "";
public static anywheresoftware.b4a.objects.collections.List _devicelist = null;
public static boolean _deviceflag = false;
public static String _devicecode = "";
public static String deviceTextD6 = "";
public static String deviceTextD7 = "";
public static String deviceTextD0 = "";
public static String deviceTextE1 = "";
public static String deviceTextE2 = "";
public static String _power_notification_enable_e = "";
public static String _sec_wire_zone_noise_cntr_ee = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public Cyletia.com.Alarms1.main _main = null;
public Cyletia.com.Alarms1.starter _starter = null;
public Cyletia.com.Alarms1.commands _commands = null;
public Cyletia.com.Alarms1.frmaddzone _frmaddzone = null;
public Cyletia.com.Alarms1.frmeditremot _frmeditremot = null;
public Cyletia.com.Alarms1.frmaddphone _frmaddphone = null;
public Cyletia.com.Alarms1.frmeditsensor _frmeditsensor = null;
public Cyletia.com.Alarms1.frmphone _frmphone = null;
public Cyletia.com.Alarms1.frmremote _frmremote = null;
public Cyletia.com.Alarms1.frmsensor _frmsensor = null;
public Cyletia.com.Alarms1.frmsetting _frmsetting = null;
public Cyletia.com.Alarms1.frmzone _frmzone = null;
/**
 * Calling this again replaces every slot array and the list with new objects, so any reference
 * taken earlier keeps pointing at the old, stale contents. It always returns an empty string.
 */
public static String _process_globals() throws Exception{
// The only string not reset to a literal here; its value comes from main.decodeString called with
// an empty byte array and a numeric argument.
deviceTextA6 = main.decodeString(new byte[]{}, 863799);
deviceTextA7 = "";
deviceTextA0 = "";
deviceTextB1 = "";
deviceTextB2 = "";
deviceTextB3 = "";
deviceTextB4 = "";
// The loop has a general step/limit form; with step 1 and limit length-1 = 7 it visits i = 0..7,
// so all 8 slots get their own zone object and none is left null. The negative-step branch is
// never taken here.
zoneSlotsA = new Cyletia.com.Alarms1.zone[(int) (8)];
{ int step36 = 1;int limit36 = (int) (zoneSlotsA.length -1);
for (int i36 = (int) (0) ; (step36 > 0 && i36 <= limit36) || (step36 < 0 && i36 >= limit36); i36+= step36 ) {
zoneSlotsA[i36] = new Cyletia.com.Alarms1.zone();
}
};
zoneSlotsB = new Cyletia.com.Alarms1.zone[(int) (8)];
{ int step40 = 1;int limit40 = (int) (zoneSlotsB.length -1);
for (int i40 = (int) (0) ; (step40 > 0 && i40 <= limit40) || (step40 < 0 && i40 >= limit40); i40+= step40 ) {
zoneSlotsB[i40] = new Cyletia.com.Alarms1.zone();
}
};
// Same fill pattern with length 10: i runs 0..9, giving each phone slot its own instance rather
// than a shared one.
phoneSlots = new Cyletia.com.Alarms1.phones[(int) (10)];
{ int step45 = 1;int limit45 = (int) (phoneSlots.length -1);
for (int i45 = (int) (0) ; (step45 > 0 && i45 <= limit45) || (step45 < 0 && i45 >= limit45); i45+= step45 ) {
phoneSlots[i45] = new Cyletia.com.Alarms1.phones();
}
};
remoteSlots = new Cyletia.com.Alarms1.remote[(int) (10)];
{ int step49 = 1;int limit49 = (int) (remoteSlots.length -1);
for (int i49 = (int) (0) ; (step49 > 0 && i49 <= limit49) || (step49 < 0 && i49 >= limit49); i49+= step49 ) {
remoteSlots[i49] = new Cyletia.com.Alarms1.remote();
}
};
// Forty sensor slots, filled for i = 0..39 so every index up to 39 is non-null after this call.
sensorSlots = new Cyletia.com.Alarms1.sensor[(int) (40)];
{ int step53 = 1;int limit53 = (int) (sensorSlots.length -1);
for (int i53 = (int) (0) ; (step53 > 0 && i53 <= limit53) || (step53 < 0 && i53 >= limit53); i53+= step53 ) {
sensorSlots[i53] = new Cyletia.com.Alarms1.sensor();
}
};
deviceTextC2 = "";
_no_nc = "";
deviceTextC3 = "";
deviceTextC4 = "";
deviceTextC5 = "";
_int_warn = "";
_ext_warn = "";
_ext_warn_delay = "";
_ext_warn_delay_time = "";
deviceTextC6 = "";
_timedelayext_warn = "";
deviceTextC7 = "";
deviceTextC0 = "";
deviceTextD1 = "";
deviceTextD2 = "";
deviceTextD3 = "";
_fire_warning_play_time = "";
_fire_cut_hist = "";
_relay_type = "";
_disarm_send_notification = "";
_send_arm_disarrm_notification = "";
_time_disarm_note = "";
_ring_answer = "";
_gsm_attached = "";
_relay_last_state = "";
// A new empty list is built on every call, dropping whatever the previous list held.
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_deviceflag = false;
_devicecode = "";
deviceTextD6 = "";
deviceTextD7 = "";
deviceTextD0 = "";
deviceTextE1 = "";
deviceTextE2 = "";
_power_notification_enable_e = "";
_sec_wire_zone_noise_cntr_ee = "";
return "";
}

/**
 * Always throws RuntimeException; this class is used only through its static members, never as an
 * object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
