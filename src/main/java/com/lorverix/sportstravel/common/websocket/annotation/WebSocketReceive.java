/*
 * Method annotation whose value names a message action. It is kept at runtime so that annotated
 * methods can be found through reflection while the app runs.
 */
package com.lorverix.sportstravel.common.websocket.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记接收某个action消息的方法，value为action（参数为该消息的结果String）
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WebSocketReceive {
    String value();
}
