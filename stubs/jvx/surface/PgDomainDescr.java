/*
 * Stand-in for JavaView: the rectangle of parameters (u, v) of a surface and its grid.
 */
package jvx.surface;

public class PgDomainDescr {

	double uMin, vMin, uMax, vMax;
	int uDiscr, vDiscr;

	public PgDomainDescr(int dim) {
	}// constructor

	public void setName(String name) {
	}// setName

	public void setMaxSize(double uMin, double vMin, double uMax, double vMax) {
	}// setMaxSize

	public void setSize(double uMin, double vMin, double uMax, double vMax) {
		this.uMin = uMin;
		this.vMin = vMin;
		this.uMax = uMax;
		this.vMax = vMax;
	}// setSize

	/** the number of grid steps in u and in v */
	public void setDiscr(int uDiscr, int vDiscr) {
		this.uDiscr = uDiscr;
		this.vDiscr = vDiscr;
	}// setDiscr

	public void init() {
	}// init

}// PgDomainDescr
