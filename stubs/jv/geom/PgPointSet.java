/*
 * Stand-in for JavaView: a set of vertices drawn in one colour. Sizes and flags that
 * only change the look are ignored.
 */
package jv.geom;

import java.awt.Color;
import java.awt.Component;
import java.util.List;
import java.util.Vector;

import jv.vecmath.PdVector;

public class PgPointSet {

	protected final int dimOfVertices;
	protected final List<PdVector> vertices = new Vector<PdVector>();
	protected Color color = Color.BLACK;
	protected double transparency;
	/** the displays that show this geometry, kept by them */
	public final List<Component> displays = new Vector<Component>();

	public PgPointSet(int dimOfVertices) {
		this.dimOfVertices = dimOfVertices;
	}// constructor

	public int getNumVertices() {
		return vertices.size();
	}// getNumVertices

	public void setNumVertices(int numVertices) {
		while (vertices.size() < numVertices)
			vertices.add(new PdVector(new double[dimOfVertices]));
	}// setNumVertices

	public PdVector getVertex(int index) {
		return vertices.get(index);
	}// getVertex

	public void setVertex(int index, double x, double y, double z) {
		vertices.set(index, new PdVector(x, y, z));
	}// setVertex

	public void addVertex(PdVector vertex) {
		vertices.add(vertex);
	}// addVertex

	public Color getColor() {
		return color;
	}// getColor

	public void setGlobalVertexColor(Color color) {
		this.color = color;
	}// setGlobalVertexColor

	public double getTransparency() {
		return transparency;
	}// getTransparency

	public void setTransparency(double transparency) {
		this.transparency = transparency;
	}// setTransparency

	public void showTransparency(boolean show) {
	}// showTransparency

	public void showVertices(boolean show) {
	}// showVertices

	public void setGlobalVertexSize(double size) {
	}// setGlobalVertexSize

	public void showVertexSizes(boolean show) {
	}// showVertexSizes

	/** redraws the displays that show this geometry */
	public void update(Object event) {
		for (Component display : displays)
			display.repaint();
	}// update

}// PgPointSet
