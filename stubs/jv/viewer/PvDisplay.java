/*
 * Stand-in for JavaView, whose display is a renderer: a plain AWT component, its own
 * camera, that draws the vertices of its geometries and the edges of their polygons in their colours, in a
 * parallel projection fitted to the scene and scaled by the field of view. Depth cue and z-buffer are ignored.
 */
package jv.viewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jv.geom.PgPointSet;
import jv.geom.PgPolygonSet;
import jv.project.PvCameraIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PvDisplay extends Canvas implements PvCameraIf {

	private final List<PgPointSet> geometries = new CopyOnWriteArrayList<PgPointSet>();
	private double fieldOfView = 0.50;

	public void setBackgroundColor(Color color) {
		setBackground(color);
	}// setBackgroundColor

	public void showDepthcue(boolean show) {
	}// showDepthcue

	public void setEnabledZBuffer(boolean enabled) {
	}// setEnabledZBuffer

	public List<PgPointSet> getGeometries() {
		return geometries;
	}// getGeometries

	public void addGeometry(PgPointSet geometry) {
		geometries.add(geometry);
		geometry.displays.add(this);
		repaint();
	}// addGeometry

	public void removeGeometry(PgPointSet geometry) {
		geometries.remove(geometry);
		geometry.displays.remove(this);
		repaint();
	}// removeGeometry

	public PvCameraIf getCamera() {
		return this;
	}// getCamera

	public void setFieldOfView(double fieldOfView) {
		this.fieldOfView = fieldOfView;
	}// setFieldOfView

	public void update(Object event) {
		repaint();
	}// update

	/** the view is fitted to the scene at each drawing */
	public void fit() {
		repaint();
	}// fit

	/** cabinet projection: x to the right, z up, y half way up the diagonal */
	private static double[] project(PdVector v) {
		return new double[] { v.getEntry(0) + 0.35 * v.getEntry(1), v.getEntry(2) + 0.35 * v.getEntry(1) };
	}// project

	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		double[] box = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (PgPointSet geometry : geometries)
			for (int i = 0; i < geometry.getNumVertices(); i++) {
				double[] p = project(geometry.getVertex(i));
				box[0] = Math.min(box[0], p[0]);
				box[1] = Math.min(box[1], p[1]);
				box[2] = Math.max(box[2], p[0]);
				box[3] = Math.max(box[3], p[1]);
			}
		double extent = Math.max(Math.max(box[2] - box[0], box[3] - box[1]), 1e-9);
		double scale = 0.45 / Math.max(fieldOfView, 0.01) * Math.min(getWidth(), getHeight()) / extent;
		for (PgPointSet geometry : geometries) {
			Color c = geometry.getColor();
			g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), (int) Math.round(255 * (1 - geometry.getTransparency()))));
			int n = geometry.getNumVertices();
			int[] x = new int[n], y = new int[n];
			for (int i = 0; i < n; i++) {
				double[] p = project(geometry.getVertex(i));
				x[i] = (int) Math.round(getWidth() / 2 + scale * (p[0] - (box[0] + box[2]) / 2));
				y[i] = (int) Math.round(getHeight() / 2 - scale * (p[1] - (box[1] + box[3]) / 2));
				g.fillRect(x[i] - 1, y[i] - 1, 3, 3);
			}
			if (geometry instanceof PgPolygonSet)
				for (int k = 0; k < ((PgPolygonSet) geometry).getNumPolygons(); k++) {
					PiVector polygon = ((PgPolygonSet) geometry).getPolygon(k);
					for (int j = 1; j < polygon.getSize(); j++)
						g.drawLine(x[polygon.getEntry(j - 1)], y[polygon.getEntry(j - 1)], x[polygon.getEntry(j)], y[polygon.getEntry(j)]);
				}
		}
	}// paint

}// PvDisplay
