/*
 * HTTP settings and result codes: two 60-second timeouts, UTF-8 encoding, and integer results 0 to
 * 3.
 */
package com.calmeto.smartclient.ess.utils;

public class MtnosHttpConst
{
	/**
	 * 60 * 1000 = 60000 milliseconds, that is 60 seconds.
	 */
	public static final int HTTP_CONNECTION_TIMEOUT = 60 * 1000;
	
	public static final int HTTP_SO_TIMEOUT = 60 * 1000;
	
	public static final String HTTP_ENCODER = "UTF-8";
	
	public static final int HTTP_RETURN_SUCCESS = 0;
	
	public static final int HTTP_RETURN_FAILED = 1;
	
	public static final int HTTP_NONETWORK = 2;
	
	public static final int WS_ERR_NO_COLLECTOR = 3;
}
