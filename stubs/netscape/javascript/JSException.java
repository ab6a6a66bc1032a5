/*
 * Stand-in for the Java Plug-in's LiveConnect API: an error of the page's script.
 */
package netscape.javascript;

public class JSException extends RuntimeException {

	private final Object wrapped;

	public JSException(String message, Object wrapped) {
		super(message);
		this.wrapped = wrapped;
	}// constructor

	/** @return what the script threw */
	public Object getWrappedException() {
		return wrapped;
	}// getWrappedException

}// JSException
