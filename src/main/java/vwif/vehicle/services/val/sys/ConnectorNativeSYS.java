/*
 * Connects the IValConnectorNative interface to the native library val_sys, which is loaded once
 * during class initialisation. registerListener hands the callback and channel to native code and
 * wraps any failure in IOException. The native methods are synchronized on the instance, so calls
 * on one connector run one at a time, and their int results are ignored.
 */
package vwif.vehicle.services.val.sys;

import java.io.IOException;

import vwif.vehicle.services.val.IValConnectorNative;
import vwif.vehicle.services.val.IValMessageCallback;

public class ConnectorNativeSYS implements IValConnectorNative{

    static{
        System.loadLibrary("val_sys");
    }
    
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
        // The payload length is computed from the array, so a null payload throws
        // NullPointerException before the native write.
        write(msgId, payload.length, payload);
    }
    
    private native synchronized int register(IValMessageCallback callback, int channelId) throws Exception;
    private native synchronized int unregister();
    private native synchronized int write(int id, int msgLen, byte[] packet);
}
