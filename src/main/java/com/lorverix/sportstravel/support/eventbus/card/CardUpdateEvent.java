/*
 * Carries no fields, so a receiver can tell it apart only by its type.
 */
package com.lorverix.sportstravel.support.eventbus.card;

public class CardUpdateEvent {
}
