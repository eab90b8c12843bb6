package com.lorverix.sportstravel.app.home.model;

/**
 * Declares no methods at all.
 */
public interface HomeAllDescriptionService {
}
