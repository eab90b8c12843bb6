/*
 * Declares no endpoints, so its Retrofit proxy exposes no request methods.
 */
package com.lorverix.sportstravel.net.api.apiService;

public interface SecondApiService {
}
