/*
 * Serializable event type with no fields, so only its class matters.
 */
package com.lorverix.sportstravel.support.eventbus.event;

import java.io.Serializable;

public class TaskPassEvent implements Serializable {
}
