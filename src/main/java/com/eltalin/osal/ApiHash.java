package com.eltalin.osal;

/**
 *  Java API Model hash
 *  <pre>
 * {@code *****
 * *** This is model dependent part, do not touch. ***
 * ***** }
 * </pre>
 */
public class ApiHash {
    /** Java API Model hash value. */
    public static final byte[] value = {
        (byte)0x5C, (byte)0x56, (byte)0x52, (byte)0xF6, (byte)0x67, (byte)0xC0, (byte)0x52, (byte)0xE8, (byte)0x39, (byte)0x62, (byte)0x18, (byte)0x01, (byte)0xCD, (byte)0xE1, (byte)0x34, (byte)0x34
    };
}
