/*
 * Declares an empty class with no fields or methods.
 */
package com.calmeto.smartclient.ess.push;

public class MiPushActivity {}
