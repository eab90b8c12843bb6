/*
 * Declares an empty class with no fields or methods.
 */
package com.lorverix.sportstravel.support.game;

public class GameMapMarkManager {
}
