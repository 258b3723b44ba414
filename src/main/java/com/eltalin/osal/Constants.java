package com.eltalin.osal;

/**
 * Value ranges of the model's elementary types.
 */
public interface Constants 
{
	/**
	 * Range of type 'uint8'
	 * Minimal value of type 'uint8'
	 */
	short UINT8_MIN_VALUE = 0;
	
	/**
	 * Maximal value of type 'uint8'
	 */
	short UINT8_MAX_VALUE =  255;

	/**
	 * Minimal value of type 'uint16'
	 */
	int UINT16_MIN_VALUE = 0;
	
	/** 
	 * Maximal value of type 'uint16' 
	 */
	int UINT16_MAX_VALUE = 65535;

	/** 
	 * Minimal value of type 'uint32' 
	 */
	long UINT32_MIN_VALUE = 0;

	/** 
	 * Maximal value of type 'uint32'
	 */
	long UINT32_MAX_VALUE = 4294967295L;

	/** 
	 * Range of type 'int8' 
	 *
	 * Minimal value of type 'int8'
	 */
	short INT8_MIN_VALUE = -128;

	/**
	 * Maximal value of type 'int8' 
	 */
	short INT8_MAX_VALUE = 127;

	/**
	 *  Minimal value of type 'int16' 
	 **/
	int INT16_MIN_VALUE = -32768;

	/**
	 * Maximal value of type 'int16'
	 */
	int INT16_MAX_VALUE = 32767;

	/** 
	 * Minimal value of type 'int32' 
	 */
	long INT32_MIN_VALUE = -2147483648;

	/** 
	 * Maximal value of type 'int32'
	 */
	long INT32_MAX_VALUE = 2147483647;
	
	/** 
	 * Minimal value of type 'int64' 
	 */
	long INT64_MIN_VALUE = -9223372036854775808L;
	
	/** 
	 * Maximal value of type 'int64' 
	 */
	long INT64_MAX_VALUE = 9223372036854775807L;

}
