/*
 * One page of the certificate pager: it reads a relative image path from its arguments under the
 * key url and loads BASE_URL plus that path into its ImageView with Glide.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment;

public class DxCertificateFragment extends IBaseFragment {

    @BindView(R.id.img)
    ImageView imageView;

    String mUrl;

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        mUrl = MyBundleUtils.getString(bundle, "url");
        // A blank or missing path loads nothing; otherwise white is shown while the image loads
        // and also if the load fails.
        if (StringUtil.isNotBlank(mUrl)) {
            Glide.with((Context) mContext).load(ApiClient.BASE_URL + mUrl)
                    .placeholder(R.color.white).error(R.color.white).into(imageView);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_certificate_item;
    }
}
