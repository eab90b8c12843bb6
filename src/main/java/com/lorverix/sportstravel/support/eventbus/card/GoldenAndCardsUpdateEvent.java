/*
 * Has no fields, so posting it signals only by its class.
 */
package com.lorverix.sportstravel.support.eventbus.card;

public class GoldenAndCardsUpdateEvent {
}
