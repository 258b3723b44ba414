/*
 * Checks that ParserUtils reads values from a DataInputStream in the wire layout the serializer
 * writes, with the input built here from hex text. The tests cover one read of each type, a long
 * string, streams that end early, range validation and hex output. Each call consumes bytes from
 * the stream in turn, so the order of reads in a test must match the order of fields in its hex.
 */
package com.eltalin.osal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class ParserUtilsTest {

    private static DataInputStream in(String hex) {
        return new DataInputStream(new ByteArrayInputStream(HexFormat.of().parseHex(hex)));
    }

    @Test
    void readsEachTypeFromWireLayout() {
        // Multi-byte integers are little-endian, so 3412 gives 0x1234, while the float's bytes
        // 3F800000 are 1.0f in IEEE order; A0 holds the bools true, false, true from its highest
        // bit down, and C3A9 is the UTF-8 for é.
        DataInputStream in = in("01" + "A0" + "FE" + "C8" + "7F" + "3412" + "FEFF" + "78563412" + "FEFFFFFF"
                + "01000000" + "0807060504030201" + "3F800000" + "68C3A9" + "41C3A900");
        assertTrue(ParserUtils.parseBool(in, 0, 1));
        boolean[] bits = new boolean[3];
        ParserUtils.parseBoolArray(in, 3, bits, 0, 1);
        assertArrayEquals(new boolean[] {true, false, true}, bits);
        assertEquals(-2, ParserUtils.parseInt8(Constants.INT8_MIN_VALUE, Constants.INT8_MAX_VALUE, in, 0, 1));
        assertEquals(200, ParserUtils.parseUInt8(Constants.UINT8_MIN_VALUE, Constants.UINT8_MAX_VALUE, in, 0, 1));
        assertEquals(0x7F, ParserUtils.parseByte(in, 0, 1));
        assertEquals(0x1234, ParserUtils.parseInt16(Constants.INT16_MIN_VALUE, Constants.INT16_MAX_VALUE, in, 0, 2));
        assertEquals(0xFFFE, ParserUtils.parseUInt16(Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, in, 0, 2));
        assertEquals(0x12345678, ParserUtils.parseInt32(Constants.INT32_MIN_VALUE, Constants.INT32_MAX_VALUE, in, 0, 4));
        // FEFFFFFF comes back as the positive long 4294967294, since a uint32 does not fit an int.
        assertEquals(0xFFFFFFFEL, ParserUtils.parseUInt32(Constants.UINT32_MIN_VALUE, Constants.UINT32_MAX_VALUE, in, 0, 4));
        assertEquals(1L, ParserUtils.parseUInt32(in, 0, 4));
        assertEquals(0x0102030405060708L, ParserUtils.parseInt64(Constants.INT64_MIN_VALUE, Constants.INT64_MAX_VALUE, in, 0, 8));
        assertEquals(1.0f, ParserUtils.parseFloat32(in, 0, 4));
        assertEquals("h\u00e9", ParserUtils.parseString(in, 0, 3));
        // A fixed-length string keeps its trailing NUL byte as a character.
        assertEquals("A\u00e9\0", ParserUtils.parseStringFixed(in, 0, 4));
    }

    @Test
    void parseStringReadsPastOneChunkAndKeepsACharacterSplitBetweenChunks() {
        // The é's two bytes sit at offsets 4095 and 4096, on either side of a 4096-byte boundary.
        String text = "a".repeat(4095) + "\u00e9" + "b".repeat(5000);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        assertEquals(text, ParserUtils.parseString(in, 0, bytes.length));
        assertEquals("", ParserUtils.parseString(in, 0, 0));
    }

    @Test
    void atEndOfStreamReadersGiveZeroOrTheBytesThatArrived() {
        assertFalse(ParserUtils.parseBool(in(""), 0, 1));
        // Only two of the four bytes arrive, and the result is 0, not a partial value.
        assertEquals(0, ParserUtils.parseInt32(Constants.INT32_MIN_VALUE, Constants.INT32_MAX_VALUE, in("0102"), 0, 4));
        assertEquals(0L, ParserUtils.parseInt64(Constants.INT64_MIN_VALUE, Constants.INT64_MAX_VALUE, in(""), 0, 8));
        assertEquals("abc", ParserUtils.parseString(in("616263"), 0, 5));
        // The missing bytes of a fixed string are filled with NULs up to the asked length, whereas
        // parseString above just returns the shorter text.
        assertEquals("A\0\0", ParserUtils.parseStringFixed(in("41"), 0, 3));
        boolean[] bits = new boolean[10];
        ParserUtils.parseBoolArray(in("FF"), 10, bits, 0, 2);
        // The field spans two bytes but only one arrives, so the first eight flags come from FF
        // and the last two stay false.
        assertArrayEquals(new boolean[] {true, true, true, true, true, true, true, true, false, false}, bits);
    }

    @Test
    void validateInt32AcceptsBothBoundsAndNamesTheRangeWhenOutside() throws Exception {
        ParserUtils.validateInt32(-5, Constants.INT16_MIN_VALUE, Constants.INT16_MAX_VALUE, 0);
        ParserUtils.validateInt32(-32768, Constants.INT16_MIN_VALUE, Constants.INT16_MAX_VALUE, 0);
        ParserUtils.validateInt32(65535, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0);
        ParserException low = assertThrows(ParserException.class,
                () -> ParserUtils.validateInt32(-32769, Constants.INT16_MIN_VALUE, Constants.INT16_MAX_VALUE, 0));
        // Both bounds are inclusive; the message gives the value and the range as [min..max].
        assertEquals("Value out of range: -32769 not in [-32768..32767]", low.getMessage());
        ParserException high = assertThrows(ParserException.class,
                () -> ParserUtils.validateInt32(70000, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0));
        assertEquals("Value out of range: 70000 not in [0..65535]", high.getMessage());
    }

    @Test
    void bytesToHexGivesTwoUpperCaseDigitsPerByte() {
        assertEquals("0AFF", ParserUtils.bytesToHex(new byte[] {0x0A, (byte) 0xFF}));
    }
}
