/*
 * Finds the first registered implementation of a service interface through
 * java.util.ServiceLoader.
 */
package com.calmeto.smartclient.ess.utils;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * 按接口加载模块提供的服务（META-INF/services），没有实现时返回 null。
 */
public class ServerLoaderUtils {

    public static <S> S load(Class<S> service) {
        try {
            // Searches with the interface's own class loader and returns only the first
            // implementation found.
            Iterator<S> iterator = ServiceLoader.load(service, service.getClassLoader()).iterator();
            return iterator.hasNext() ? iterator.next() : null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
