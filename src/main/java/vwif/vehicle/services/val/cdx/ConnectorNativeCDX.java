/*
 * Connects the IValConnectorNative interface to the native library val_cdx, loaded during class
 * initialisation. It registers the callback and channel, unregisters, and sends messages through
 * native methods synchronized on the instance, and ignores their int results. Any exception from
 * registration is rethrown as IOException.
 */
package vwif.vehicle.services.val.cdx;

import java.io.IOException;

import vwif.vehicle.services.val.IValConnectorNative;
import vwif.vehicle.services.val.IValMessageCallback;

public class ConnectorNativeCDX implements IValConnectorNative{

    static{
        System.loadLibrary("val_cdx");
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
        write(msgId, payload.length, payload);
    }

    /**
     * The callback is declared as Object here, so native code receives it without the
     * IValMessageCallback type.
     */
    private native synchronized int register(Object callback, int channelId) throws Exception;
    private native synchronized int unregister();
    private native synchronized int write(int id, int msgLen, byte[] packet);
}
