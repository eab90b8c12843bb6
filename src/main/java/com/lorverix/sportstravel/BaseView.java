/*
 * Lets a view give presenters an Rx lifecycle transformer.
 */
package com.lorverix.sportstravel;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {
    <T> LifecycleTransformer<T> bindToLife();
}
