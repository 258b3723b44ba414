package vwif.vehicle.services.val.bap;

import java.io.IOException;

import vwif.vehicle.services.val.IValConnectorNative;
import vwif.vehicle.services.val.IValMessageCallback;

/**
 *
 * This is the BAP implementation for the IValConnectorNative interface.
 * The class registers a callback to the shared BAP library
 * and provides interfaces for sending data.
 * 
 */
public class ConnectorNativeBAP implements IValConnectorNative{

    static{
        //load shared library
        System.loadLibrary("val_bap");
    }
    
    /**
     * Any exception from the native register call is rethrown wrapped in an IOException, keeping
     * the interface's checked type.
     */
    @Override
    public void registerListener(IValMessageCallback callbackInterface, int channelId) throws IOException {
        try {
            register(callbackInterface, channelId);
        } catch (Exception e) {
            throw new IOException(e);
        }
        
    }

    @Override
    public void unregisterListener() {
        unregister();
    }

    @Override
    public void sendMsg(int msgId, byte[] payload) {
        // The length passed is always the full array length; a null payload throws here before the
        // native write.
        write(msgId, payload.length, payload);
    }

    /**
     * Native methods are synchronized on this instance, so register, unregister and write are
     * serialised per connector; return codes are discarded.
     */
    private native synchronized int register(IValMessageCallback callback, int channelId) throws Exception;
    private native synchronized int unregister();
    private native synchronized int write(int id, int msgLen, byte[] packet);
}
