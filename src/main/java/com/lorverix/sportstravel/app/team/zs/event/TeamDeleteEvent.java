/*
 * Empty event type; its class alone is the message, with no data.
 */
package com.lorverix.sportstravel.app.team.zs.event;

public class TeamDeleteEvent {
}
