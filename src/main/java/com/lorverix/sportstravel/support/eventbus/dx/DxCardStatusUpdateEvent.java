/*
 * Holds one public cardId string, null until a sender sets it.
 */
package com.lorverix.sportstravel.support.eventbus.dx;

/**
 * Desc   : 单个卡片状态更新
 */

public class DxCardStatusUpdateEvent {
    public String cardId;
}
