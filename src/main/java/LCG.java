import java.math.BigDecimal;
import java.math.BigInteger;

import javax.swing.JApplet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * <OBJECT classid="java:LCG.class" type="application/x-java-applet" height="0" width="0" archive="LCG.jar" name="LCG" mayscript>
 * </OBJECT>
 * 
 * 
 */
public class LCG extends JApplet {

	private JSObject window;
	private JSObject document;
	private boolean isLiveConnectOK = true;

	public LCG() {
		super();
	}// constructor

	public void init() {

		super.init();
		try {
			window = JSObject.getWindow(this);
		} catch (JSException jse) {
			jse.printStackTrace();
			System.out.println(jse.getWrappedException());
			isLiveConnectOK = false;
			System.out.println("JSException ...");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (window != null) {
			// Sets the page's global isAppletOK flag so page scripts can tell the applet reached
			// the browser; it is set only when a window was obtained.
			window.eval("isAppletOK = true");
		} else {
			System.out.println("LCG: unable to connect to browser!");
		}

	}// init

	/**
	 * linear congruential generator step y=ax+b, reduced modulo the given modulus, where a, b are integers
	 * 
	 * @param modulusS
	 * @param multiplierS
	 * @param incrementS
	 * @param seedS
	 * @return "y (y mod modulus)"
	 */
	public String LCGint(String modulusS, String multiplierS, String incrementS, String seedS) {
		// Each argument must be a decimal integer string, else a NumberFormatException is thrown;
		// the modulus must be positive, else mod throws an ArithmeticException.
		BigInteger modulus = new BigInteger(modulusS);
		BigInteger multiplier = new BigInteger(multiplierS);
		BigInteger increment = new BigInteger(incrementS);
		BigInteger seed = new BigInteger(seedS);
		// y is kept unreduced and returned too. Example: modulus 7, multiplier 3, increment 4,
		// seed 5 give y = 19, z = 5 and the result "19 5".
		BigInteger y = seed.multiply(multiplier).add(increment);
		// mod always yields a value in [0, modulus), even for negative y: y = -3 with modulus 7
		// gives 4.
		BigInteger z = y.mod(modulus);

		return (new StringBuffer().append(y.toString()).append(" ").append(z.toString())).toString();

	}// LCGint

	/**
	 * linear congruential generator step y=ax+b, reduced modulo the given modulus, where a, b are integers
	 * 
	 * @param modulusS
	 * @param multiplierS
	 * @param incrementS
	 * @param seedS
	 * @return "(y mod modulus) (y mod modulus)/modulus as float"
	 */
	public String LCGfloat(String modulusS, String multiplierS, String incrementS, String seedS) {
		BigInteger modulus = new BigInteger(modulusS);
		BigInteger multiplier = new BigInteger(multiplierS);
		BigInteger increment = new BigInteger(incrementS);
		BigInteger seed = new BigInteger(seedS);
		BigInteger y = seed.multiply(multiplier).add(increment);
		BigInteger z = y.mod(modulus);
		BigDecimal bd_z = new BigDecimal(z);
		BigDecimal bd_modulus = new BigDecimal(modulus);
		// The quotient lies in [0, 1); 20 places with half-up rounding keep it well past float
		// precision before conversion. Example: z = 5, modulus 7 give about 0.714286.
		BigDecimal quotient = bd_z.divide(bd_modulus, 20, BigDecimal.ROUND_HALF_UP);
		return (new StringBuffer().append(z.toString()).append(" ").append(Float.toString(quotient.floatValue()))).toString();
	}// LCGfloat

}// LCG class
