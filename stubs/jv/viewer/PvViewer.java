/*
 * Stand-in for JavaView: the viewer of an applet, which the stand-in displays do not need.
 */
package jv.viewer;

import java.applet.Applet;
import java.awt.Frame;

public class PvViewer {

	public PvViewer(Applet applet, Frame frame) {
	}// constructor

}// PvViewer
