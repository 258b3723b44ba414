/*
 * Checked exception that carries only a message, for parse failures.
 */
package com.eltalin.osal;

public class ParserException extends Exception
{
	private static final long serialVersionUID = -7983529133543317512L;
	
	public ParserException(String msg) {
		super(msg);
	}
};
