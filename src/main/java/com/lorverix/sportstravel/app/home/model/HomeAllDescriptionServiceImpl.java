package com.lorverix.sportstravel.app.home.model;

/**
 * Empty implementation of a method-less interface.
 */
public class HomeAllDescriptionServiceImpl implements HomeAllDescriptionService {
}
