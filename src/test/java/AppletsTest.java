/*
 * Tests the LCG, MonteCarlo and PlaySound applets by writing a small HTML page for each and
 * opening it in Browser, which runs the page's script, then calls init and start on the applets,
 * then runs onload. Each test then drives the applet either through script code that reaches it as
 * document.NAME or through its fields directly. Script results come back as Java values, so
 * JavaScript numbers arrive as Double and booleans as Boolean.
 */
import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jv.geom.PgPointSet;
import jv.geom.PgPolygonSet;
import jv.vecmath.PdVector;
import netscape.javascript.JSException;

import org.junit.Test;

/**
 * The jobs of the three applets, each on a page that the stand-in browser opens.
 */
public class AppletsTest {

	/** @return a page with the applet, named as its class, its params and the page's script */
	private static File page(String applet, String script, String params) throws Exception {
		// The file is removed when the JVM exits. Browser loads the class named by the classid
		// after it strips "java:" and ".class", and it takes its code base from this file's
		// folder.
		File page = File.createTempFile("page", ".html");
		page.deleteOnExit();
		Files.write(page.toPath(), ("<html><head><script>" + script + "</script></head><body><object classid=\"java:" + applet
				+ ".class\" name=\"" + applet + "\" width=\"400\" height=\"400\">" + params + "</object></body></html>").getBytes("UTF-8"));
		return page;
	}// page

	@Test
	public void lcgStartSetsIsAppletOK() throws Exception {
		// The page script sets the variable to false before the applet starts, so reading TRUE
		// here shows that starting the applet changed it.
		assertEquals(Boolean.TRUE, new Browser(page("LCG", "var isAppletOK = false;", "")).eval("isAppletOK"));
	}// lcgStartSetsIsAppletOK

	@Test
	public void lcgStepsFromPageScript() throws Exception {
		Browser browser = new Browser(page("LCG", "", ""));
		assertEquals("19 5", browser.eval("document.LCG.LCGint('7', '3', '4', '5')"));
		assertEquals("5 0.71428573", browser.eval("document.LCG.LCGfloat(7, 3, 4, 5)"));
		// y = -11 is reduced into [0, 7)
		assertEquals("-11 3", browser.eval("document.LCG.LCGint('7', '-3', '4', '5')"));
	}// lcgStepsFromPageScript

	@Test
	public void lcgBadDigitsAndZeroModulusThrow() {
		assertThrows(NumberFormatException.class, () -> new LCG().LCGint("7", "3", "4x", "5"));
		assertThrows(ArithmeticException.class, () -> new LCG().LCGint("0", "3", "4", "5"));
	}// lcgBadDigitsAndZeroModulusThrow

	/**
	 * Browser keys its applets by the OBJECT tag's name, which page() sets to the class name.
	 */
	private static MonteCarlo monteCarlo(Browser browser) {
		return (MonteCarlo) browser.getApplet("MonteCarlo");
	}// monteCarlo

	private static int bluePixels(MonteCarlo mc) {
		// TYPE_INT_RGB has no alpha channel, but getRGB still sets the top byte, so the check
		// below masks it off before comparing with pure blue.
		BufferedImage image = new BufferedImage(mc.disp.getWidth(), mc.disp.getHeight(), BufferedImage.TYPE_INT_RGB);
		mc.disp.paint(image.getGraphics());
		int n = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				n += (image.getRGB(x, y) & 0xffffff) == 0x0000ff ? 1 : 0;
		return n;
	}// bluePixels

	@Test
	public void monteCarloStartBuildsSceneThenCallsGgbOnInit() throws Exception {
		Browser browser = new Browser(page("MonteCarlo", "var calls = 0; function ggbOnInit() { calls++; document.MonteCarlo.addVertex(0.1, 0.2, 0.3); }", ""));
		MonteCarlo mc = monteCarlo(browser);
		// Rhino numbers come back as Double, so the count is compared with 1.0, not 1.
		assertEquals(1.0, browser.eval("calls"));
		List<PgPointSet> geometries = mc.disp.getGeometries();
		assertEquals(3, geometries.size());
		PgPolygonSet cube = (PgPolygonSet) geometries.get(0);
		assertEquals(8, cube.getNumVertices());
		assertEquals(6, cube.getNumPolygons());
		assertSame(mc.sphere, geometries.get(1));
		// compute fills one vertex for each grid point including both ends, which gives (uDiscr +
		// 1) × (vDiscr + 1) vertices, here 101 × 51.
		assertEquals(101 * 51, mc.sphere.getNumVertices());
		for (int i = 0; i < mc.sphere.getNumVertices(); i++) {
			PdVector v = mc.sphere.getVertex(i);
			// Every sphere vertex must lie 0.5 from (0.5, 0.5, 0.5), a sphere set inside the unit
			// cube.
			assertEquals(0.5, Math.hypot(Math.hypot(v.getEntry(0) - 0.5, v.getEntry(1) - 0.5), v.getEntry(2) - 0.5), 1e-9);
		}
		assertSame(mc.sop, geometries.get(2));
		assertEquals(1, mc.sop.getNumVertices());
	}// monteCarloStartBuildsSceneThenCallsGgbOnInit

	@Test
	public void monteCarloAddVertexDrawsThePoint() throws Exception {
		Browser browser = new Browser(page("MonteCarlo", "function ggbOnInit() {}", ""));
		MonteCarlo mc = monteCarlo(browser);
		// This assumes nothing in the scene paints pure blue until a point is added.
		assertEquals(0, bluePixels(mc));
		browser.eval("document.MonteCarlo.addVertex(0.25, 0.5, 0.75)");
		assertEquals(0.75, mc.sop.getVertex(0).getEntry(2), 0);
		assertTrue(bluePixels(mc) > 0);
	}// monteCarloAddVertexDrawsThePoint

	@Test
	public void monteCarloResetShowsANewEmptySet() throws Exception {
		Browser browser = new Browser(page("MonteCarlo", "function ggbOnInit() { document.MonteCarlo.addVertex(0.1, 0.2, 0.3); }", ""));
		MonteCarlo mc = monteCarlo(browser);
		PgPointSet old = mc.sop;
		browser.eval("document.MonteCarlo.reset()");
		// reset must remove the old set from the display and add a new empty one in its place.
		assertFalse(mc.disp.getGeometries().contains(old));
		assertTrue(mc.disp.getGeometries().contains(mc.sop));
		assertEquals(0, mc.sop.getNumVertices());
		browser.eval("document.MonteCarlo.addVertex(0.4, 0.5, 0.6)");
		assertEquals(1, mc.sop.getNumVertices());
	}// monteCarloResetShowsANewEmptySet

	private static void press(MonteCarlo mc, int keyCode, int times) {
		for (int i = 0; i < times; i++)
			mc.disp.getKeyListeners()[0].keyPressed(new KeyEvent(mc.disp, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}// press

	@Test
	public void monteCarloKeysStepAndClampTransparencyAndFieldOfView() throws Exception {
		MonteCarlo mc = monteCarlo(new Browser(page("MonteCarlo", "function ggbOnInit() {}", "")));
		// The counts match steps of 0.05 from the start values: transparency goes 0.90 → 0.85,
		// then +0.2 is held at 1.0, then 25 steps down are held at 0. The field of view goes 0.50
		// → 0 and is held there, then 45 × 0.05 = 2.25 is held at 2.0.
		press(mc, KeyEvent.VK_1, 1);
		assertEquals(0.85, mc.sphere.getTransparency(), 1e-9);
		press(mc, KeyEvent.VK_2, 4);
		assertEquals(1.0, mc.sphere.getTransparency(), 0);
		press(mc, KeyEvent.VK_1, 25);
		assertEquals(0.0, mc.sphere.getTransparency(), 0);
		press(mc, KeyEvent.VK_3, 11);
		assertEquals(0.0, mc.fieldOfView, 0);
		press(mc, KeyEvent.VK_4, 45);
		assertEquals(2.0, mc.fieldOfView, 0);
		press(mc, KeyEvent.VK_0, 1);
		assertEquals(0.50, mc.fieldOfView, 0);
		assertEquals(0.90, mc.sphere.getTransparency(), 0);
		MonteCarlo bare = new MonteCarlo();
		// Every stub method throws, so getAppletContext, and with it JSObject.getWindow, fails.
		// init must still register exactly one key listener.
		bare.setStub((AppletStub) Proxy.newProxyInstance(null, new Class<?>[] { AppletStub.class }, (proxy, method, args) -> {
			throw new JSException("no window", null);
		}));
		bare.init();
		assertEquals(1, bare.disp.getKeyListeners().length);
	}// monteCarloKeysStepAndClampTransparencyAndFieldOfView

	@Test
	public void playSoundLoadsNamedClipsAndPlaysClip1() throws Exception {
		final List<String> loaded = new ArrayList<String>(), played = new ArrayList<String>();
		// The override runs while the Browser constructor starts the applet, and it records file
		// names instead of loading sound.
		Browser browser = new Browser(page("PlaySound", "", "<param name=\"sound1FileName\" value=\"a.wav\"><param name=\"sound2FileName\" value=\"b.wav\">")) {
			public AudioClip getAudioClip(final URL url) {
				loaded.add(new File(url.getPath()).getName());
				return new AudioClip() {
					public void play() {
						played.add(new File(url.getPath()).getName());
					}

					public void loop() {
					}

					public void stop() {
					}
				};
			}
		};
		assertEquals("[a.wav, b.wav]", loaded.toString());
		// The page gives no third file-name param, so getParameter returns null and no clip is
		// loaded. Calling playSound3 must then play nothing.
		assertNull(((PlaySound) browser.getApplet("PlaySound")).sound3SoundData);
		browser.eval("document.PlaySound.playSound1(); document.PlaySound.playSound3()");
		assertEquals("[a.wav]", played.toString());
	}// playSoundLoadsNamedClipsAndPlaysClip1

}// AppletsTest
