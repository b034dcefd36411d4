// Stand-in for the B4A runtime's B4AException: an exception as the subs receive it.
package anywheresoftware.b4a.objects;

public class B4AException extends RuntimeException {
	public B4AException(Throwable cause) {
		super(String.valueOf(cause), cause);
	}
}
