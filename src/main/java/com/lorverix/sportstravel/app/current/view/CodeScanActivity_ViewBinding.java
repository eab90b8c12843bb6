/*
 * Binds CurrentActivity's views for Butter Knife, here for CodeScanActivity: it finds the QR scan
 * view by id and routes clicks on the back layout to butClick, and unbind undoes both.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lorverix.sportstravel.R;

public class CodeScanActivity_ViewBinding<T extends CodeScanActivity> implements Unbinder
{
    protected T target;

    private View layoutBackView;

    @UiThread
    public CodeScanActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout; the quoted text names
        // the field or method in that error.
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'mQRCodeView'", QRCodeView.class);
        layoutBackView = Utils.findRequiredView(source, R.id.layout_back, "method 'butClick'");
        // A debouncing listener is used, so rapid repeat taps do not reach butClick more than once
        // at a time.
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.butClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mQRCodeView = null;

        layoutBackView.setOnClickListener(null);
        layoutBackView = null;

        this.target = null;
    }
}
