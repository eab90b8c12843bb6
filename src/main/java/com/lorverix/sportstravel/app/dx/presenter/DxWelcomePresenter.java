/*
 * Loads the header icon data for the welcome screen and hands it to the view, trying an online
 * JSON source first and falling back to a local file. The network fetch goes through ApiClient,
 * and DxMapService then parses the result on a new background thread. Results return through a
 * Handler that holds the presenter only weakly. Each successful parse also scans the module groups
 * for the one whose id matches the header module id and stores that group's module list in
 * mModuleList. Local module records are written straight through DxLocalApiClient.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import android.os.Handler;
import android.os.Message;

import com.lorverix.sportstravel.app.dx.model.DxMapService;
import com.lorverix.sportstravel.app.dx.model.DxMapServiceImpl;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleGroupEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;

import java.lang.ref.WeakReference;
import java.util.List;

public class DxWelcomePresenter implements DxWelcomeContract.Presenter {
    /**
     * Message code for a parsed DxEntity; it is the only what value that handleMessage acts on.
     */
    public static final int MSG_ICON_DATA_SUCCESS = 0;
    DxWelcomeContract.View mView;
    DxMapService mDxMapService;
    private Handler mHandler;

    /**
     * Module list of the group whose id equals the entity's header module id. It is set on the
     * parsing thread after the message is sent, and it keeps its old value when no group matches
     * or the group list is empty.
     */
    public List<DxModuleEntity> mModuleList;

    public DxWelcomePresenter(DxWelcomeContract.View view) {
        this.mView = view;
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // view callbacks run on that thread.
        mHandler = new MyHandler(this);
        mDxMapService = new DxMapServiceImpl();
    }

    /**
     * Static, so it holds no implicit reference to the presenter. The weak reference lets a
     * discarded presenter be collected while messages are still queued, and those messages are
     * then dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<DxWelcomePresenter> weakReference;

        public MyHandler(DxWelcomePresenter presenter) {
            weakReference = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) {
                return;
            }

            DxWelcomePresenter presenter = weakReference == null ? null : weakReference.get();

            if (presenter == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ICON_DATA_SUCCESS://查询结果成功
                    DxEntity dxEntity = (DxEntity) msg.obj;
                    if (dxEntity != null) {
                        // Only the icon part of the entity reaches the view; a null entity in
                        // msg.obj sends nothing.
                        presenter.mView.loadIconData(dxEntity.getDxIconEntity());
                    }
                    break;
            }
        }
    }

    /***
     * 获取在线图标资源
     * @param actId
     * @param lineId
     * @param fileName
     * @param code 扫码获取
     */
    @Override
    public void getOnlineIconData(String actId, String lineId, final String fileName, String code) {
        StringBuilder uri = new StringBuilder();
        // A non-blank scan code selects the code-based API path, with the type, isapp and isjson
        // flags fixed at 1. Otherwise the imported file named actId-lineId-2.json under the
        // resource base URL is fetched.
        if (StringUtil.isNotBlank(code)) {
            uri.append(UrlConfig.setting(UrlConfig.KEY_API, UrlConfig.SERVER));
            uri.append("j/test/act_id/").append(actId).append("/line_id/").append(lineId)
                    .append("/type/").append("1").append("/isapp/").append("1").append("/isjson/").append("1")
                    .append("/code/").append(code);
        } else { //后台导入的资源
            uri.append(UrlConfig.getResUrl()).append("Uploads/actJson/")
                    .append(actId).append("-").append(lineId).append("-").append("2").append(".json");

        }

        // A network error and an online parse error both fall back to getIconData(fileName), so
        // the local file is the second source.
        ApiClient.getInstance().getOnlineJsonData(uri.toString(), new ResponseListener<String>() {
            @Override
            public void success(final String result) {
                // Parsing moves to a new thread; its results reach the view only through mHandler.
                new Thread() {
                    @Override
                    public void run() {
                        mDxMapService.getDxHeaderIconDataFromOnline(result, new ResponseListener<DxEntity>() {
                            @Override
                            public void success(DxEntity obj) {
                                //从在线数据中获取当前mdi的id对应的分组列表数据
                                Message message = new Message();
                                message.what = MSG_ICON_DATA_SUCCESS;
                                message.obj = obj;
                                // The message is sent before mModuleList is chosen, so the view
                                // can get icon data while the module list is still unset.
                                mHandler.sendMessage(message);
                                if (obj != null && obj.getDxModuleGroupList() != null &&
                                        obj.getDxModuleGroupList().size() > 0) {
                                    for (int i = 0; i < obj.getDxModuleGroupList().size(); i++) {
                                        // The first matching group wins. With a header module id
                                        // of 3 and group ids 1, 3, 3, the loop stops at index 1.
                                        if (obj.getHeaderModuleId() == obj.getDxModuleGroupList().get(i).getId()) {
                                            mModuleList = obj.getDxModuleGroupList().get(i).getModuleList();
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void error(int statuCode, String resMsg) {
                                //在线数据解析错误处理
                                getIconData(fileName);
                            }
                        });
                    }
                }.start();

            }

            @Override
            public void error(int statuCode, String resMsg) {
                //网络错误
                getIconData(fileName);
            }
        });
    }

    @Override
    public void getIconData(final String fileName) {
        new Thread() {
            @Override
            public void run() {
                mDxMapService.getDxHeaderIconData(fileName, new ResponseListener<DxEntity>() {
                    @Override
                    public void success(DxEntity obj) {
                        //从数据中获取当前mdi的id对应的分组列表数据
                        Message message = new Message();
                        message.what = MSG_ICON_DATA_SUCCESS;
                        message.obj = obj;
                        mHandler.sendMessage(message);

                        if (obj != null && obj.getDxModuleGroupList() != null &&
                                obj.getDxModuleGroupList().size() > 0) {
                            for (int i = 0; i < obj.getDxModuleGroupList().size(); i++) {
                                if (obj.getHeaderModuleId() == obj.getDxModuleGroupList().get(i).getId()) {
                                    mModuleList = obj.getDxModuleGroupList().get(i).getModuleList();
                                    break;
                                }
                            }
                        }
                    }

                    // Local failures are dropped: no message is sent and mModuleList keeps its
                    // previous value.
                    @Override
                    public void error(int statuCode, String resMsg) {
                    }
                });
            }
        }.start();
    }

    @Override
    public void addLocalDxMapModule(String name, int groupId, int moduleId, int isShow, String dataUrl) {
        // Passes the caller's values unchanged to the local client, which stores one module
        // record.
        DxLocalApiClient.getInstance().addDxMapModule(name, groupId, moduleId, isShow, dataUrl);
    }

    /**
     * The lifecycle hooks are empty, so any message still queued relies only on the handler's weak
     * reference.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
