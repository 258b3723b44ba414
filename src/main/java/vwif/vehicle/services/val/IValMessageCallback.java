package vwif.vehicle.services.val;

/**
 * Listener that a caller hands to {@link IValConnectorNative#registerListener}; the native side
 * calls it for each message it receives.
 */
public interface IValMessageCallback {

    /**
     * Called for each received message.
     * 
     * @param msgId the message id
     * @param payload the message's payload bytes
     */
    void onMessage(int msgId, byte[] payload);
}
