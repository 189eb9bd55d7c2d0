/*
 * Integer model numbers for the supported printer models. LWPrintProductInformation stores the
 * same values as text under its model-number key, and getPrintableSize compares against
 * ModelNumberLWC410. The private constructor blocks instances.
 */
package com.epson.lwprint.sdk;

/**
 * The class to define the models' model number.
 * 
 *
 */
public final class LWPrintModelNumber {
	public final static int ModelNumberLW1000P  = 1000;
	public final static int ModelNumberLW600P   = 1001;
	
	public final static int ModelNumberOK1000P  = 1100;
	public final static int ModelNumberOK600P   = 1101;
	
	public final static int ModelNumberLWPX800 = 1200;
	public final static int ModelNumberLWPX400 = 1201;

	public final static int ModelNumberLWC410   = 1300;
	public final static int ModelNumberLWZ710   = 1400;
	public final static int ModelNumberMP100    = 10000;
	public final static int PrintCoreModelNumberLWZ5000  = 1500;
	public final static int PrintCoreModelNumberLWZ5010  = 1501;

	private LWPrintModelNumber() {}
}
