/*
 * The library's short example: a caller that sends one small model record through a native
 * connector (here the loopback stand-in from stubs/) and reads it back in its listener.
 * Run it after the build, from the project's root, as the README shows.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.eltalin.osal.Constants;
import com.eltalin.osal.MailboxID;
import com.eltalin.osal.ModelUtils;
import com.eltalin.osal.ParserUtils;
import com.eltalin.osal.SerializerUtils;

import vwif.vehicle.services.val.IValConnectorNative;
import vwif.vehicle.services.val.bap.ConnectorNativeBAP;

public class ValExample {

    /** Message id of the status record. */
    private static final int STATUS_MSG_ID = 1;

    /** The model record: a uint16, an int32, a bool array and a string. */
    static class StatusRecord {
        int speed;
        int offset;
        boolean[] flags;
        String name;
    }

    /**
     * Sends the record given on the command line and prints what the listener receives.
     *
     * @param args speed (uint16), offset (int32), flags (comma-separated booleans) and name
     * @throws Exception if a value is out of range or the listener can't be registered
     */
    public static void main(String[] args) throws Exception {
        StatusRecord sent = new StatusRecord();
        sent.speed = Integer.parseInt(args[0]);
        sent.offset = Integer.parseInt(args[1]);
        String[] flags = args[2].split(",");
        sent.flags = new boolean[flags.length];
        for (int i = 0; i < flags.length; i++) {
            sent.flags[i] = Boolean.parseBoolean(flags[i]);
        }
        sent.name = args[3];

        // Wire layout: speed, offset, flag count (uint8), flags, name length (uint16), name.
        SerializerUtils.validateInt32(sent.speed, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, 0);
        byte[] name = sent.name.getBytes(SerializerUtils.UTF8_CHARSET);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        SerializerUtils.serializeUInt16(sent.speed, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, out, 0);
        SerializerUtils.serializeInt32(sent.offset, Constants.INT32_MIN_VALUE, Constants.INT32_MAX_VALUE, out, 0);
        SerializerUtils.serializeUInt8((short) sent.flags.length, Constants.UINT8_MIN_VALUE, Constants.UINT8_MAX_VALUE, out, 0);
        SerializerUtils.serializeBoolArray(sent.flags, sent.flags.length, out, 0);
        SerializerUtils.serializeUInt16(name.length, Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, out, 0);
        SerializerUtils.serializeString(sent.name, out);

        IValConnectorNative connector = new ConnectorNativeBAP();
        connector.registerListener((msgId, payload) -> {
            System.out.println("message " + msgId + ": " + ParserUtils.bytesToHex(payload));
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
            StatusRecord received = new StatusRecord();
            received.speed = ParserUtils.parseUInt16(Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, in, 0, 2);
            received.offset = ParserUtils.parseInt32(Constants.INT32_MIN_VALUE, Constants.INT32_MAX_VALUE, in, 0, 4);
            received.flags = new boolean[ParserUtils.parseUInt8(Constants.UINT8_MIN_VALUE, Constants.UINT8_MAX_VALUE, in, 0, 1)];
            ParserUtils.parseBoolArray(in, received.flags.length, received.flags, 0, 0);
            int nameLength = ParserUtils.parseUInt16(Constants.UINT16_MIN_VALUE, Constants.UINT16_MAX_VALUE, in, 0, 2);
            received.name = ParserUtils.parseString(in, 0, nameLength);
            StringBuilder text = new StringBuilder("StatusRecord");
            ModelUtils.addMemberToString(received, text, 0);
            System.out.println(text);
        }, MailboxID.MBX_VAL_ID);
        connector.sendMsg(STATUS_MSG_ID, bytes.toByteArray());
        connector.unregisterListener();
    }
}
