package com.selviLix.android.ble;

/**
 * Byte and hex helpers for the charger's BLE packets.
 */
public class Utils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Hex digits without separators, two per byte, e.g. {0x00, 0x1F} gives "001F".
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Readable form for logs: each byte as two hex digits, separated by spaces.
     */
    public static String ByteArraytoHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Each byte as one ASCII character.
     */
    public static String byteToASCII(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            builder.append((char) (b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Two hex digits per byte, e.g. "001F" gives {0x00, 0x1F}.
     */
    public static byte[] hexStringToByteArray(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length - 1; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * The time given in milliseconds, as whole seconds since the epoch in four big-endian bytes,
     * the way the other commands send times.
     */
    public static byte[] constructSetEpochTimeByteArray(long timeInMillis) {
        return hexStringToByteArray(String.format("%08x", (timeInMillis / 1000) & 0xFFFFFFFFL));
    }
}
