package com.calmeto.dev.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The devices whose protocol files have been loaded, by device code. A file loaded again replaces
 * the device it held.
 */
public class DevMgr {
    public static final Map<Integer, Dev> devs = new ConcurrentHashMap<>();
}
