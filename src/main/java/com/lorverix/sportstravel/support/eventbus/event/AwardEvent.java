package com.lorverix.sportstravel.support.eventbus.event;

/**
 * Desc   : 奖励发放发送消息
 */

public class AwardEvent {
}
