/*
 * Shows a JavaView 3D scene in a browser page and lets the page's script plot points into it. init
 * builds a red unit-cube wireframe, a see-through sphere of radius 0.5 that fits inside the cube,
 * and an empty blue point set, then adds all three to one display. It then calls the page's
 * ggbOnInit function through LiveConnect. After that, the script grows the point set with
 * addVertex and clears it with reset, so init must run before either. A key listener on the
 * display changes the sphere's transparency and the camera's field of view.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import jv.function.PuFunction;
import jv.geom.PgPointSet;
import jv.geom.PgPolygonSet;
import jv.project.PvCameraIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;
import jv.viewer.PvDisplay;
import jv.viewer.PvViewer;

import jvx.surface.PgDomainDescr;
import jvx.surface.PgParmSurface;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 *          <OBJECT classid="java:MonteCarlo.class" type="application/x-java-applet" height="0" width="0" archive="MonteCarlo.jar" name="MonteCarlo" mayscript>
 *          </OBJECT>
 */
public class MonteCarlo extends Applet {

	// Instance Variables:
	PgPointSet sop;
	PgParmSurface sphere;

	// LiveConnect variables ...
	private JSObject window = null;
	private JSObject document = null;
	private boolean isLiveConnectOK;
	// JavaView variables ...
	PvDisplay disp;
	protected PvCameraIf cam;

	protected KeyListener internalKeyListener;

	/**
	 * Starting values; keys 0 and 5 restore exactly these.
	 */
	protected double fieldOfView = 0.50;
	protected double sphereTransparency = 0.90;

	{
		/* Instance Initializer */

		isLiveConnectOK = true;

	}

	/************************************
	 * Constructor
	 ************************************/
	public MonteCarlo() {
		super();
	}// constructor

	public void init() {

		/* JavaView initialization ... */
		new PvViewer(this, null);

		disp = new PvDisplay();

		disp.setBackgroundColor(Color.WHITE);
		disp.showDepthcue(true);
		disp.setEnabledZBuffer(true);

		// a cube
		PgPolygonSet ps = new PgPolygonSet(3);
		ps.setName("Cube");
		// The eight corners of the unit cube: vertices 0-3 form the bottom face at z=0 and
		// vertices 4-7 form the top face at z=1, in the same order.
		ps.setNumVertices(8);
		ps.setNumPolygons(6);
		ps.setGlobalPolygonColor(Color.RED);
		ps.setVertex(0, 0, 0, 0);
		ps.setVertex(1, 1, 0, 0);
		ps.setVertex(2, 1, 1, 0);
		ps.setVertex(3, 0, 1, 0);
		ps.setVertex(4, 0, 0, 1);
		ps.setVertex(5, 1, 0, 1);
		ps.setVertex(6, 1, 1, 1);
		ps.setVertex(7, 0, 1, 1);

		// The first vertex is repeated at the end to close the loop, so five entries draw four
		// edges. Polygons 2-5 are two-point segments joining each bottom corner to the corner
		// above it, so the six polygons draw all twelve edges.
		PiVector pi1 = new PiVector(5);
		pi1.setEntry(0, 0);
		pi1.setEntry(1, 1);
		pi1.setEntry(2, 2);
		pi1.setEntry(3, 3);
		pi1.setEntry(4, 0);
		ps.setPolygon(0, pi1);
		PiVector pi2 = new PiVector(5);
		pi2.setEntry(0, 4);
		pi2.setEntry(1, 5);
		pi2.setEntry(2, 6);
		pi2.setEntry(3, 7);
		pi2.setEntry(4, 4);
		ps.setPolygon(1, pi2);
		PiVector pi3 = new PiVector(2);
		pi3.setEntry(0, 0);
		pi3.setEntry(1, 4);
		ps.setPolygon(2, pi3);
		PiVector pi4 = new PiVector(2);
		pi4.setEntry(0, 1);
		pi4.setEntry(1, 5);
		ps.setPolygon(3, pi4);
		PiVector pi5 = new PiVector(2);
		pi5.setEntry(0, 2);
		pi5.setEntry(1, 6);
		ps.setPolygon(4, pi5);
		PiVector pi6 = new PiVector(2);
		pi6.setEntry(0, 3);
		pi6.setEntry(1, 7);
		ps.setPolygon(5, pi6);
		ps.showVertices(false);
		// Each polygon gets size 0.1, which is drawn only because showPolygonSizes is switched on.
		ps.setPolygonSize(0, 0.1);
		ps.setPolygonSize(1, 0.1);
		ps.setPolygonSize(2, 0.1);
		ps.setPolygonSize(3, 0.1);
		ps.setPolygonSize(4, 0.1);
		ps.setPolygonSize(5, 0.1);
		ps.showPolygonSizes(true);

		/* A Globe */
		// Give the function expression for the paramterized surface.
		PuFunction func = new PuFunction(2, 3);
		func.setName("Globe");
		// f(u,v) = 0.5*( cos(v)*cos(u), cos(v)*sin(u), sin(v)) + 0.5
		func.setExpression(0, "0.5*cos(v)*cos(u) + 0.5");
		func.setExpression(1, "0.5*cos(v)*sin(u) + 0.5");
		func.setExpression(2, "0.5*sin(v) + 0.5");
		// Give the suited parameter domain for the above surface.
		PgDomainDescr dom = new PgDomainDescr(2);
		dom.setName("Globe Parametrization Domain");
		// Set the initial maximal parameter range of the surface.
		dom.setMaxSize(-Math.PI, -0.5 * Math.PI, Math.PI, 0.5 * Math.PI);
		dom.setSize(-Math.PI, -0.5 * Math.PI, Math.PI, 0.5 * Math.PI);
		dom.setDiscr(100, 50);
		dom.init();
		// Finally create the surface and apply the above data.
		sphere = new PgParmSurface(3);
		sphere.setDomainDescr(dom);
		sphere.setFunctionExpr(func);
		// Now compute the geometry of the surface.
		sphere.compute();
		sphere.setGlobalElementColor(Color.RED);
		sphere.showEdges(false);
		sphere.setTransparency(sphereTransparency);
		sphere.showTransparency(true);
		

		/* A sop object */
		sop = new PgPointSet(3);
		sop.setGlobalVertexColor(Color.BLUE);
		sop.setGlobalVertexSize(0.5);
		sop.showVertexSizes(true);

		/* JavaView . . . */
		disp.addGeometry(ps);
		disp.addGeometry(sphere);
		disp.addGeometry(sop);
		
		setLayout(new BorderLayout());
		add(disp, "Center");

		cam = disp.getCamera();

		/* LiveConnect . . . */
		try {
			// Outside a scripting browser this fails, window stays null, and ggbOnInit is never
			// called.
			window = JSObject.getWindow(this);
		} catch (JSException jse) {
			jse.printStackTrace();
			System.out.println(jse.getWrappedException());
			isLiveConnectOK = false;
			System.out.println("JSException ...");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (window != null) {
			window.call("ggbOnInit", null);
		} else {
			System.out.println("LCG: unable to connect to browser!");
		}

		internalKeyListener = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_1) {
					// Each press changes the value by 0.05, kept within 0.0 to 1.0. For example,
					// from 0.90 two presses of key 2 give 0.95 and then 1.0.
					sphereTransparency -= 0.05;
					if (sphereTransparency <= 0.0)
						sphereTransparency = 0.0;
					sphere.setTransparency(sphereTransparency);
					sphere.update(sphere);
				}

				if (e.getKeyCode() == KeyEvent.VK_2) {
					sphereTransparency += 0.05;
					if (sphereTransparency >= 1.0)
						sphereTransparency = 1.0;
					sphere.setTransparency(sphereTransparency);
					sphere.update(sphere);
				}

				if (e.getKeyCode() == KeyEvent.VK_3) {
					// The field of view is likewise kept within 0.0 to 2.0.
					fieldOfView -= 0.05;
					if (fieldOfView <= 0.0)
						fieldOfView = 0.0;
					cam.setFieldOfView(fieldOfView);
					cam.update(cam);
				}

				if (e.getKeyCode() == KeyEvent.VK_4) {
					fieldOfView += 0.05;
					if (fieldOfView >= 2.0)
						fieldOfView = 2.0;
					cam.setFieldOfView(fieldOfView);
					cam.update(cam);
				}

				// Restores both starting values and refits the view to the geometry.
				if (e.getKeyCode() == KeyEvent.VK_0 || e.getKeyCode() == KeyEvent.VK_5) {
					fieldOfView = 0.50;
					cam.setFieldOfView(fieldOfView);
					cam.update(cam);
					sphereTransparency = 0.90;
					sphere.setTransparency(sphereTransparency);
					sphere.update(sphere);
					disp.fit();
				}

			}// keyPressed
		};

		// The listener is attached to the display, so keys act only while the display has keyboard
		// focus.
		disp.addKeyListener(internalKeyListener);
	}// init

	/**
	 * add a vertex
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * 
	 */
	public void addVertex(double x, double y, double z) {
		// Appends one point and redraws it right away, so each call from the page shows up at
		// once.
		sop.addVertex(new PdVector(x, y, z));
		sop.update(sop);

	}// addVertex
	

	/**
	 * reset the point-set
	 * 
	 * 
	 */
	public void reset() {
		// The old set is swapped for a new one styled as in init. Any style change must be made in
		// both places, or the points will look different after a reset.
		disp.removeGeometry(sop);
		sop = new PgPointSet(3);
		sop.setGlobalVertexColor(Color.BLUE);
		sop.setGlobalVertexSize(0.5);
		sop.showVertexSizes(true);
		disp.addGeometry(sop);
		disp.update(disp);

	}// reset

}// MonteCarlo
