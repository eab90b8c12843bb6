/*
 * Declares an empty class, so an instance carries nothing beyond its type.
 */
package com.lorverix.sportstravel.app.student.event;

public class TroopInfoEditBackEvent {
}
