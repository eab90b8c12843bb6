/*
 * Empty data type for responses whose payload is ignored, used as BaseEntity<EmptyEntity>.
 */
package com.lorverix.sportstravel.support.http;

public class EmptyEntity {

}
