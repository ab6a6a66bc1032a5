/*
 * Stand-in for the Java Plug-in's LiveConnect API: the page window that the browser hands an applet.
 */
package netscape.javascript;

import java.applet.Applet;

/**
 * The window of the page, implemented by the browser that hosts the applet.
 */
public abstract class JSObject {

	/**
	 * @return the window of the page that hosts the applet, or null when its host is no browser
	 */
	public static JSObject getWindow(Applet applet) throws JSException {
		Object context = applet.getAppletContext();
		return context instanceof JSObject ? (JSObject) context : null;
	}// getWindow

	/** runs the code in the page's scope and answers its value */
	public abstract Object eval(String code) throws JSException;

	/** calls the page's function with the arguments (null: none) and answers its value */
	public abstract Object call(String name, Object[] args) throws JSException;

}// JSObject
