/*
 * Field-less event type whose class alone carries meaning to receivers.
 */
package com.lorverix.sportstravel.support.eventbus.event;

public class ShareEvent {
}
