import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

/**
 ** 
 ** PLAYSOUND APPLET
 ** 
 ***/

// PLAYSOUND CLASS ///////////////////////////////////////////////////////////
public class PlaySound extends Applet {

	private static final long serialVersionUID = 200909100926L;

	// Instance variables:
	/** the 1st sound file-name as a String */
	protected String sound1FileName;
	/** the 2nd sound file-name as a String */
	protected String sound2FileName;
	/** the 3rd sound file-name as a String */
	protected String sound3FileName;

	/** the 1st sound as a URL */
	protected URL sound1Sound;
	/** the 2nd sound as a URL */
	protected URL sound2Sound;
	/** the 3rd sound as a URL */
	protected URL sound3Sound;

	/** the 1st sound as an AudioClip (audio data) */
	protected AudioClip sound1SoundData = null;
	/** the 2nd sound as an AudioClip (audio data) */
	protected AudioClip sound2SoundData = null;
	/** the 3rd sound as an AudioClip (audio data) */
	protected AudioClip sound3SoundData = null;

	@Override
	public void init() {

		// Each parameter names a sound file resolved against the applet's code base; the three
		// sounds load independently, so one bad name does not stop the others.
		this.sound1FileName = this.getParameter("sound1FileName");
		this.sound2FileName = this.getParameter("sound2FileName");
		this.sound3FileName = this.getParameter("sound3FileName");

		
		try {
			this.sound1Sound = new URL(this.getCodeBase(), this.sound1FileName);
		} catch (MalformedURLException me) {
			// A malformed name leaves the URL null, so this clip is never loaded and playSound1
			// does nothing.
			this.sound1Sound = null;
		} // catch
		
		// check if sound1 is present ...
		if (this.sound1Sound != null && this.sound1SoundData == null) {
			// A clip already loaded is kept, so running init again does not fetch it a second
			// time.
			this.sound1SoundData = getAudioClip(this.sound1Sound);
		}

		
		try {
			this.sound2Sound = new URL(this.getCodeBase(), this.sound2FileName);
		} catch (MalformedURLException me) {
			this.sound2Sound = null;
		} // catch
		
		// check if sound2 is present ...
		if (this.sound2Sound != null && this.sound2SoundData == null) {
			this.sound2SoundData = getAudioClip(this.sound2Sound);
		}
		
		
		
		try {
			this.sound3Sound = new URL(this.getCodeBase(), this.sound3FileName);
		} catch (MalformedURLException me) {
			this.sound3Sound = null;
		} // catch
		
				// check if sound3 is present ...
				if (this.sound3Sound != null && this.sound3SoundData == null) {
					this.sound3SoundData = getAudioClip(this.sound3Sound);
				}

	}// init

	/***********************************************************************************************************************************************************************************************************
	 * METHODS:
	 ***********************************************************************************************************************************************************************************************************/

	// playSound1
	public void playSound1() {
		// With no loaded clip this is a no-op; otherwise each call restarts the clip from the
		// beginning.
		if (this.sound1SoundData != null) {
			this.sound1SoundData.play();
		}
	}// playSound1

	// playSound2
	public void playSound2() {
		if (this.sound2SoundData != null) {
			this.sound2SoundData.play();
		}
	}// playSound2
	
	
	// playSound3
		public void playSound3() {
			if (this.sound3SoundData != null) {
				this.sound3SoundData.play();
			}
		}// playSound3

}// PlaySound applet
///////////////////////////////////////////////////////////////////////////////////////////////////////////
