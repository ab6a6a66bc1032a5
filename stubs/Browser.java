/*
 * Stand-in for a web browser with the Java Plug-in, the host that loads the applets: it opens an HTML page,
 * starts the applets that its OBJECT tags name with their PARAMs, runs the page's script in Rhino with
 * document.NAME as the applet named NAME, and is the page window that LiveConnect hands the applets.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class Browser extends JSObject implements AppletContext {

	private final Map<String, Applet> applets = new LinkedHashMap<String, Applet>();
	private final Scriptable scope;
	private final Frame frame = new Frame();

	/** opens the page args[0] */
	public static void main(String[] args) throws Exception {
		new Browser(new File(args[0]));
	}// main

	/**
	 * creates the page's applets, runs its scripts, starts the applets in page order, then runs the body's onload
	 */
	public Browser(File page) throws Exception {
		String html = new String(Files.readAllBytes(page.toPath()), "UTF-8");
		URL documentBase = page.toURI().toURL();
		URL codeBase = page.getAbsoluteFile().getParentFile().toURI().toURL();
		Context cx = Context.enter();
		try {
			scope = cx.initStandardObjects();
			Scriptable document = cx.newObject(scope);
			scope.put("document", scope, document);
			frame.setLayout(new FlowLayout());
			Matcher object = Pattern.compile("(?is)<object([^>]*)>(.*?)</object>").matcher(html);
			while (object.find()) {
				String tag = object.group(1), appletName = attribute(tag, "name"), className = attribute(tag, "classid").replaceAll("^java:|\\.class$", "");
				Applet applet = (Applet) Class.forName(className).newInstance();
				Map<String, String> parameters = new HashMap<String, String>();
				Matcher param = Pattern.compile("(?is)<param([^>]*)>").matcher(object.group(2));
				while (param.find())
					parameters.put(attribute(param.group(1), "name"), attribute(param.group(1), "value"));
				applet.setStub(new AppletStub() {
					public boolean isActive() {
						return true;
					}

					public URL getDocumentBase() {
						return documentBase;
					}

					public URL getCodeBase() {
						return codeBase;
					}

					public String getParameter(String name) {
						return parameters.get(name);
					}

					public AppletContext getAppletContext() {
						return Browser.this;
					}

					public void appletResize(int width, int height) {
					}
				});
				applet.setPreferredSize(new Dimension(Integer.parseInt(attribute(tag, "width")),
						Integer.parseInt(attribute(tag, "height"))));
				frame.add(applet);
				applets.put(appletName, applet);
				document.put(appletName, document, Context.javaToJS(applet, scope));
			}
		} finally {
			Context.exit();
		}
		Matcher script = Pattern.compile("(?is)<script[^>]*>(.*?)</script>").matcher(html);
		while (script.find())
			eval(script.group(1));
		for (Applet applet : applets.values()) {
			applet.init();
			applet.start();
		}
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				for (Applet applet : applets.values()) {
					applet.stop();
					applet.destroy();
				}
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
		Matcher onload = Pattern.compile("(?is)<body[^>]*\\sonload\\s*=\\s*\"([^\"]*)\"").matcher(html);
		if (onload.find())
			eval(onload.group(1));
	}// constructor

	/** @return the value of the tag's attribute, or null */
	private static String attribute(String tag, String name) {
		Matcher m = Pattern.compile("(?i)\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
		return m.find() ? m.group(1) : null;
	}// attribute

	/** runs the script in Rhino, where Java strings and numbers are the script's own values, and answers a Java value */
	private static Object run(java.util.function.Function<Context, Object> script) throws JSException {
		Context cx = Context.enter();
		cx.getWrapFactory().setJavaPrimitiveWrap(false);
		try {
			return Context.jsToJava(script.apply(cx), Object.class);
		} catch (RhinoException e) {
			throw new JSException(e.getMessage(), e);
		} finally {
			Context.exit();
		}
	}// run

	public Object eval(String code) throws JSException {
		return run(cx -> cx.evaluateString(scope, code, "page", 1, null));
	}// eval

	public Object call(String name, Object[] args) throws JSException {
		return run(cx -> ScriptableObject.callMethod(cx, scope, name, args == null ? new Object[0] : args));
	}// call

	/** plays through Java Sound */
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}// getAudioClip

	public Image getImage(URL url) {
		return null;
	}// getImage

	public Applet getApplet(String name) {
		return applets.get(name);
	}// getApplet

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(applets.values());
	}// getApplets

	public void showDocument(URL url) {
	}// showDocument

	public void showDocument(URL url, String target) {
	}// showDocument

	public void showStatus(String status) {
	}// showStatus

	public void setStream(String key, InputStream stream) {
	}// setStream

	public InputStream getStream(String key) {
		return null;
	}// getStream

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}// getStreamKeys

}// Browser
