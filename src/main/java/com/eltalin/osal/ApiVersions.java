package com.eltalin.osal;

	/** API versions */	
	public class ApiVersions {			
		/** Java API major incremented version. */
		public static final int JAVA_API_RELEASE_INC = 16;
		
		/** Java API minor incremented version. */
		public static final int JAVA_API_INC_A = 4;
		
		/** Java API service pack incremented version. */
		public static final int JAVA_API_INC_B = 0;
	}
