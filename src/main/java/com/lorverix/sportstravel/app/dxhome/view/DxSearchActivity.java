/*
 * Shows a search screen with a text box, a list of matching results and a three-column grid of
 * recommended themes, and opens a detail page or a web page when an entry is tapped. initView sets
 * up the keyboard, builds the grid, places a header holding the results list on top of the grid,
 * and then asks the presenter for theme data. onResume asks the presenter for cached results each
 * time the screen comes back. The presenter answers through showSearchThemeData,
 * showSearchCommandData and the two loadCommandData callbacks. Theme loading and typed searches
 * share one LoadService laid over the grid, created by whichever of them runs first.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.core.LoadService;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.adapter.DxHomeSearchCommandItemAdapter;
import com.lorverix.sportstravel.app.dxhome.adapter.DxHomeSearchThemeItemAdapter;
import com.lorverix.sportstravel.app.dxhome.contract.DxSearchContract;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxSearchCommandData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchThemeData;
import com.lorverix.sportstravel.app.dxhome.presenter.DxSearchPresenter;
import com.lorverix.sportstravel.app.home.view.UnityArActivity;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.app.test.FingerActivity;
import com.lorverix.sportstravel.common.expand.ISoftKeyBoardsUtils;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The class extends the base activity typed on DxSearchPresenter, so the inherited mPresenter
 * holds this presenter once initPresenter has run.
 */
public class DxSearchActivity extends IBaseActivity<DxSearchPresenter> implements DxSearchContract.View {
    private static final String TAG = "DxSearchActivity";
    /**
     * Filled through CommonComponent in initInjector, then copied into mPresenter by
     * initPresenter; the rest of the class only calls mPresenter.
     */
    @Inject
    DxSearchPresenter mDxSearchPresenter;
    /**
     * Bound with the layout and set back to null on unbind, which is why the delayed keyboard task
     * checks it for null.
     */
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.bottomRecy)
    RecyclerView mBottomRecy;
    /**
     * Created lazily over mBottomRecy by getSearchThemeData or startSearch, whichever runs first,
     * and reused after that. Both kinds of loading therefore show in the same place, and any
     * loadSuccess call ends whichever loading is showing.
     */
    private LoadService mLoadService;

    //RecyclerView
    private DxHomeSearchCommandItemAdapter mHeaderAdapter;
    private DxHomeSearchThemeItemAdapter mBottomAdapter;
    /**
     * Backing list of the results adapter. showSearchCommandData clears and refills this same list
     * instead of replacing it, so the click listener reads the same rows the adapter shows.
     */
    private List<DxSearchCommandData> mHeaderList = new ArrayList<>();
    /**
     * Backing list of the theme grid, kept in place the same way by showSearchThemeData so that
     * tap positions index the rows on screen.
     */
    private List<DxSearchThemeData.ListBean> mBottomList = new ArrayList<>();
    /**
     * These three views live in the grid's header, not in the activity layout, so they stay null
     * until initHeaderView inflates it.
     */
    private TextView mHeaderTvRecommend;
    private TextView mHeaderTvSearch;
    private RecyclerView mHeaderRecy;

    @Override
    protected void initView() {
        // The grid must exist before initHeaderView runs, because the header is inflated against
        // the grid's parent and added to the grid's adapter. The theme request comes last, so its
        // reply finds mHeaderTvRecommend already set.
        initEditText();
        initBottomRecy();
        initHeaderView();
        getSearchThemeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, not only the first, so the results list is
        // requested again each time, for example after coming back from a detail page.
        getSearchCommandCacheData();
    }

    @Override
    public void initEditText() {
        /**
         * 延时一定时间弹出键盘
         */
        DxSearchActivity activity = this;
        // The keyboard opens 500 ms after setup, and the search-action listener is attached only
        // at that point, so a search key pressed in the first half second is not handled here. The
        // null check covers the activity being unbound before the delay ends.
        mEtSearchContent.postDelayed(() -> {
            if(activity.mEtSearchContent != null) {
                ISoftKeyBoardsUtils.openKeybord(activity.mEtSearchContent, activity.mContext);

                activity.mEtSearchContent.setOnEditorActionListener((v, actionId, event) -> {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            // Only the keyboard's search action is consumed by returning true. Any
                            // other action returns false, so the editor's default handling still
                            // runs.
                            ISoftKeyBoardsUtils.closeKeybord(activity.mEtSearchContent, activity.mContext);
                            activity.startSearch(v);
                            return true;
                        default:
                            break;
                    }
                    return false;
                });
            }
        }, 500);
    }

    @Override
    public void startSearch(TextView textView) {
        // The text is trimmed first, so input made only of spaces counts as empty and gets the
        // centered toast instead of a request.
        String strSearch = textView.getText().toString().trim();
        if(MyStringUtils.isNotEmpty(strSearch)) {
            // The request goes out first and loading is shown right after. loadCommandDataSuccess
            // or loadCommandDataFail later end that loading.
            mPresenter.getSearchCommandNetData(strSearch);
            if(mLoadService == null) {
                mLoadService = getLoadService(mBottomRecy);
            }
            loadingWithBackground(mLoadService);
        }else {
            ToastUtil.getInstance().toastCenterView(mContext, "输入内容为空");
        }
    }

    @Override
    public void initBottomRecy() {
        // Three columns, so nine themes fill three rows.
        GridLayoutManager gridManager = new GridLayoutManager(mContext, 3);
        mBottomRecy.setLayoutManager(gridManager);
        mBottomRecy.setHasFixedSize(true);
        mBottomAdapter = new DxHomeSearchThemeItemAdapter(R.layout.dxhome_view_dxhome_fragment_search_item, mBottomList);
        mBottomRecy.setAdapter(mBottomAdapter);
        mBottomAdapter.isFirstOnly(false);
        mBottomAdapter.openLoadAnimation(2);
        DxSearchActivity activity = this;
        // A tap reads the bean at that position from mBottomList. Type 1 opens the detail page
        // with target as its id, type 2 opens the web page with the bean's share fields, and any
        // other type or an empty target does nothing.
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(MyListUtils.isNotEmpty(activity.mBottomList)) {
                DxSearchThemeData.ListBean bean = activity.mBottomList.get(position);
                int type = bean.getType();
                String target = bean.getTarget();
                if(MyStringUtils.isNotEmpty(target)) {
                    switch (type) {
                        case 1://活动详情页
                            activity.goGameDetail(target);
                            break;
                        case 2://webview
                            ShareData shareData = new ShareData(target, bean.getName(),
                                bean.getShare_title(), bean.getShare_des(), bean.getShare_pic(), true);
                            // Theme entries mark their ShareData with type "2", while entries from
                            // the results list use "1".
                            shareData.setType("2");
                            activity.goWeb(shareData);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void getSearchThemeData() {
        if(mLoadService == null) {
            mLoadService = getLoadService(mBottomRecy);
        }
        // Loading is shown before the request, so even an immediate reply can end it;
        // showSearchThemeData calls loadSuccess whatever the result.
        loadingWithBackground(mLoadService);
        mPresenter.getSearchThemeData();
    }

    @Override
    public void showSearchThemeData(List<DxSearchThemeData.ListBean> themeData) {
        // Loading ends before the branch, so an empty result also clears the loading state. In
        // that case the recommend title is hidden and the grid stays shown for its header.
        loadSuccess(mLoadService);
        // A non-empty list shows the recommend title and the grid, then swaps the new items into
        // mBottomList; for example, three themes in give three cells out.
        if(MyListUtils.isNotEmpty(themeData)) {
            MyViewUtils.setVisibility(mHeaderTvRecommend);
            MyViewUtils.setVisibility(mBottomRecy);
            mBottomList.clear();
            mBottomList.addAll(themeData);
            mBottomAdapter.setNewData(mBottomList);
        }else {
            MyViewUtils.setGone(mHeaderTvRecommend);
            MyViewUtils.setVisibility(mBottomRecy);
            mBottomList.clear();
            mBottomAdapter.setNewData(mBottomList);
        }

    }

    @Override
    public void initHeaderView() {
        // The header is inflated with the grid's parent for layout parameters but not attached
        // (false), because addHeaderView places it inside the grid's adapter instead.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.dxhome_view_dxhome_fragment_search_header,
            (ViewGroup) mBottomRecy.getParent(), false);
        mHeaderTvSearch = headerView.findViewById(R.id.tv_search);
        mHeaderTvRecommend = headerView.findViewById(R.id.tv_activity_info_recommend);
        mHeaderRecy = headerView.findViewById(R.id.recy);
        // The inner list is set up before the header is added, so its adapter exists by the time
        // any results arrive.
        initHeaderRecy();
        mBottomAdapter.addHeaderView(headerView);
    }

    @Override
    public void initHeaderRecy() {
        // A vertical list inside the header, separate from the three-column grid below it.
        mHeaderRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        mHeaderRecy.setHasFixedSize(true);
        mHeaderAdapter = new DxHomeSearchCommandItemAdapter(R.layout.dxhome_view_dxhome_fragment_item, mHeaderList);
        mHeaderRecy.setAdapter(mHeaderAdapter);
        mHeaderAdapter.openLoadAnimation(1);
        mHeaderAdapter.isFirstOnly(false);
        DxSearchActivity activity = this;
        // Same dispatch as the grid: type 1 goes to the detail page, type 2 to the web page, and
        // other types or empty targets are ignored. Only the ShareData type differs.
        mHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(MyListUtils.isNotEmpty(activity.mHeaderList)) {
                DxSearchCommandData data = activity.mHeaderList.get(position);
                int type = data.getType();
                String target = data.getTarget();
                if(MyStringUtils.isNotEmpty(target)) {
                    switch (type) {
                        case 1://活动详情页
                            activity.goGameDetail(target);
                            break;
                        case 2://webview
                            ShareData shareData = new ShareData(target, data.getName(),
                                data.getShareTitle(), data.getShareDes(), data.getSharePic(), true);
                            shareData.setType("1");
                            activity.goWeb(shareData);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void showSearchCommandData(List<DxSearchCommandData> commandData) {
        // A non-empty result shows the title and list and swaps in the rows. An empty one hides
        // both and clears the rows, so a search with no hits leaves nothing from the previous
        // search.
        if(MyListUtils.isNotEmpty(commandData)) {
            MyViewUtils.setVisibility(mHeaderTvSearch);
            MyViewUtils.setVisibility(mHeaderRecy);
            mHeaderList.clear();
            mHeaderList.addAll(commandData);
            mHeaderAdapter.setNewData(mHeaderList);
        }else {
            MyViewUtils.setGone(mHeaderTvSearch);
            MyViewUtils.setGone(mHeaderRecy);
            mHeaderList.clear();
            mHeaderAdapter.setNewData(mHeaderList);

        }
    }

    @Override
    public void loadCommandDataSuccess() {
        // Neither callback touches the list; both only end the shared loading state, and the
        // failure callback also shows a centered toast.
        loadSuccess(mLoadService);
    }

    @Override
    public void loadCommandDataFail() {
        loadSuccess(mLoadService);
        ToastUtil.getInstance().toastCenterView(mContext, "没有匹配的结果");
    }

    @Override
    public void getSearchCommandCacheData() {
        mPresenter.getSearchCommandCacheData();
    }

    @Override
    public void goScan() {
        // Opens UnityArActivity with a plain start, without the common transition used by the
        // other navigation methods.
        Intent intent = new Intent(mContext, UnityArActivity.class);
        startActivity(intent);
    }

    @Override
    public void goWeb(ShareData shareData) {
        // An empty URL skips navigation silently; otherwise the ShareData is put into the intent
        // under the key "dxwebdata".
        if (MyStringUtils.isNotEmpty(shareData.getUrl())) {
            Intent intent = new Intent(mContext, DxWebActivity.class);
            MyBundleUtils.putObject(intent, "dxwebdata", shareData);
            goActivityWithAnimCommon(intent);
        }
    }

    @Override
    public void goGameDetail(String id) {
        Intent intent = new Intent(mContext, DxStartActivity.class);
        // The id travels as the "aid" extra. It is not checked here, but both callers in this
        // class pass only a non-empty target.
        intent.putExtra("aid", id);
        goActivityWithAnimCommon(intent);
    }

    @OnClick({R.id.ll_back, R.id.iv_title_scan})
    public void onViewClicked(View view) {
        // Back finishes the screen with a custom close animation; the scan icon goes through
        // goScan.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.activity_close_in, R.anim.fade_out);
                break;
            case R.id.iv_title_scan:
                goScan();
                break;
        }
    }

    private void goFinger() {
        Intent intent = new Intent(this, FingerActivity.class);
        goActivityWithAnimCommon(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the keyboard on pause keeps it from staying up when a tapped entry opens another
        // screen.
        ISoftKeyBoardsUtils.closeKeybord(mEtSearchContent, mContext);
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // The appComponent argument is not used; injection goes through the shared CommonComponent
        // instance, which fills mDxSearchPresenter.
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        // Every mPresenter call in this class relies on this copy having been made after
        // injection.
        mPresenter = mDxSearchPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dxhome_view_dxhome_activity_search;
    }

    @Override
    protected boolean isSupportLoading() {
        // Returning true tells the base class that this screen uses its loading views, which
        // getLoadService builds on.
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
