// Stand-in for the Epson LW-Print SDK's form-data helpers (declared nowhere in the tree): the calls the formdata
// classes make.
package com.epson.lwprint.sdk.formdata;

public class Utils {
    public static <T extends Enum<T>> T getEnumValue(Class<T> type, String name) {
        if (name == null) return null;
        for (T value : type.getEnumConstants()) if (value.name().equals(name)) return value;
        return null;
    }

}
