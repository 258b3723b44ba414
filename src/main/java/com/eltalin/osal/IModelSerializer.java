package com.eltalin.osal;

/**
 * The interface of the RPCModelSerializer.
 * Will be implemented for each model individually.
 */
public interface IModelSerializer {

	/**
	 * Serializes a transferObject. 
	 *
	 * @param uto the object to be serialized
	 * @return byte buffer containing the serialized object
	 * @throws SerializerException
	 */
	Object serialize(Object uto) throws SerializerException;

	/**
	 * Serializes a transferObject. 
	 *
	 * @param uto     pointer to the object to be serialized
	 * @param buffer byte buffer where the object gets serialized
	 * @return number of bytes used in buffer
	 * @throws SerializerException
	 */
	int serialize(Object uto, Object buffer) throws SerializerException;

	/**
	 * Serializes a transferObject.
	 *
	 * @param uto     pointer to the object to be serialized
	 * @param buffer byte buffer where the object gets serialized
	 * @param offset the offset to be used
	 * @param maxSize maximum size of the buffer
	 * @param align the alignment to be used
	 * @return number of bytes used in buffer
	 * @throws SerializerException
	 */
	int serialize(Object uto, Object buffer, int offset, int maxSize, int align) throws SerializerException;

	/**
	 * Returns the name of the data format used by the serializer.
	 *
	 * @return the data format
	 */
	String getDataFormat();
}
