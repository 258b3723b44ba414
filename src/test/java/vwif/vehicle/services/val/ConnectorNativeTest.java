/*
 * Runs one scenario against each of the five connector classes, each built through its no-argument
 * constructor: two messages go to a registered listener, one more is sent after unregistering,
 * then a null listener must be refused with an IOException.
 */
package vwif.vehicle.services.val;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import vwif.vehicle.services.val.ara.ConnectorNativeARA;
import vwif.vehicle.services.val.bap.ConnectorNativeBAP;
import vwif.vehicle.services.val.cdx.ConnectorNativeCDX;
import vwif.vehicle.services.val.diagara.ConnectorNativeDiagARA;
import vwif.vehicle.services.val.sys.ConnectorNativeSYS;

class ConnectorNativeTest {

    @ParameterizedTest
    @ValueSource(classes = {ConnectorNativeARA.class, ConnectorNativeBAP.class, ConnectorNativeCDX.class,
            ConnectorNativeDiagARA.class, ConnectorNativeSYS.class})
    void deliversSentMessagesToTheRegisteredListenerUntilItIsUnregistered(Class<?> type) throws Exception {
        IValConnectorNative connector = (IValConnectorNative) type.getDeclaredConstructor().newInstance();
        List<String> received = new ArrayList<>();
        connector.registerListener((msgId, payload) -> received.add(msgId + ":" + Arrays.toString(payload)), 1);
        connector.sendMsg(7, new byte[] {1, 2, 3});
        connector.sendMsg(8, new byte[] {(byte) 0xFF});
        connector.unregisterListener();
        connector.sendMsg(9, new byte[] {4});
        // Nothing waits before this check, so both messages must reach the listener, in order,
        // before it runs; 0xFF shows as -1 because Java bytes are signed, and message 9 must not
        // appear.
        assertEquals(List.of("7:[1, 2, 3]", "8:[-1]"), received);
        assertThrows(IOException.class, () -> connector.registerListener(null, 1));
    }
}
