package com.eltalin.osal;

/**
 * The interface of the RPCModelParser.
 * Will be implemented for each model individually.
 */
public interface IModelParser {

	/**
	 * Parses a list of transferObjects.
	 *
	 * @param buffer the data to be parsed
	 * @return the transferObject
	 * @throws ParserException if parsing was not successfull
	 */
	Object parse(Object buffer) throws ParserException;

	/**
	 * Parses a transferObject.
	 *
	 * @param buffer the data to be parsed
	 * @param uto    pointer to the transferObject
	 * @return the number of bytes read
	 * @throws ParserException
	 */
	int parse(Object buffer, Object uto) throws ParserException;
	
	/**
	 * Parses a transferObject.
	 *
	 * @param buffer the data to be parsed
	 * @param uto    pointer to the transferObject
	 * @param offset the offset to be applied in case that structChildren get allocated
	 * @param capacity the capacity to be applied in case that structChildren get allocated
	 * @param align the alignment to be used
	 * @return the number of bytes read
	 * @throws ParserException
	 */
	int parse(Object buffer, Object uto, int offset, int capacity, int align) throws ParserException;
}
