package com.epson.lwprint.sdk.core.command;

/**
 * Tape kind codes. The Bigroll kinds sit in 0xc9–0xd5, with 0xcd–0xd1 unused; all the others lie
 * between 0x00 and 0x97, apart from Unknow at -1.
 */
public enum PrintCoreTapeKind {
    PrintCoreTapeKindNormal(0x00),
    PrintCoreTapeKindTransfer(0x01), // 転写用テープ
    PrintCoreTapeKindCable(0x10), // コードラベルテープ(5:1)
    PrintCoreTapeKindIndex(0x11), // 突出式インデックステープ(封筒ラベルテープ)
    PrintCoreTapeKindBraille(0x40), // 点字テープ
    PrintCoreTapeKindOlefin(0x50), // ラミネートテープ
    PrintCoreTapeKindThermalPaper(0x51), // 感熱紙テープ
    PrintCoreTapeKindTube(0x52), // 熱収縮チューブ
    PrintCoreTapeKindPET(0x53), // ラミネートテープ
    PrintCoreTapeKindDieCut1(0x54), // カッティングテープ
    PrintCoreTapeKindDieCut2(0x55), // カッティングテープ
    PrintCoreTapeKindDieCut3(0x56), // カッティングテープ
    PrintCoreTapeKindDieCut4(0x57), // カッティングテープ
    PrintCoreTapeKindDieCut5(0x58), // カッティングテープ
    PrintCoreTapeKindWideReserved1(0x59), // 幅広テープ用予約
    PrintCoreTapeKindWideReserved2(0x5a), // 幅広テープ用予約
    PrintCoreTapeKindWideReserved3(0x5b), // 幅広テープ用予約
    PrintCoreTapeKindWideReserved4(0x5c), // 幅広テープ用予約
    PrintCoreTapeKindWideReserved5(0x5d), // 幅広テープ用予約
    PrintCoreTapeKindWideReserved6(0x5e), // 幅広テープ用予約
    PrintCoreTapeKindWideReserved7(0x5f), // 幅広テープ用予約
    /**
     * Follows the reserved wide-tape codes 0x59–0x5f.
     */
    PrintCoreTapeKindDieCutCircle(0x60), // 円形
    PrintCoreTapeKindDieCutEllipse(0x61), // 楕円形
    PrintCoreTapeKindDieCutRoundedCorners(0x62), // 角丸長方形
    PrintCoreTapeKindDieCutReserved1(0x63), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved2(0x64), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved3(0x65), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved4(0x66), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved5(0x67), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved6(0x68), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved7(0x69), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved8(0x6a), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved9(0x6b), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved10(0x6c), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved11(0x6d), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved12(0x6e), // カッティングテープ用予約
    PrintCoreTapeKindDieCutReserved13(0x6f), // カッティングテープ用予約
    PrintCoreTapeKindHST(0x70), // 熱収縮チューブ
    /**
     * Declared out of numeric order (0x80 before 0x72). Order only affects lookups for repeated
     * codes, and 0x80 is not repeated.
     */
    PrintCoreTapeKindVinyl(0x80), // 粘着付きビニールテープ
    PrintCoreTapeKindCleaning(0x72), // プリンタ動作確認用フィードテープ
    PrintCoreTapeKindEquipmentManagement(0x91), // 貼付けラベルテープ
    PrintCoreTapeKindRibbon(0x92), // カッティングインクリボン
    PrintCoreTapeKindMagnet(0x93), // マグネット
    PrintCoreTapeKindLuminousLight(0x94), // 蓄光テープ
    PrintCoreTapeKindHighQualityPaper(0x95), // 高品質紙テープ
    PrintCoreTapeKindIron(0x96), // 手芸用カットシート
    PrintCoreTapeKindBigrollDieCut(0x97), // Bigroll カッティング

    PrintCoreTapeKindBrPET(0xc9), // Bigroll ラミネートテープ
    PrintCoreTapeKindBrVinyl(0xca), // Bigroll ビニールテープ
    PrintCoreTapeKindBrHST(0xcb), // Bigroll 熱収縮チューブ
    PrintCoreTapeKindBrSelfLam(0xcc), // Bigroll セルフラミネーション
    PrintCoreTapeKindBrDieCutSelfLam1(0xd2), //Bigroll カットセルフラミネーション テープ
    PrintCoreTapeKindBrDieCutSelfLam2(0xd3),
    PrintCoreTapeKindBrDieCutSelfLam3(0xd4),
    PrintCoreTapeKindBrDieCutSelfLam4(0xd5),
    // 不明なテープ
    PrintCoreTapeKindUnknow(-1),
    ;

    private int intValue;

    PrintCoreTapeKind(int value) {
        intValue = value;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * Returns the first constant in declaration order whose code matches. -1 gives
     * PrintCoreTapeKindUnknow, but any other code that is not listed, such as 0x71, gives null
     * rather than Unknow.
     */
    public static PrintCoreTapeKind valueOf(int _intValue) {
        for (PrintCoreTapeKind t : PrintCoreTapeKind.values()) {
            if (t.getIntValue() == _intValue) {
                return t;
            }
        }
        return null;
    }

}
