/*
 * Holds a table of printer capabilities for each model and a lookup for the printable tape size.
 * The constructor fills _information with one string-valued map per model name, each keyed by the
 * LWPrintProduct key constants. getInformation and getStatusLengthForModel read that table back
 * and return null or 0 for an unknown name. getPrintableSize needs no instance: it finds the
 * resolution's column in SizeIndexTable and reads the tape kind's row of PrintableSizeTable. All
 * capability values, numbers and YES/NO flags alike, are stored as strings, so readers must parse
 * them.
 */
package com.epson.lwprint.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is a database class that retains printer resolutions, tape types supported by the printer, print data capability, etc
 *
 */
public class LWPrintProductInformation {
    static final public String COPYRIGHT = "Copyright(C) Acme Label Co. 2013-2019. All rights reserved.";
    static final public String LWPrintProductVersionString = "1.6.0";

    /**
     * Status lengths stored per model under LWPrintProductStatusLength. Each model entry uses one
     * of these three.
     */
    static final public int FIRST_GENERATION_LENGTH = 8;
    static final public int WAFFLE_STATUS_LENGTH = 20;
    static final public int MACRON_STATUS_LENGTH = 78;
    /**
     * Gives the column order of PrintableSizeTable. A resolution matches only when it equals one
     * of these four values; any other value makes getPrintableSize return 0.
     */
    static final private int[] SizeIndexTable = {180, 270, 360, 300};// 180dpi, 270dpi, 360dpi, 300dpi
    /**
     * This key and the seven below are the keys of each model map. Every entry the constructor
     * builds sets all eight of them.
     */
    static final public String LWPrintProductResolution = "Resolution";
    static final public String LWPrintProductStatusLength = "Status Length";
    static final public String LWPrintProductHalfcut = "Halfcut";
    static final public String LWPrintProductLowSpeed = "LowSpeed";
    static final public String LWPrintProductCommandLevel = "Command Level";
    static final public String LWPrintProductResumeJob = "Resume Job";
    static final public String LWPrintProductModelNumber = "Model Number";
    static final public String LWPrintProductKindOfTape = "Kind of Tape";
    static final public int NOTICE_8BIT_MODEL_LENGTH = 24;

    static final public int DIE_CUT_AREA = 592;
    // Rows are indexed by tape kind, columns follow SizeIndexTable.
    static final private int[][] PrintableSizeTable = {
    {0, 0, 0, 0},
    {22, 33, 44, 36},
    {36, 54, 72, 60},
    {54, 81, 108, 90},
    {72, 108, 144, 120},
    {108, 162, 216, 180},
    {128, 192, 288, 238},
    {192, 288, 384, 361},
    {0, 0, 0, 0},
    {0, 0, 0, 0},
    {297, 446, 595, 496},
    {652, 979, 1305, 1088},
    {339, 509, 679, 566}
    };
    /**
     * Maps each model name to its capability map. The values are declared as Object, so
     * getInformation casts them back to Map<String, String>.
     */
    Map<String, Object> _information = new HashMap<String, Object>();

    /**
     * Constructor
     */
    public LWPrintProductInformation() {
        // A fresh map is made for each model before its puts. Each put into _information stores
        // the current reference, so reusing this variable does not overwrite earlier entries.
        Map<String, String> information;
        information = new HashMap<String, String>();
        // The resolution is dpi text matching a SizeIndexTable value, such as "360" here or "180"
        // in the next entry.
        information.put(LWPrintProductResolution, "360");
        information.put(LWPrintProductStatusLength, String.valueOf(WAFFLE_STATUS_LENGTH));
        information.put(LWPrintProductHalfcut, "YES");
        information.put(LWPrintProductLowSpeed, "YES");
        information.put(LWPrintProductCommandLevel, "3");
        information.put(LWPrintProductResumeJob, "YES");
        // The model number text equals the matching LWPrintModelNumber constant, for example
        // "1000" and ModelNumberLW1000P.
        information.put(LWPrintProductModelNumber, "1000");
        // A comma-separated list of tape kind numbers. Every kind listed in these entries is a row
        // of PrintableSizeTable with nonzero sizes.
        information.put(LWPrintProductKindOfTape, "2,3,4,5,6,7");
        _information.put("LW-1000P", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "180");
        information.put(LWPrintProductStatusLength, String.valueOf(FIRST_GENERATION_LENGTH));
        information.put(LWPrintProductHalfcut, "NO");
        information.put(LWPrintProductLowSpeed, "NO");
        information.put(LWPrintProductCommandLevel, "1");
        information.put(LWPrintProductResumeJob, "NO");
        information.put(LWPrintProductModelNumber, "1001");
        information.put(LWPrintProductKindOfTape, "2,3,4,5,6");
        _information.put("LW-600P", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "360");
        information.put(LWPrintProductStatusLength, String.valueOf(WAFFLE_STATUS_LENGTH));
        information.put(LWPrintProductHalfcut, "YES");
        information.put(LWPrintProductLowSpeed, "YES");
        information.put(LWPrintProductCommandLevel, "3");
        information.put(LWPrintProductResumeJob, "YES");
        information.put(LWPrintProductModelNumber, "1100");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6,7");
        _information.put("OK1000P", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "180");
        information.put(LWPrintProductStatusLength, String.valueOf(FIRST_GENERATION_LENGTH));
        information.put(LWPrintProductHalfcut, "NO");
        information.put(LWPrintProductLowSpeed, "NO");
        information.put(LWPrintProductCommandLevel, "1");
        information.put(LWPrintProductResumeJob, "NO");
        information.put(LWPrintProductModelNumber, "1101");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6");
        _information.put("OK600P", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "360");
        information.put(LWPrintProductStatusLength, String.valueOf(WAFFLE_STATUS_LENGTH));
        information.put(LWPrintProductHalfcut, "YES");
        information.put(LWPrintProductLowSpeed, "YES");
        information.put(LWPrintProductCommandLevel, "3");
        information.put(LWPrintProductResumeJob, "YES");
        information.put(LWPrintProductModelNumber, "1200");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6,7");
        _information.put("LW-PX800", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "180");
        information.put(LWPrintProductStatusLength, String.valueOf(FIRST_GENERATION_LENGTH));
        information.put(LWPrintProductHalfcut, "NO");
        information.put(LWPrintProductLowSpeed, "NO");
        information.put(LWPrintProductCommandLevel, "1");
        information.put(LWPrintProductResumeJob, "NO");
        information.put(LWPrintProductModelNumber, "1201");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6");
        _information.put("LW-PX400", information);
        
        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "180");
        information.put(LWPrintProductStatusLength, String.valueOf(FIRST_GENERATION_LENGTH));
        information.put(LWPrintProductHalfcut, "NO");
        information.put(LWPrintProductLowSpeed, "NO");
        information.put(LWPrintProductCommandLevel, "1");
        information.put(LWPrintProductResumeJob, "NO");
        information.put(LWPrintProductModelNumber, "1300");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5");
        _information.put("LW-C410", information);
        
        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "180");
        information.put(LWPrintProductStatusLength, String.valueOf(FIRST_GENERATION_LENGTH));
        information.put(LWPrintProductHalfcut, "NO");
        information.put(LWPrintProductLowSpeed, "NO");
        information.put(LWPrintProductCommandLevel, "1");
        information.put(LWPrintProductResumeJob, "NO");
        information.put(LWPrintProductModelNumber, "1400");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6");
        _information.put("LW-Z710", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "180");
        information.put(LWPrintProductStatusLength, String.valueOf(FIRST_GENERATION_LENGTH));
        information.put(LWPrintProductHalfcut, "NO");
        information.put(LWPrintProductLowSpeed, "NO");
        information.put(LWPrintProductCommandLevel, "1");
        information.put(LWPrintProductResumeJob, "NO");
        information.put(LWPrintProductModelNumber, "10000");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6");
        _information.put("MP100", information);

        // This entry and the next are the only ones with 300 dpi, MACRON_STATUS_LENGTH, command
        // level 4 and tape kind 12.
        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "300");
        information.put(LWPrintProductStatusLength, String.valueOf(MACRON_STATUS_LENGTH));
        information.put(LWPrintProductHalfcut, "YES");
        information.put(LWPrintProductLowSpeed, "YES");
        information.put(LWPrintProductCommandLevel, "4");
        information.put(LWPrintProductResumeJob, "YES");
        information.put(LWPrintProductModelNumber, "1501");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6,7,12");
        _information.put("LW-Z5010", information);

        information = new HashMap<String, String>();
        information.put(LWPrintProductResolution, "300");
        information.put(LWPrintProductStatusLength, String.valueOf(MACRON_STATUS_LENGTH));
        information.put(LWPrintProductHalfcut, "YES");
        information.put(LWPrintProductLowSpeed, "YES");
        information.put(LWPrintProductCommandLevel, "4");
        information.put(LWPrintProductResumeJob, "YES");
        information.put(LWPrintProductModelNumber, "1500");
        information.put(LWPrintProductKindOfTape, "1,2,3,4,5,6,7,12");
        _information.put("LW-Z5000", information);
        
        return;
    }

    /**
     * Get the tape length that can be printed on
     *
     * @param kindOfTape
     *            The type of tapes
     * @param resolution
     *            The resolution of the tape
     * @param modelNumber
     *            The model number
     * @return The tape length that can be printed on
     */
    public static float getPrintableSize(int kindOfTape, int resolution, int modelNumber) {
        // 0 is the result when the resolution has no column in SizeIndexTable.
        float printableSize = 0.0f;
        int index = 0;
        // This check runs before any table lookup. So ModelNumberLWC410 with tape kind 5 gives 96
        // at any resolution, even one missing from SizeIndexTable.
        if (modelNumber == LWPrintModelNumber.ModelNumberLWC410 &&
            kindOfTape == 5) {
            return 96.0f;
        }
        // Out-of-range kinds fall back to row 0, whose sizes are all 0. So kind 13 or -1 at 360
        // dpi returns 0 instead of throwing.
        if ((kindOfTape < 0) || (PrintableSizeTable.length <= kindOfTape)) {
            kindOfTape = 0;
        }
        // Linear search for the resolution's column. If nothing matches, index ends equal to
        // SizeIndexTable.length.
        for (index = 0; index < SizeIndexTable.length; index++) {
            if (SizeIndexTable[index] == resolution) {
                break;
            }
        }
        if (index == SizeIndexTable.length) {
            return printableSize;
        }
        // Example: kind 4 at 300 dpi finds column 3 and returns 120.0, and kind 12 at 180 dpi
        // returns 339.0.
        printableSize = PrintableSizeTable[kindOfTape][index];
        return printableSize;
    }

    // LWPrintProductVersionString
    public static final String getVersion() {
        // Returns LWPrintProductVersionString unchanged.
        return LWPrintProductVersionString;
    }

    /**
     * Get the model names of printers supported over Bonjour
     *
     * @return Model names of printers supported over Bonjour
     */
    public String[] getBonjourSupportModels() {
        // A new array is built on each call. Some names are wrapped in parentheses with an extra
        // prefix, so not every entry equals a key of _information.
        return new String[]{"(EPSON LW-1000P)",
                            "LW-600P",
                            "(EPSON OK1000P)",
                            "OK600P",
                            "(EPSON LW-PX800)",
                            "LW-PX400",
                            "LW-C410",
                            "LW-Z710",
                            "MP100",
                            "(EPSON LW-Z5000)",
                            "(EPSON LW-Z5010)",
        };
    }

    /**
     * Get the printer information
     *
     * @param productName
     *            The printer model name
     * @return The printer information represented by Map
     */
    public Map<String, String> getInformation(String productName) {
        // Returns null for a name with no entry. The returned map is the stored instance, so a
        // caller's changes to it alter later lookups.
        Map<String, String> information = (Map<String, String>) _information.get(productName);
        return information;
    }

    /**
     * Get the status length of printer
     *
     * @param productName
     *            The printer model name
     * @return The status length of printer
     */
    public int getStatusLengthForModel(String productName) {
        Map<String, String> information = getInformation(productName);
        if (null != information) {
            String string = (String) information.get(LWPrintProductStatusLength);
            if (null != string) {
                // A parse failure is swallowed and falls through to 0. So 0 covers an unknown
                // model, a missing key and non-numeric text alike.
                try {
                    int n = Integer.parseInt(string);
                    return n;
                } catch (NumberFormatException e) {
                }
            }
        }
        return 0;
    }

    /**
     * Get all printers which are supported by SDK
     *
     * @return All supported model names of SDK
     */
    public Map<String, String> getSupportModels() {
        // A new map is built on each call, with each model name mapped to itself. It holds the
        // same eleven names as the constructor's table.
        Map<String, String> supportModels = new HashMap<String, String>();

        supportModels.put("LW-1000P", "LW-1000P");
        supportModels.put("LW-600P", "LW-600P");
        supportModels.put("OK1000P", "OK1000P");
        supportModels.put("OK600P", "OK600P");
        supportModels.put("LW-PX800", "LW-PX800");
        supportModels.put("LW-PX400", "LW-PX400");
        supportModels.put("LW-C410", "LW-C410");
        supportModels.put("LW-Z710", "LW-Z710");
        supportModels.put("MP100", "MP100");
        supportModels.put("LW-Z5010", "LW-Z5010");
        supportModels.put("LW-Z5000", "LW-Z5000");
        
        return supportModels;
    }

}
