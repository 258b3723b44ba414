/*
 * Checks the bytes SerializerUtils writes by running each test's writes against a DataOutputStream
 * over a byte buffer and comparing the result as upper-case hex. The expected layout matches the
 * one ParserUtilsTest reads, so the two test classes together fix both directions of the wire
 * format. Out-of-range unsigned values, padded bool arrays and range validation get tests of their
 * own.
 */
package com.eltalin.osal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class SerializerUtilsTest {

    /**
     * Declares throws Exception, so the lambdas passed to written may throw checked exceptions.
     */
    private interface Writer {
        void write(DataOutputStream out) throws Exception;
    }

    private static String written(Writer writer) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        writer.write(new DataOutputStream(bytes));
        return HexFormat.of().withUpperCase().formatHex(bytes.toByteArray());
    }

    @Test
    void writesEachTypeInWireLayout() throws Exception {
        String hex = written(out -> {
            SerializerUtils.serializeBool(true, out, 0);
            SerializerUtils.serializeBoolArray(new boolean[] {true, false, true}, 3, out, 0);
            SerializerUtils.serializeInt8((short) -2, Constants.INT8_MIN_VALUE, Constants.INT8_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt8((short) 200, Constants.UINT8_MIN_VALUE, Constants.UINT8_MAX_VALUE, out, 0);
            SerializerUtils.serializeByte((byte) 0x7F, out, 0);
            SerializerUtils.serializeInt16((short) 0x1234, Constants.INT16_MIN_VALUE, Constants.INT16_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt16(0xFFFE, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, out, 0);
            SerializerUtils.serializeInt32(0x12345678, Constants.INT32_MIN_VALUE, Constants.INT32_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt32(0xFFFFFFFEL, Constants.UINT32_MIN_VALUE, Constants.UINT32_MAX_VALUE, out, 0);
            // The overload without bounds writes the same four little-endian bytes, here 01000000.
            SerializerUtils.serializeUInt32(1L, out, 0);
            SerializerUtils.serializeInt64(0x0102030405060708L, Constants.INT64_MIN_VALUE, Constants.INT64_MAX_VALUE, out, 0);
            SerializerUtils.serializeFloat32(1.0f, out, 0);
            // serializeString writes only the UTF-8 bytes, 68C3A9, with no length before them, so
            // a caller writes any length itself.
            SerializerUtils.serializeString("h\u00e9", out);
        });
        assertEquals("01" + "A0" + "FE" + "C8" + "7F" + "3412" + "FEFF" + "78563412" + "FEFFFFFF" + "01000000"
                + "0807060504030201" + "3F800000" + "68C3A9", hex);
    }

    @Test
    void unsignedValueOutOfRangeIsWrittenAsZero() throws Exception {
        String hex = written(out -> {
            // (short) 256 is still 256, above the uint8 maximum; each out-of-range call here
            // writes zeros of its type's full width instead of throwing, so 256 and -1 each become
            // one 00 byte.
            SerializerUtils.serializeUInt8((short) 256, Constants.UINT8_MIN_VALUE, Constants.UINT8_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt8((short) -1, Constants.UINT8_MIN_VALUE, Constants.UINT8_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt16(65536, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt16(-1, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt32(0x100000000L, Constants.UINT32_MIN_VALUE, Constants.UINT32_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt32(-1L, Constants.UINT32_MIN_VALUE, Constants.UINT32_MAX_VALUE, out, 0);
            SerializerUtils.serializeUInt32(0x100000000L, out, 0);
            SerializerUtils.serializeUInt32(-1L, out, 0);
        });
        // Two uint8 zeros, two uint16 zeros, then four uint32 zeros from both overloads.
        assertEquals("0000" + "00000000" + "0000000000000000" + "0000000000000000", hex);
    }

    @Test
    void boolArrayIsPaddedToWholeBytes() throws Exception {
        boolean[] ten = {true, true, true, true, true, true, true, true, false, true};
        // The first eight flags fill FF, then false, true go to the top two bits of a second byte
        // as 01000000, or 40, with the rest padded with zero bits.
        assertEquals("FF40", written(out -> SerializerUtils.serializeBoolArray(ten, 10, out, 0)));
        // Zero flags write no bytes.
        assertEquals("", written(out -> SerializerUtils.serializeBoolArray(new boolean[0], 0, out, 0)));
    }

    @Test
    void validateInt32AcceptsBothBoundsAndNamesTheRangeWhenOutside() throws Exception {
        SerializerUtils.validateInt32(0, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0);
        SerializerUtils.validateInt32(65535, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0);
        SerializerException low = assertThrows(SerializerException.class,
                () -> SerializerUtils.validateInt32(-1, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0));
        // Same inclusive bounds and message as ParserUtils, but thrown as SerializerException.
        assertEquals("Value out of range: -1 not in [0..65535]", low.getMessage());
        SerializerException high = assertThrows(SerializerException.class,
                () -> SerializerUtils.validateInt32(70000, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0));
        assertEquals("Value out of range: 70000 not in [0..65535]", high.getMessage());
    }
}
