package com.lorverix.sportstravel.support.eventbus.dx;

/**
 * Desc   : 地图加载完成
 */

public class MapLoadedEvent {
}
