package vwif.vehicle.services.val;

import java.io.IOException;

/**
 * Subclass of IOException, so existing IOException handlers also catch it.
 */
public class ApplicationErrorException extends IOException{

    /**
     * This exception is thrown if the application suffered an error.
     * 
     * @param msg the exception message
     */
    public ApplicationErrorException(String msg){
        super(msg);
    }
}
