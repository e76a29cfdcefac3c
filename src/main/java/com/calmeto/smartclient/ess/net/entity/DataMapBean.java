/*
 * Holds a map of string parameters keyed by name.
 */
package com.calmeto.smartclient.ess.net.entity;

import java.util.Map;

public class DataMapBean {
	public Map<String, String> parameter;

}
