/*
 * Stand-in for JavaView: the camera of a display.
 */
package jv.project;

public interface PvCameraIf {

	void setFieldOfView(double fieldOfView);

	/** redraws what the camera shows */
	void update(Object event);

}// PvCameraIf
