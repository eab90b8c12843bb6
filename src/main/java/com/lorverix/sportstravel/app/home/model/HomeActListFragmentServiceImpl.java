/*
 * Implements the empty contract, so it has no behaviour at all.
 */
package com.lorverix.sportstravel.app.home.model;

public class HomeActListFragmentServiceImpl implements HomeActListFragmentService {
}
