/*
 * Holds a label, two integer counters and a set of boolean flags as B4A class globals. It has no
 * subs of its own. _initialize creates the instance's BA on first use and then resets every field
 * through _class_globals, so each call of _initialize returns the object to its defaults.
 */
package Cyletia.com.Alarms1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class zone extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the first instance loads the sub table and later instances share it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA ba) throws Exception {
        // ba is created once per instance. A repeated _initialize reuses it but still resets the
        // fields.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "Cyletia.com.Alarms1.zone");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", zone.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports SubNotFound for every name.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public int _zonenumber = 0;
public int _zonecount = 0;
public String _zonelabel = "";
public boolean _armed = false;
public boolean _no_nc = false;
public boolean _bypassed = false;
public boolean _triggered = false;
public boolean _enabledflag = false;
public boolean _int_warn = false;
public boolean _ext_warn = false;
public boolean _ext_warn_delay = false;
public boolean _timedelayext_warn = false;
public main _main = null;
public starter _starter = null;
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
public String  _class_globals() throws Exception{
_zonenumber = 0;
_zonecount = 0;
_zonelabel = "";
_armed = false;
_no_nc = false;
_bypassed = false;
_triggered = false;
_enabledflag = false;
_int_warn = false;
_ext_warn = false;
_ext_warn_delay = false;
_timedelayext_warn = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
