/*
 * Shows the about screen: a page title with an offline variant, the app version and a default
 * description, then overwrites the company name, cooperation email row and description with values
 * from the server's system config. The view fields are filled by AboutActivity_ViewBinding, so
 * they must already be bound when initView runs. initView sets the fixed parts first and then
 * calls initData, whose success callback replaces them. The defaults therefore stay only if the
 * request fails or returns no data block. The bound back layout finishes the activity.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.SystemConfigEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * @description: 关于向向页面
 */
public class AboutActivity extends BaseActivity {

    /**
     * Bound views from activity_about; they are null until binding and are set back to null by
     * unbind.
     */
    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle; //页面标题
    @BindView(R.id.layout_navigation_back)
    LinearLayout layoutBack; //页面返回按钮
    @BindView(R.id.tv_about_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    JustifyTextView mTvContent;
    @BindView(R.id.tv_name)
    TextView tvCompanyName; //公司名称
    @BindView(R.id.tv_cooperation)
    TextView tvCompanyEmail; //公司邮箱
    @BindView(R.id.layout_cooperation)
    RelativeLayout layoutCooperation; //公司邮箱

    //获取布局文件ID
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    //初始化相关工作
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        layoutBack.setVisibility(View.VISIBLE);
        // The title comes from a string resource first and is replaced by an offline-labelled text
        // when MyApplication reports offline mode.
        tvPageTitle.setText(R.string.about_page_title);
        if (MyApplication.getIsOffline()) {
            tvPageTitle.setText("关于向向（线下）");
        }
        tvVersion.setText(MyApplication.getInstance().getAppVersionName());
        // The parsed hex string is a fully opaque colour, handed to the justified view through its
        // own setter.
        mTvContent.setColor(Color.parseColor("#323539"));
        // This placeholder stays on screen only until a successful response replaces it.
        mTvContent.setText("\"向向\"可以为企业团建、定向赛事、景区活动、商场活动提供AR定制服务,欢迎各类活动机构、企事业单位与我们合作。");

        // The request goes out last, so a response writes over the defaults instead of being
        // overwritten by them.
        initData();
    }

    /**
     * Only the back layout is registered for clicks, so every other id falls to the empty default
     * branch.
     */
    @Override
    @OnClick({R.id.layout_navigation_back})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    //从服务器获取信息
    private void initData() {
        ApiClient.getInstance().getSystemConfig(new ResponseListener<SystemConfigEntity>() {
            @Override
            public void success(SystemConfigEntity response) {
                SystemConfigEntity.DataBean data = response.getData();
                // A null data block leaves every default as it is, including the cooperation row's
                // layout visibility.
                if (data != null) {
                    // A null or blank email hides the whole cooperation row rather than showing an
                    // empty label.
                    if (StringUtil.isNotBlank(data.getCompony_email())) {
                        layoutCooperation.setVisibility(View.VISIBLE);
                        tvCompanyEmail.setText(data.getCompony_email());
                    } else {
                        layoutCooperation.setVisibility(View.GONE);
                    }
                    // Once data exists, name and description are written unconditionally, so an
                    // empty server value still replaces the default text.
                    tvCompanyName.setText(data.getCompony_name());
                    mTvContent.setText(data.getCompony_desc());
                }
            }

            // Failures are ignored, leaving the defaults in place.
            @Override
            public void error(int errorCode, String errorMsg) {

            }
        });
    }

}
