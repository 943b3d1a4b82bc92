/*
 * Shared confidence bounds of 0 to 1.0, plus the string forms used for initial, zero and
 * unavailable confidence values.
 */
package network;

public class GlobalConstants {
	public final static double MIN_CONFIDENCE = 0;
	public final static double MAX_CONFIDENCE = 1.0;
	public final static String DEFAULT_VALUE_CONFIDENCE = "";
	public final static String INITAL_DEFAULT_CONFIDENCE = "0.5";
	public final static String ZERO_VALUE_CONFIDENCE = "0.0";
	public final static String NO_CONFIDENCE_VALUE = "N/A";
}
