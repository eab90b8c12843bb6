/*
 * Single shared holder whose getDefault returns HermesEventBus's default bus on each call, without
 * keeping its own reference to it.
 */
package com.lorverix.sportstravel.common.expand;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * <p>
 * describe:应用内的事件总线（HermesEventBus）
 * </p>
 */
public class IEventBusUtils {

    private static final IEventBusUtils INSTANCE = new IEventBusUtils();

    public static IEventBusUtils getInstance() {
        return INSTANCE;
    }

    public HermesEventBus getDefault() {
        return HermesEventBus.getDefault();
    }
}
