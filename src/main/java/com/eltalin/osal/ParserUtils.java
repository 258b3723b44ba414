/*
 * Reads model values one at a time from a DataInputStream. Each call consumes the next bytes at
 * the stream's current position, so callers must call the readers in the exact order of the
 * encoded fields. Integer readers pass each value through SerializerUtils.swapEndian and use masks
 * to widen unsigned types. An IOException, including end of stream, never reaches the caller: it
 * is logged at SEVERE and the reader returns 0, false or whatever bytes it has read so far.
 * validateInt32 is the only method that reports a bad value to the caller, by throwing
 * ParserException.
 */
package com.eltalin.osal;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParserUtils {
    
    /**
     * Caps the temporary buffer in parseString, so a large declared size does not allocate one
     * array of that size before any data arrives.
     */
    private static final int STRING_READ_CHUNK = 4096;

    public static boolean parseBool(DataInputStream buffer, int offset, int size) {
		boolean bool = false;
		try {
			// Any non-zero byte counts as true, not only 1.
			bool = buffer.readByte() != 0;
		} catch (IOException ex) {
			// At end of stream the exception is logged and false is returned, so a truncated
			// message reads as false instead of failing.
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}

        return bool;
    }
	public static void parseBoolArray(DataInputStream buffer, int arrayLength, boolean[] array, int offset, int size) {
		try {
			int indexBool= 0;
			// This is the ceiling of arrayLength/8: 10 booleans need 2 bytes, 8 need exactly 1,
			// and 0 reads nothing.
			int numberOfBytes =  ((arrayLength / 8) + ((arrayLength % 8) == 0 ? 0 : 1));
		    
		    // bits are packed most significant bit first
		    for (int indexByte = 0; indexByte < numberOfBytes; indexByte ++) {
		    	byte byteWithBits = buffer.readByte();
		    	for (int indexBit = 0; indexBit < 8; indexBit++){
		    		// The byte is sign-extended to int, but masking with 0x80 keeps only bit 7, so
		    		// this tests the top bit; for the byte 0xA0 and arrayLength 3 the result is
		    		// true, false, true.
		    		array[indexBool] = ((byteWithBits & 0x80) == 128);
		    		
		    		// Shifting and casting back to byte discards the old top bit and moves the
		    		// next bit into position 7.
		    		byteWithBits = (byte) (byteWithBits << 1);
		    		indexBool++;
		    		// Stops inside the last byte once arrayLength values are set, leaving its
		    		// remaining low bits unread; array must hold at least arrayLength entries.
		    		if (indexBool >= arrayLength){
		    			break;
		    		}
		    	}
		    }
		} catch (IOException ex) {
			// Entries filled before the failure keep their values, and the rest are left
			// untouched.
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}
		
	}

    // read a byte stream from buffer
    // signed integer type (8-bit)
    public static short parseInt8(short uint8_min_value, short uint8_max_value, 
    						DataInputStream buffer, int offset, int size) {
    	short value = 0;
		try {
			// readByte is already signed (-128..127) and widens to short unchanged.
			value = buffer.readByte();
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}
        return value;
    }

    // read a byte stream from buffer
    // unsigned integer type (8-bit)
    public static short parseUInt8(short uint8_min_value, short uint8_max_value,
    						DataInputStream buffer, int offset, int size) {
    	short value = 0;
		try {
			// Masking with 0xFF removes the sign extension, so the byte 0xFF becomes 255 instead
			// of -1.
			value = (short) (buffer.readByte() & 0xFF);
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}
        return value;
    }

    public static byte parseByte(DataInputStream buffer, int offset, int size) {
    	byte value = 0;
		try {
			value = buffer.readByte();
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}

        return value;
    }


    // read a 2-byte stream from buffer
    // signed integer type (16-bit)
    public static short parseInt16(int uint16_min_value, int uint16_max_value,
    						DataInputStream buffer, int offset, int size) {
    	short value = 0;
		try {
			// readShort assembles the two bytes high byte first, and swapEndian then decides the
			// final value.
			value =  buffer.readShort();
			value = SerializerUtils.swapEndian(value);
        } catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}

        return value;    
    }

    // read a 2-byte stream from buffer
    // unsigned integer type (16-bit)
    public static int parseUInt16(int uint16_min_value, int uint16_max_value, 
    						DataInputStream buffer, int offset, int size) {

    	int value = 0;
		try {
			// The mask is applied after the swap, so the short widens without its sign: a swapped
			// value of -1 becomes 65535.
			value =  (SerializerUtils.swapEndian(buffer.readShort()) & 0xFFFF);
        } catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}		
        return value;
    }

    // read a 4-byte stream from buffer
    // signed int32 integer type (32-bit)
    public static int parseInt32(long uint32_min_value, long uint32_max_value,
    						DataInputStream buffer, int offset, int size) {
		int value = 0;
		try {
			value =  (SerializerUtils.swapEndian(buffer.readInt()));
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}

        return value;
    }

    // read a 4-byte stream from buffer
    // unsigned long integer type (32-bit)
    public static long parseUInt32(long uint32_min_value, long uint32_max_value,
    			  DataInputStream buffer, 				   
    			  int offset, int size) {
        // Delegates so both overloads share one read and one mask.
        return parseUInt32(buffer, offset, size);
    }
    
    public static long parseUInt32(DataInputStream buffer, int offset, int size) {
    	long value = 0;
		try {
			// Masking in long arithmetic with 0xFFFFFFFFL gives 0..4294967295, so -1 becomes
			// 4294967295.
			value =  (SerializerUtils.swapEndian(buffer.readInt()) & 0xFFFFFFFFL);
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}

        return value;
    }

    // read a 8-byte stream from buffer
    // signed int64 integer type (64-bit)
    public static long parseInt64(long int64_min_value, long int64_max_value, 
    						DataInputStream buffer, int offset, int size) {
    	long value = 0;
		try {
			value = buffer.readLong();
			// As with the 16- and 32-bit readers, the eight bytes read high byte first are passed
			// through swapEndian.
			value = SerializerUtils.swapEndian(value);
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}
        return value;
    }


    // read a 4-byte stream from buffer
    // single
    //
    public static float parseFloat32(DataInputStream buffer, int offset, int size) {
    
    	float value = 0.0f;
		try {
			// No swapEndian step is applied here, so the four bytes are taken in DataInputStream's
			// high-byte-first order.
			value = buffer.readFloat();				
		} catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}
        return value; 
    
    }


    // read a string of respective length from buffer
    //
    public static String parseString(DataInputStream buffer, int offset, int size) {
    	// A zero size returns at once without touching the stream; size must not be negative,
    	// because it sizes the chunk array.
    	if (size == 0){
    		return "";
    	}
		byte [] chunk = new byte[Math.min(size, STRING_READ_CHUNK)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
		int total = 0;
    	try {
    		while (total < size) {
    			// read may return fewer bytes than asked for, so the loop repeats until size bytes
    			// are collected; size 10000 is typically read as 4096, 4096 and 1808.
    			int read = buffer.read(chunk, 0, Math.min(chunk.length, size - total));
    			// End of stream ends the loop early, and the shortfall is logged below.
    			if (read < 0) {
    				break;
    			}
    			out.write(chunk, 0, read);
    			total += read;
    		}
        } catch (IOException ex) {
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, null, ex);
		}
		// A short read is only logged, and the string is built from the bytes that did arrive.
		if (total != size){
			Logger.getLogger(ParserUtils.class.getName()).log(Level.SEVERE, "read {0} expected {1}", new Object[]{Integer.valueOf(total), Integer.valueOf(size)});
		}

        // All bytes are decoded in one step, so a multi-byte character split across two chunks is
        // still decoded whole.
        return new String(out.toByteArray(), SerializerUtils.UTF8_CHARSET);
    }


    /**
     * Check whether the value is in a given range and throws @ref ParserException otherwise.
     * Only works for 32-bit integers (signed or unsigned)
     * minvalue and maxvalue be explicitly given as UINT16_MIN_VALUE...
     * 
     * @param value value that shall be checked
     * @param minvalue minimum value allowed (Constants.UINT16_MIN_VALUE...)
     * @param maxvalue maximum value allowed (Constants.UINT16_MAX_VALUE...)
     * @param offset the position in the data array where value is located
     * @throws  ParserException if value is not in range
     */
    public static void validateInt32(int value, int minvalue, int maxvalue, int offset) 
    		throws ParserException {

        // Both bounds are inclusive: 70000 checked against [0..65535] throws "Value out of range:
        // 70000 not in [0..65535]"; offset does not appear in the message.
        if (value < minvalue || value > maxvalue ) {
            throw new ParserException("Value out of range: " + value + " not in " + "[" + minvalue + ".." + maxvalue + "]"); 
        }
    }


	public static String parseStringFixed(DataInputStream buffer, int offset, int length) {
		byte[] bytes = new byte[length];

		for (int i = 0; i < length; i++)
		{
			// Each byte comes from parseByte, so after end of stream the remaining bytes are 0
			// instead of raising an exception.
			bytes[i] = parseByte(buffer, 0, 0);
		}

		// Decoded as UTF-8, the charset the serializer writes, and any trailing zero bytes stay in
		// the result.
		return new String(bytes, SerializerUtils.UTF8_CHARSET);
	}
	
	/**
	 * Indexed by a nibble value 0..15, giving upper-case hex digits.
	 */
	private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
	/**
	 * Converts byte array into String containing hexadecimal characters (A-F0-9)
	 *
	 * @param bytes array of hex values to be converted
	 * @return representation of byte array as hex String
	 */
	public static String bytesToHex(byte[] bytes) {
		// Two characters per byte, so {0x0A, (byte)0xFF} yields "0AFF".
		char[] hexChars = new char[bytes.length * 2];
		for ( int j = 0; j < bytes.length; j++ ) {
			// Masking with 0xFF turns the byte into 0..255 so the index is never negative:
			// (byte)0xFF gives 255, and 255>>>4 is 15, which maps to 'F'.
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
}
