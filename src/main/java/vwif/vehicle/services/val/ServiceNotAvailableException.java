package vwif.vehicle.services.val;

import java.io.IOException;

/**
 * Subclass of IOException, so existing IOException handlers also catch it.
 */
public class ServiceNotAvailableException extends IOException{
    /**
     * This exception is thrown if the requested service is not available.
     * 
     * @param msg the exception message
     */
    public ServiceNotAvailableException(String msg){
        super(msg);
    }
}
