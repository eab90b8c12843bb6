package com.lorverix.sportstravel.support.eventbus.event;

/**
 * The player's position during a game; held by CurrentActivity, posted by nothing yet.
 */
public class GamePositionEvent {
}
