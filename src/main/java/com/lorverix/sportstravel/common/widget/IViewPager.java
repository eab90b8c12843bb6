/*
 * ViewPager subclass with only the two standard constructors, so it behaves like the library class
 * whether created from code or from a layout.
 */
package com.lorverix.sportstravel.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Description:列表页的ViewPager
 */
public class IViewPager extends ViewPager {

    public IViewPager(Context context) {
        super(context);
    }

    public IViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
