// Stand-in for the B4A runtime's Common keywords that the project calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Fixed at 1 in this stub, unlike B4A, where Density gives the device's screen scale.
	 */
	public static float Density = 1;

	public static char Chr(int code) {
		return (char) code;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		android.widget.Toast.makeText(BA.applicationContext, message,
				longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}

	public static void LogImpl(String line, String message, int color) {
		android.util.Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		return new B4AException(ba.getLastException());
	}
}
