/*
 * String constants used as keys for print parameters such as copies, density, cutting, speed, tape
 * kind and tape width. Each value is its field name prefixed with "ParameterKey", for example
 * Copies is "ParameterKeyCopies". The private constructor blocks instances, so the class serves
 * only as a holder for these keys.
 */
package com.epson.lwprint.sdk;

public final class LWPrintParameterKey {
	public final static String Copies                      = "ParameterKeyCopies";
	public final static String Density                     = "ParameterKeyDensity";
	public final static String HalfCut                     = "ParameterKeyHalfCut";
	public final static String HalfCutContinuous           = "ParameterKeyHalfCutContinuous";
	public final static String OtherUsingWaitingRequired   = "ParameterKeyOtherUsingWaitingRequired";
	public final static String PriorityPrintSetting        = "ParameterKeyPriorityPrintSetting";
	public final static String PrintSpeed                  = "ParameterKeyPrintSpeed";
	public final static String TapeCut                     = "ParameterKeyTapeCut";
	public final static String TapeKind                    = "ParameterKeyTapeKind";
	public final static String TapeWidth                   = "ParameterKeyTapeWidth";
	public final static String TapeWidthConfirmationRequired = "ParameterKeyTapeWidthConfirmationRequired";
	
	private LWPrintParameterKey() {}
}
