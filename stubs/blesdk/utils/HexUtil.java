// Stand-in for the 360-camera SDK's hex helper (a device SDK no registry serves): DeviceBonder writes a command given
// as hex text, such as "03170101", as the bytes it spells.
package blesdk.utils;

public class HexUtil {
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
