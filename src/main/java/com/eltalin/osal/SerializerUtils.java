/*
 * Writes primitive values to a DataOutputStream in a fixed byte layout. Integers of 16, 32 and 64
 * bits pass through swapEndian before DataOutputStream's big-endian writes, so they land least
 * significant byte first. Booleans become one byte each, or bit fields packed most significant bit
 * first, and strings become raw UTF-8. Every serialize method catches IOException and only logs it
 * at SEVERE, so a failed write never reaches the caller and may leave a partial value in the
 * stream. The unsigned writers log out-of-range input and write 0 instead, while validateInt32
 * reports a range error by throwing.
 */
package com.eltalin.osal;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerializerUtils {

    /**
     * Shared by serializeString and resolved once, when the class is initialised.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static void serializeBool(boolean bool, DataOutputStream buffer, int offset) {
        try {
            // true is written as byte 0x01 and false as 0x00.
            byte boolVal = (bool == true) ? (byte) 0x1 : (byte) 0x0;
            buffer.writeByte(boolVal);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeBoolArray(boolean[] array, int arrayLength, DataOutputStream buffer, int offset) {
        try {
            // Rounds up to whole bytes: arrayLength 10 gives 10/8 = 1 plus 1 for the remainder of
            // 2, so 2 bytes; arrayLength 0 writes nothing.
            int numberOfBytesToWrite = (arrayLength / 8) + ((0 == (arrayLength % 8)) ? 0 : 1);
            //publish bytes
            int indexBool = 0;
            for (int indexByte = 0; indexByte < numberOfBytesToWrite; indexByte++) {
                byte byteToWrite = 0;
                for (int indexBit = 0; indexBit < 8; indexBit++) {
                    // Shifting before the bit is set puts the first element of each group of eight
                    // in the most significant bit.
                    byteToWrite = (byte)(byteToWrite << 1);
                    // Positions past arrayLength keep the zeros shifted in, so [true, false, true]
                    // traces to 1, 10, 101 and then five more shifts give 0xA0.
                    if (indexBool < arrayLength) {
                        if (true == array[indexBool]) {
                            byteToWrite |= 0x01;
                        } else {
                            byteToWrite &= 0xFE;
                        }
                    }
                    // Advances even past arrayLength so the inner loop always runs eight times and
                    // the padding bits are still shifted into place.
                    indexBool++;
                }
                buffer.writeByte(byteToWrite);
            }
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeInt8(short int8, short uint8_min_value, short uint8_max_value, DataOutputStream buffer, int offset) {
        try {
            // The cast keeps only the low 8 bits, so 200 is written as 0xC8 and -1 as 0xFF.
            buffer.writeByte((byte) int8);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeUInt8(short int8, short uint8_min_value, short uint8_max_value, DataOutputStream buffer, int offset) {
        try {
            // A negative or too-large value still produces one byte (0), so the stream keeps its
            // expected length.
            if (int8 > uint8_max_value || int8 < 0) {
                Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, "serializeUInt8: invalid value" + int8);
                int8 = 0;
            }
            buffer.writeByte((byte) int8);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeByte(byte data, DataOutputStream buffer, int offset) {
        try {
            buffer.writeByte(data);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeInt16(short int16, int uint16_min_value, int uint16_max_value, DataOutputStream buffer, int offset) {
        try {
            // For 0x1234, the swap gives 0x3412 and writeShort then emits 0x34 0x12, low byte
            // first.
            int16 = swapEndian(int16);
            buffer.writeShort(int16);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeUInt16(int int16, int uint16_min_value, int uint16_max_value, DataOutputStream buffer, int offset) {
        try {
            if (int16 > uint16_max_value || int16 < 0) {
                Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, "serializeUInt16: invalid value" + int16);
                int16 = 0;
            }

            // The cast keeps the low 16 bits, so 65535 becomes (short) -1 and is written as 0xFF
            // 0xFF.
            int16 = swapEndian((short) int16);
            buffer.writeShort(int16);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeInt32(int int32, long uint32_min_value, long uint32_max_value, DataOutputStream buffer, int offset) {
        try {
            int32 = swapEndian(int32);
            buffer.writeInt(int32);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeUInt32(long int32, long uint32_min_value, long uint32_max_value, DataOutputStream buffer, int offset) {
        try {
            if (int32 > uint32_max_value || int32 < 0) {
                // This overload passes the value as a java.util.logging parameter that fills the
                // {0} placeholder.
                Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, "serializeUInt32: invalid value{0}", int32);
                int32 = 0;
            }
            // The cast keeps the low 32 bits, so 4294967295 becomes -1 and is written as four 0xFF
            // bytes.
            int32 = swapEndian((int) int32);
            buffer.writeInt((int) int32);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeUInt32(long int32, DataOutputStream buffer, int offset) {
        try {
            // Same as the overload above, but the upper bound comes from Constants instead of an
            // argument.
            if (int32 > Constants.UINT32_MAX_VALUE || int32 < 0) {
                Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, "serializeUInt32: invalid value" + int32);
                int32 = 0;
            }
            int32 = swapEndian((int) int32);
            buffer.writeInt((int) int32);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeInt64(long int64, long uint64_min_value, long uint64_max_value, DataOutputStream buffer, int offset) {
        try {
            // After the swap, writeLong emits the eight bytes least significant first.
            int64 = swapEndian(int64);
            buffer.writeLong(int64);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeFloat32(float float32, DataOutputStream buffer, int offset) {
        try {
            // writeFloat emits the IEEE 754 bits of the float unchanged, most significant byte
            // first.
            buffer.writeFloat(float32);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void serializeString(String value, DataOutputStream buffer) {
        try {
            // Only the UTF-8 bytes are written, with no length prefix or terminator, so a reader
            // must learn the length another way; a null value throws NullPointerException, which
            // is not caught here.
            buffer.write(value.getBytes(UTF8_CHARSET), 0, value.getBytes(UTF8_CHARSET).length);
        } catch (IOException ex) {
            Logger.getLogger(SerializerUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Bounds are inclusive: 3 in [0..3] passes and 4 throws. Unlike the serialize methods, this
     * one propagates the failure to the caller.
     */
    public static void validateInt32(int value, int minvalue, int maxvalue, int offset) throws SerializerException {
        if (value < minvalue || value > maxvalue) {
            throw new SerializerException("Value out of range: " + value + " not in [" + minvalue + ".." + maxvalue + "]");
        }
    }

    public static short swapEndian(short int16) {
        // Reverses byte order, e.g. 0x1234 becomes 0x3412.
        return Short.reverseBytes(int16);
    }

    public static int swapEndian(int int32) {
        // For example, 0x12345678 becomes 0x78563412.
        return Integer.reverseBytes(int32);
    }

    public static long swapEndian(long int64) {
        return Long.reverseBytes(int64);
    }
}
