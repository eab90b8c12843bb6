/*
 * Marks activity methods that QrCode finds by reflection at runtime and calls with the decoded
 * text.
 */
package com.lorverix.sportstravel.common.expand.qrcode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DecodeQrCode {
}
