/*
 * Stand-in for JavaView: a surface given by a function f(u, v) over a domain, computed
 * as the function's values on the domain's grid.
 */
package jvx.surface;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgPointSet;
import jv.vecmath.PdVector;

public class PgParmSurface extends PgPointSet {

	private PgDomainDescr domain;
	private PuFunction function;

	public PgParmSurface(int dimOfVertices) {
		super(dimOfVertices);
	}// constructor

	public void setDomainDescr(PgDomainDescr domain) {
		this.domain = domain;
	}// setDomainDescr

	public void setFunctionExpr(PuFunction function) {
		this.function = function;
	}// setFunctionExpr

	/** sets the vertices to f(u, v) at the points of the domain's grid */
	public void compute() {
		vertices.clear();
		for (int i = 0; i <= domain.uDiscr; i++) {
			double u = domain.uMin + i * (domain.uMax - domain.uMin) / domain.uDiscr;
			for (int j = 0; j <= domain.vDiscr; j++) {
				double v = domain.vMin + j * (domain.vMax - domain.vMin) / domain.vDiscr;
				double[] f = new double[dimOfVertices];
				for (int k = 0; k < dimOfVertices; k++)
					f[k] = function.eval(k, u, v);
				vertices.add(new PdVector(f));
			}
		}
	}// compute

	public void setGlobalElementColor(Color color) {
		this.color = color;
	}// setGlobalElementColor

	public void showEdges(boolean show) {
	}// showEdges

}// PgParmSurface
