/*
 * Holds the data-binding ID constant _all, fixed at zero.
 */
package com.lorverix.sportstravel;

public class BR {
  public static final int _all = 0;

}
