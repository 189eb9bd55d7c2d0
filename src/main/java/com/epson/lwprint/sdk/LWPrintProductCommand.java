package com.epson.lwprint.sdk;

/**
 * A class to define the product's command level.
 * 
 *
 */
public final class LWPrintProductCommand {
	/**
	 * The "Command Level" entries in LWPrintProductInformation use only levels 1, 3 and 4.
	 */
	public final static int ProductCommandLevel1 = 1;
	public final static int ProductCommandLevel2 = 2;
	public final static int ProductCommandLevel3 = 3;	
	public final static int ProductCommandLevel4 = 4;

	private LWPrintProductCommand() {}
}
