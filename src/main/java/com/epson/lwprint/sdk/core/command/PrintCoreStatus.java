/*
 * Lists the core status codes, from 0x00 to 0x4b with gaps, and maps a code back to its constant;
 * CommandFilter.getOperationFromStatus sends the code of one of these to the native side.
 */
package com.epson.lwprint.sdk.core.command;

public enum PrintCoreStatus {
    // 印刷停止
    PrintCoreStatusIdle(0x00),
    // テープの供給中
    PrintCoreStatusFeeding(0x01),
    // 印刷中
    PrintCoreStatusPrinting(0x02),
    // データ送信中
    PrintCoreStatusDataSending(0x03),
    // テープの供給終了
    PrintCoreStatusFeedEnd(0x04),
    // 印刷終了
    PrintCoreStatusPrintEnd(0x05),
    // Pick&Print 印刷中
    PrintCoreStatusPickAndPrintPrinting(0x06),
    // デモ印刷中
    PrintCoreStatusDemoPrinting(0x10),
    // テープの供給中(F/W更新イメージ)
    PrintCoreStatusDeviceFeeding(0x11),
    // デモ印刷中(F/W更新イメージ)
    PrintCoreStatusDevicePrinting(0x12),
    // F/Wアップデート中
    PrintCoreStatusFirmwareUpdating(0x13),
    // スモールロール待ち
    PrintCoreStatusSmallRollWaiting(0x20),
    // テープ取り除き待ち
    PrintCoreStatusWaitingForTapeRemoval(0x22),
    // 彫刻中
    PrintCoreStatusEngraving(0x48),
    // 彫刻終了
    PrintcoreStatusEngravingEnd(0x49),
    // 彫刻中(テープの供給中)
    PrintCoreStatusEngravingFeed(0x4a),
    // 彫刻中(テープの供給終了)
    PrintCoreStatusEngravingFeedEnd(0x4b),
    ;

    private int intValue;

    PrintCoreStatus(int value) {
        this.intValue = value;
    }

    public int getIntValue() {
        return this.intValue;
    }

    /**
     * Scans every constant and returns the first whose code matches; unlisted codes such as 0x07
     * or 0x21 give null rather than PrintCoreStatusIdle.
     */
    public static PrintCoreStatus valueOf(int _intValue) {
        for (PrintCoreStatus s : PrintCoreStatus.values()) {
            if (s.getIntValue() == _intValue) {
                return s;
            }
        }
        return null;
    }
}
