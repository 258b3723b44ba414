package vwif.vehicle.services.val;

import java.io.IOException;

/**
 * A connector that exchanges messages with one of the platform's native libraries.
 */
public interface IValConnectorNative {

    /**
     * Registers the listener that receives the native library's messages.
     * 
     * @param callbackInterface the listener to be called for each received message
     * @param channelId the channel to listen on
     * @throws IOException if the native library refuses the registration
     */
    void registerListener(IValMessageCallback callbackInterface, int channelId) throws IOException;

    /**
     * Unregisters the listener, so no further messages are delivered to it.
     */
    void unregisterListener();

    /**
     * Sends a message to the native library.
     * 
     * @param msgId the message id
     * @param payload the message's payload bytes
     */
    void sendMsg(int msgId, byte[] payload);
}
