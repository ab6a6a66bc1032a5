/*
 * Stand-in for JavaView: a vector of integers, such as the vertex indices of a polygon.
 */
package jv.vecmath;

public class PiVector {

	private final int[] entries;

	public PiVector(int size) {
		entries = new int[size];
	}// constructor

	public int getSize() {
		return entries.length;
	}// getSize

	public int getEntry(int index) {
		return entries[index];
	}// getEntry

	public void setEntry(int index, int value) {
		entries[index] = value;
	}// setEntry

}// PiVector
