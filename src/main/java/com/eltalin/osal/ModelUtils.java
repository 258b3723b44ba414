/*
 * Renders a model object as indented text by reflection. addMemberToString prints an elementary
 * value (a boxed number, Boolean, Character or String, the last one quoted) directly. Otherwise it
 * walks the declared fields of the object's class and then of each superclass, writing one "name =
 * value" line per field. Nested objects recurse one level deeper, and arrays go through
 * appendArray, which uses getArrayInfo to choose between a one-line layout and a
 * one-line-per-element layout. All output goes into the StringBuilder the caller passes in, and
 * each level of depth adds three spaces of indent before a name.
 */
package com.eltalin.osal;

import java.lang.reflect.Field;
import java.lang.reflect.InaccessibleObjectException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Has only static methods. Besides the caller's StringBuilder, calls on one thread share only the
 * set of objects whose fields are being written at the moment.
 */
public class ModelUtils
{
	/**
	 * Objects whose fields are being written on this thread. An object met again while its own fields
	 * are written (an enum constant, a singleton, a back-reference) is not walked a second time.
	 */
	private static final ThreadLocal<Set<Object>> objectsInProgress =
			ThreadLocal.withInitial(() -> Collections.newSetFromMap(new IdentityHashMap<>()));

	/** 
	 * Adds a member object to a string which may belong to a model. The function called recursively on member objects.
     *
     * The caller of this method calls this method the first time for the model object to be added to the string.   
     * Typically, the model object itself is not an elementary object.
     * Only if the caller call this method for a structure's member we have to check whether the model object is an elementary object or not.
     * All other calls are recursively.
     * 
	 * @param member The object (typically a "uint32" object) to be added the output string
	 * @param sb handle to string builder
	 * @param level to be used, we start with level 0
	 */	
    public static void addMemberToString(Object member, StringBuilder sb, int level)
    {  
    	// member must not be null, because getClass is called at once; every recursive call below
    	// checks for null first, so only the outermost caller has to ensure this.
    	Class<?> classOfMember = member.getClass();     
    	
    	/* Check if member has an elementary type or not.
    	 */    	
    	if(objectIsElementary(member))
    	{
    		// For an elementary member only the value is appended; the newline, indent and "name =
    		// " before it are written by the caller.
    		String stringToAppend;
    		
    		/* Don't transform an elementary member object to a string representation in order to append
    		 * a correct number representation also to the output string.
    		 * Only in case of a string, add two additional quotation marks. 
    		 */
    		if(classOfMember==String.class)
    			stringToAppend = "\"" + member.toString() + "\"";
    		else
    			stringToAppend = member.toString();
    		     		
    		/* Append the member's string representation to the output string
    		 */
    		sb.append(stringToAppend);    		
    	}
    	// An object already being written on this thread appends nothing, so cycles end here.
    	else if(objectsInProgress.get().add(member))
    	{  		
			/* Get the current class's superclass.
			 * If the superclass is not null the loop will be continued in order to add the object's
			 * fields of the superclass to the output.
			 */
    		while (classOfMember != null)
    		{
    			/* Get the fields of the current class.
    			 */
    			Field[] membersOfObject = classOfMember.getDeclaredFields();
    			
    			// getDeclaredFields includes private and static fields, so static fields of a
    			// model class are printed along with instance fields. The fields of the object's
    			// own class come before those of its superclasses, and a class with no fields adds
    			// nothing.
    			if(membersOfObject!=null)
    			{    			
    				/* Process all members of current member object.
    				 */
    				for (int i = 0; i < membersOfObject.length; i++) 
    				{  
    					// Stays null if reading the field throws IllegalAccessException or
    					// InaccessibleObjectException (a field of a platform class), which is caught
    					// and dropped, so such a field prints as "= null" just like a field that
    					// holds null.
    					Object memberOfObject = null;
    					
    					/* Set accessible of current member to true and get current member of the object.
    					 */
    					try 
    					{
    						// Needed so private fields of model classes can be read; without it
    						// get would throw IllegalAccessException and every private field would
    						// print as null.
    						membersOfObject[i].setAccessible(true);
    						// For a static field Field.get ignores the object argument and reads
    						// the class-wide value.
    						memberOfObject = membersOfObject[i].get(member);
    					} 
    					catch (IllegalAccessException | InaccessibleObjectException ex){}
    					
    					// A non-null value falls into one of three cases: elementary, array or
    					// nested object. A null value goes straight to the final branch.
    					if(memberOfObject!=null)
    					{    					
	        				/* The member is an elementary object (no array and not a structure):
	        				 * Append the member's name to the string. Use name (+ 3 spaces per level).
	        				 */
	        				if(objectIsElementary(memberOfObject))
	        				{
	        					/* Append the '=' character to the string. Also append '\n' and the spaces.
	            				 */
	            				sb.append("\n");
	            				// The indent is three spaces times level+1, so at level 0 an
	            				// Integer field count holding 5 produces a new line "   count =
	            				// 5".
	            				for(int blankCounter=0;blankCounter<level+1;blankCounter++)
	            					sb.append("   ");	            			
	            				sb.append(membersOfObject[i].getName()+" = ");
	            				
	            				// The same level is passed on because the recursive call only
	            				// appends the value and writes no indent for an elementary object.
	            				ModelUtils.addMemberToString(memberOfObject, sb, level);
	        				}
	        				
	        				/* The member is a 1-dim array:
	        				 * Append the member's name to the string. Use name (+ 3 spaces per level).
	        				 */
	        				else if(objectIsArray(memberOfObject))
	        				{
	        					// appendArray writes its own newline, indent and name, so nothing
	        					// is appended here first.
	        					appendArray(memberOfObject, membersOfObject[i].getName(), sb, level);
	        				}
	        				
	        				/* The member is an object of a structure.
	        				 * set the level + 1 for this object (adds 3 spaces per level).
	        				 */
	        				else
	        				{
	        					/* Append the member's name to the string. Use name (+ 3 spaces per level).
	                    		 * Append the '=' character to the string. Also append '\n' and the spaces.
	                    		 */
	        					sb.append("\n");
	                    		// The indent matches an elementary field, but the recursion below
	                    		// gets level+1. At level 0 a field pos whose object has x=1
	                    		// therefore prints "   pos = " and then "      x = 1" on the next
	                    		// line.
	                    		for(int blankCounter=0;blankCounter<level+1;blankCounter++)
	                        		sb.append("   ");
	                    		sb.append(membersOfObject[i].getName()+" = ");	                    		

	                    		/* Call the function recursively to add the current member to string.
	                    		 */
	                    		ModelUtils.addMemberToString(memberOfObject, sb, level+1);
	                   		}
    					}
    					else
    					{
    						/* Append the member's name to the string. Use name (+ 3 spaces per level).
                    		 * Append the '=' character to the string. Also append '\n' and the spaces.
                    		 */
    						sb.append("\n");
        					// A field whose value is null, or could not be read, is still listed
        					// with the literal text null, so the output shows every declared
        					// field.
        					for(int blankCounter=0;blankCounter<level+1;blankCounter++)
        						sb.append("   ");
    						sb.append(membersOfObject[i].getName()+" = null");    						
    					}
        			}
        		}
    			
    			/* Get the current class's superclass.
    			 */
    			classOfMember = classOfMember.getSuperclass();
    		}
    		objectsInProgress.get().remove(member);
    	}    	  	
    }
    
    /**
     * Checks whether the class of an object is an elementary class or not.
     * 
     * @param objectToCheck The object to be checked.
     * @return true If object is an elementary object; false otherwise
     */
    protected static Boolean objectIsElementary(Object objectToCheck)
    {
    	// Starts false and becomes true only for the listed wrapper classes or String; any other
    	// class, arrays included, counts as non-elementary and gets its fields walked.
    	Boolean isElementary = false; 
    	
    	/* Get the class of the object to be checked.
    	 */
    	final Class<?> classOfObjectToCheck = objectToCheck.getClass();
    	
    	/* Check whether the class of the member is an elementary class or not.
    	 */
    	if(classOfObjectToCheck.isPrimitive())
    		isElementary = true;
    	else if(classOfObjectToCheck==Byte.class ||
    			classOfObjectToCheck==Short.class ||
    			classOfObjectToCheck==Integer.class ||
    			classOfObjectToCheck==Long.class ||
    			classOfObjectToCheck==Float.class ||
    			classOfObjectToCheck==Double.class ||
    			classOfObjectToCheck==Boolean.class ||
    			classOfObjectToCheck==Character.class ||
    			classOfObjectToCheck==String.class)
    		isElementary = true;

    	return isElementary;    	
    }
    
    /**
     * Checks whether the class of an object is an array class or not.
     * 
     * @param objectToCheck The object to be checked.
     * @return true If object is an array object; false otherwise
     */
    protected static Boolean objectIsArray(Object objectToCheck)
    {    	
    	/* Get the class of the object to be checked.
    	 */
    	final Class<?> classOfObjectToCheck = objectToCheck.getClass();
    	
    	/* Check whether the class of the member is an array or not.
		 */
		if(classOfObjectToCheck.isArray())
			return true;
		else
			return false;
    }
    
    /**
     * Checks whether the class of an object is a string class or not.
     * 
     * @param objectToCheck The object to be checked.
     * @return true If object is a string object; false otherwise
     */
    protected static Boolean objectIsString(Object objectToCheck)
    {    	
    	/* Get the class of the object to be checked.
    	 */
    	final Class<?> classOfObjectToCheck = objectToCheck.getClass();
    	
    	/* Check whether the class of the member is string or not.
		 */
		if(classOfObjectToCheck==String.class)
			return true;
		else
			return false;
    }
    
    /**
     * Adds an array to the output string.
     * 
     * @param array The array to be added to the ouput string.
     * @param arrayName The name of the array (by which the array will be identified afterwards).
     * @param sb handle to string builder
     * @param level Represents the "depth level" of the array respectively structure (needed in order to append spaces for formatting).
     */
    protected static void appendArray(Object array, String arrayName, StringBuilder sb, int level)
    {    	
    	/* Get some important information about the array.
    	 */
    	ArrayInfo arrayInfo = getArrayInfo(array);
    			
    	/* Append the whole array to the output string.
    	 */
    	if(arrayInfo != null)
    	{
	    	/* If the current array contains simple objects (and no complex objects)
	    	 * all elements of the array will be appended to a single line.
	    	 */
	    	if(arrayInfo.elementsAreElementary)
	    	{
	    		/* Append '\n' and the spaces.
	    		 */
	    		sb.append("\n");
	    		// An array of elementary values goes on one line under a single indent: for
	    		// int[]{1, 2, 3} named vals at level 0 the text is a new line "   vals[0...2] = 1,
	    		// 2, 3".
	    		for(int blankCounter=0;blankCounter<level+1;blankCounter++)
	    			sb.append("   ");
	    		
	    		// This branch is reached only when getArrayInfo found a non-null elementary
	    		// element, so size is at least 1 and the header with upper index size-1 is always
	    		// written.
	    		for(int count=0;count<arrayInfo.size;count++)
	    		{
	    			/* Append the array's name to the string. Use start and end index for the array (+ 3 spaces per level).
	    			 */
	    			if(count==0) sb.append(arrayName+"[0..." + (arrayInfo.size-1) + "] = "); 
	    			
			    	// Array.get boxes primitive elements, so an int[] yields Integer objects whose
			    	// toString gives the number.
			    	Object elementOfArray = java.lang.reflect.Array.get(array, count);
		    		if(elementOfArray != null)
		    		{
		    			// The first item has no leading separator; every later one is preceded by
		    			// ", ".
		    			if(count == 0)
		    			{
		    				// Quoting follows elementsAreStrings, which comes from the first
		    				// non-null element, and is applied to every element of the array.
		    				if(arrayInfo.elementsAreStrings)
		    					sb.append("\""+ elementOfArray.toString() + "\"");
		    				else
		    					sb.append(elementOfArray.toString());
		    			}
		    			else
		    			{
		    				if(arrayInfo.elementsAreStrings)
		    					sb.append(", "+"\""+ elementOfArray.toString() + "\"");
		    				else
		    					sb.append(", " + elementOfArray.toString());
		    			}
		    		}
		    		else
		    		{
		    			// A null element prints as the bare word null in the same comma-separated
		    			// list, unquoted even in a String array.
		    			if(count == 0)
		    				sb.append("null");
		    			else
		    				sb.append(", null");
		    		}
	    		}
	    	}
	    	else
	    	{
	    		/* The array contains complex objects (e.g. objects, structured or arrays).
		    	 * Add all elements of the array one by one to the string. 3 additional spaces per level.
		    	 */
	        	for(int count=0;count<arrayInfo.size;count++)
	        	{
	        		/* Append '\n' and the spaces.
		    		 */
	        		sb.append("\n");
	        		// Arrays of objects, arrays whose elements are all null, and empty arrays take
	        		// this branch; an empty array appends nothing at all, not even its name.
	        		for(int blankCounter=0;blankCounter<level+1;blankCounter++)
	        			sb.append("   ");       
	        		
	        		/* Append the array's name with the array position to the string. Use name and index (+ 3 spaces per level).
	        		 */
	        		sb.append(arrayName + "["+count+"] = ");
	        		
	        		/* Get the element of the array.
			    	 */
	        		Object elementOfArray = java.lang.reflect.Array.get(array, count);
	        		// A non-null element is rendered like a nested object one level deeper, so its
	        		// fields are indented three spaces more than its "name[i] = " line.
	        		if(elementOfArray != null)
	        		{
	        			/* Call the function ModelUtils.addMemberToString() recursively to add the element to the string.
		        		 */
		        		ModelUtils.addMemberToString(elementOfArray, sb, level+1);
	        		}
	        		else
	        			sb.append("null");
	        	}
	    	}
    	}
    }
    
    /**
     * Get some important information about an array.
     * This information will be the returned in a temporary object of the class "ArrayInfo".
     * 
     * @param array The array on which the information shall be gathered.
     * @return Collected information of the array in an object of the class "ArrayInfo".
     */
    private static ArrayInfo getArrayInfo(Object array)
    {
    	// Stays null only when the argument is null or not an array; appendArray then writes
    	// nothing.
    	ArrayInfo arrayInfo = null;
    	
    	/* Check whether the parameter, the array to be checked, is not null.
    	 */
    	if(array != null)
    	{    		
			/* Get the class of the parameter.
			 */
			Class<?> classOfParameter = array.getClass();
			 
			/* Check that the parameter really is an array.
			 */
			if(classOfParameter.isArray())
			{	
				// Both flags keep their false default when no non-null element exists, which sends
				// empty and all-null arrays to the one-line-per-element layout.
				arrayInfo = new ArrayInfo();
				
            	/* Get the size of the array.
            	 */
            	arrayInfo.size = java.lang.reflect.Array.getLength(array);
            	            	
            	/* Get the first element of the array that is not null in order to check whether this element
            	 * is an elementary object or not.
            	 */
            	for(int count=0;count<arrayInfo.size;count++)
            	{
            		/* Get the element of the array.
			    	 */
            		Object elementOfArray = java.lang.reflect.Array.get(array, count);
            		// Only the first non-null element is inspected, and its result is applied to
            		// the whole array. In an Object[] whose first element is an Integer, a later
            		// structure element is therefore printed with its toString on the single line.
            		if(elementOfArray != null)
            		{
            			/* Check whether the array is an elementary object or not.
            			 */
            			arrayInfo.elementsAreElementary = objectIsElementary(elementOfArray);
            			// A String is also elementary, so elementsAreStrings being true implies
            			// elementsAreElementary is true.
            			arrayInfo.elementsAreStrings = objectIsString(elementOfArray);
            			
            			/* We now found the first element that is not null.
            			 * => Break this loop to step ahead.
            			 */
            			break;
            		}
            	}	
            	
	    	}
    	}    
    	
    	return arrayInfo;
    }
   
}
