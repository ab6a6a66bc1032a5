/*
 * Stand-in for JavaView: vertices joined by polygons, drawn as their edges.
 */
package jv.geom;

import java.awt.Color;
import java.util.Arrays;

import jv.vecmath.PiVector;

public class PgPolygonSet extends PgPointSet {

	private PiVector[] polygons = new PiVector[0];

	public PgPolygonSet(int dimOfVertices) {
		super(dimOfVertices);
	}// constructor

	public void setName(String name) {
	}// setName

	public int getNumPolygons() {
		return polygons.length;
	}// getNumPolygons

	public void setNumPolygons(int numPolygons) {
		polygons = Arrays.copyOf(polygons, numPolygons);
	}// setNumPolygons

	public PiVector getPolygon(int index) {
		return polygons[index];
	}// getPolygon

	public void setPolygon(int index, PiVector polygon) {
		polygons[index] = polygon;
	}// setPolygon

	public void setGlobalPolygonColor(Color color) {
		this.color = color;
	}// setGlobalPolygonColor

	public void setPolygonSize(int index, double size) {
	}// setPolygonSize

	public void showPolygonSizes(boolean show) {
	}// showPolygonSizes

}// PgPolygonSet
