package com.lorverix.sportstravel.support.eventbus.event;

/**
 * Desc   : 扫描处理
 */

public class ScanProcessEvent {
}
