/*
 * Holds an array's length and whether its elements are elementary values or Strings.
 */
package com.eltalin.osal;

/**
 * Contains some important information of a array.
 * For internal use only.
 */
class ArrayInfo 
{
    public int size = 0;
    public Boolean elementsAreElementary = false;  
    public Boolean elementsAreStrings = false;   
}
