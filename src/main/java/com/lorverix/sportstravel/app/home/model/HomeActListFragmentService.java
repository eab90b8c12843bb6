/*
 * An empty contract: it declares no methods for implementers.
 */
package com.lorverix.sportstravel.app.home.model;

public interface HomeActListFragmentService {
}
