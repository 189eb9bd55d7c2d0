/*
 * Integer codes for kinds of tape cartridge, held as constants in a class that cannot be
 * instantiated. Unknown is -1, and the other codes sit in separate ranges such as 0x10–0x11,
 * 0x50–0x70, 0x90–0x97 and 0xC9–0xD5, so they are not contiguous. All constants are public except
 * Tube, which has package access.
 */
package com.epson.lwprint.sdk;

public final class LWPrintTapeKind {

    /**
     * The private constructor blocks instances; the codes are read only as static fields.
     */
    private LWPrintTapeKind() {
    }

    public static final int Unknown = -1;
    public static final int Normal = 0;
    public static final int Transfer = 1;
    public static final int Cable = 0x10;
    public static final int Index = 0x11;
    public static final int Braille = 0x40;
    public static final int Vinyl = 0x80;
    public static final int Olefin = 0x50;
    public static final int ThermalPaper = 0x51;
    /**
     * Tube has no public modifier, so only code in this package can name it even though its code
     * sits between public ones.
     */
    static final int Tube = 0x52;

    public static final int PET = 0x53;
    public static final int DieCut1 = 0x54;
    public static final int DieCut2 = 0x55;
    public static final int DieCut3 = 0x56;
    public static final int DieCut4 = 0x57;
    public static final int DieCut5 = 0x58;
    /**
     * WideReserved1–7 fill 0x59–0x5F and DieCutReserved1–13 fill 0x63–0x6F, so every code from
     * 0x50 through 0x70 is taken.
     */
    public static final int WideReserved1 = 0x59;
    public static final int WideReserved2 = 0x5A;
    public static final int WideReserved3 = 0x5B;
    public static final int WideReserved4 = 0x5C;
    public static final int WideReserved5 = 0x5D;
    public static final int WideReserved6 = 0x5E;
    public static final int WideReserved7 = 0x5F;
    public static final int DieCutCircle = 0x60;
    public static final int DieCutEllipse = 0x61;
    public static final int DieCutRoundedCorners = 0x62;
    public static final int DieCutReserved1 = 0x63;
    public static final int DieCutReserved2 = 0x64;
    public static final int DieCutReserved3 = 0x65;
    public static final int DieCutReserved4 = 0x66;
    public static final int DieCutReserved5 = 0x67;
    public static final int DieCutReserved6 = 0x68;
    public static final int DieCutReserved7 = 0x69;
    public static final int DieCutReserved8 = 0x6A;
    public static final int DieCutReserved9 = 0x6B;
    public static final int DieCutReserved10 = 0x6C;
    public static final int DieCutReserved11 = 0x6D;
    public static final int DieCutReserved12 = 0x6E;
    public static final int DieCutReserved13 = 0x6F;
    public static final int HST = 0x70;
    public static final int BrPET = 0xC9;
    public static final int BrVinyl = 0xCA;
    public static final int BrHST = 0xCB;
    public static final int BrSelfLam = 0xCC;
    public static final int BrDieCutSelfLam1 = 0xD2;
    public static final int BrDieCutSelfLam2 = 0xD3;
    public static final int BrDieCutSelfLam3 = 0xD4;
    public static final int BrDieCutSelfLam4 = 0xD5;
    public static final int Cleaning = 0x90;
    public static final int EquipmentManagement = 0x91;
    public static final int Ribbon = 0x92;
    public static final int Magnet = 0x93;
    /**
     * These three are written in decimal: 148, 149 and 150 equal 0x94, 0x95 and 0x96, so the run
     * from Cleaning (0x90) to BigrollDieCut (0x97) has no gaps.
     */
    public static final int LuminousLight = 148;
    public static final int HighQualityPaper = 149;
    public static final int Iron = 150;
    public static final int BigrollDieCut = 0x97;

}
