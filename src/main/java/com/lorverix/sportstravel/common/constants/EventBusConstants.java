package com.lorverix.sportstravel.common.constants;

/**
 *  EventBus 消息订阅 常量类
 */

public class EventBusConstants {
}
