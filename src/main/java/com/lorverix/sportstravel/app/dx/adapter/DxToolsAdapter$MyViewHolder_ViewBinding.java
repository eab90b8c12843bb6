/*
 * Binds the six cell views of a DxToolsAdapter.MyViewHolder, including the two RotateTextView
 * count labels and the SvgImageView badge behind them. The constructor finds each view by id in
 * the cell's root view and assigns it to the holder's field with the required class. unbind()
 * nulls every one of those fields and then the target, and a second call throws
 * IllegalStateException.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meg7.widget.SvgImageView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.RotateTextView;

public class DxToolsAdapter$MyViewHolder_ViewBinding<T extends DxToolsAdapter.MyViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public DxToolsAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view that is not of the requested class, raises an error naming the
        // quoted field.
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
        target.svgImageView = Utils.findRequiredViewAsType(source, R.id.svg, "field 'svgImageView'", SvgImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", RotateTextView.class);
        target.tvCountX = Utils.findRequiredViewAsType(source, R.id.tv_count_x, "field 'tvCountX'", RotateTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_tools_name, "field 'tvName'", TextView.class);
        target.imgTools = Utils.findRequiredViewAsType(source, R.id.img_tools, "field 'imgTools'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The guard works because the target is set to null at the end of the first unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutItem = null;
        target.svgImageView = null;
        target.tvCount = null;
        target.tvCountX = null;
        target.tvName = null;
        target.imgTools = null;

        this.target = null;
    }
}
