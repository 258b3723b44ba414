/*
 * Checked exception with only a message, thrown when serialization fails.
 */
package com.eltalin.osal;

public class SerializerException extends Exception {   
    
	private static final long serialVersionUID = -6410156569102331415L;
	
    public SerializerException(String msg) {
        super(msg);
    }
}
