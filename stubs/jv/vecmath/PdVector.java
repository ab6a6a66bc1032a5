/*
 * Stand-in for JavaView: a vector of doubles.
 */
package jv.vecmath;

public class PdVector {

	private final double[] entries;

	public PdVector(double... entries) {
		this.entries = entries;
	}// constructor

	public double getEntry(int index) {
		return entries[index];
	}// getEntry

}// PdVector
