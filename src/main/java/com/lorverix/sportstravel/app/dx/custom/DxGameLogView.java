/*
 * Shows a pop-up panel that lists task log entries for a room in a RecyclerView. It can show an
 * entry's step images in a banner or play its video in a DxGameLogVideo dialog. showView stores
 * the room id and starts a spring scale-in animation; when the vertical spring ends, initData
 * fetches the list from the personal or team endpoint, depending on teamType. mList is the same
 * list given to the adapter, so row taps and loaded data change it in place and then notify the
 * adapter. Subclasses supply teamType and the lifecycle transformer that scopes each request.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Activity;
import android.content.Context;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.youth.banner.loader.ImageLoader;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxGameLogAdapter;
import com.lorverix.sportstravel.app.dx.entity.DxGameLogDataEntity;
import com.lorverix.sportstravel.app.dx.entity.DxGameLogEntity;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract because each subclass has to choose personal or team data and provide the lifecycle
 * that requests are bound to.
 */
public abstract class DxGameLogView extends FrameLayout {

  @BindView(R.id.recycleView)
  RecyclerView mRecyclerView;
  @BindView(R.id.banner)
  IBanner mBanner;
  @BindView(R.id.btn_close)
  ImageView btnClose;
  @BindView(R.id.title)
  ImageView imageTitle;

  @BindView(R.id.layout_content)
  RelativeLayout layoutContent;

  /**
   * Shared with the adapter by reference; every change here must be followed by an adapter notify
   * call.
   */
  List<DxGameLogEntity> mList = new ArrayList<>();
  /**
   * Reused for each banner shown; cleared before it is filled again.
   */
  List<String> imageList = new ArrayList<>();
  Context mContext;
  String mRoomId;
  /**
   * The step last tapped in the list; initBanner and initVideo read its URL.
   */
  DxGameLogEntity.SteplistBean currentSelectStep;
  LinearLayoutManager mLinearLayoutManager;
  DxGameLogAdapter mDxGameLogAdapter;
  Activity mActivity;

  public DxGameLogView(@NonNull Context context) {
    this(context, null);
  }

  public DxGameLogView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DxGameLogView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    // The context must be an Activity, or this cast throws; initVideo further needs it to be an
    // AppCompatActivity.
    mActivity = (Activity) mContext;

    // The layout is inflated into this view before init, because ButterKnife.bind needs the child
    // views to exist.
    LayoutInflater.from(mContext).inflate(R.layout.view_game_log, this);

    init();
  }

  private void init() {
    ButterKnife.bind(this);

    // An empty listener makes the panel clickable, so it consumes taps instead of letting them
    // reach views underneath.
    this.setOnClickListener(view -> {
    });

    mLinearLayoutManager = new LinearLayoutManager(mContext);
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(mLinearLayoutManager);
    // Passes the screen width minus 190dp, and 18dp, both in pixels; for example, a 1080px-wide
    // screen at density 3 gives 1080 - 570 = 510 and 54.
    mDxGameLogAdapter = new DxGameLogAdapter(R.layout.item_game_log, mList,
        ScreenUtil.getScreenWidth(mContext)
            - ScreenUtil.dipTopx(mContext, 190), ScreenUtil.dipTopx(mContext, 18));
    mRecyclerView.setAdapter(mDxGameLogAdapter);

    // Tapping a row flips its isOpen flag and redraws only that row.
    mDxGameLogAdapter.setItemClickListener(position -> {
      DxGameLogEntity entity = mList.get(position);
      if (entity.isOpen) {
        entity.setOpen(false);
      } else {
        entity.setOpen(true);
      }
      mList.set(position, entity);
      mDxGameLogAdapter.notifyItemChanged(position);
    });

    // position picks the log entry and subPosition picks a step within it; type 0 opens the image
    // banner, type 1 opens the video, and any other type only records the selection.
    mDxGameLogAdapter.setStepTypeClickListener((type, position, subPosition) -> {
      currentSelectStep = mList.get(position).getSteplist().get(subPosition);
      if (type == 0) {
        initBanner();
      } else if (type == 1) {
        initVideo();
      }
    });
  }

  /**
   * Close hides the content, list and banner as well as the panel; the next showView shows the
   * panel and content again, but the list stays hidden until data arrives.
   */
  @OnClick({R.id.btn_close})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_close:
        layoutContent.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);
        mBanner.setVisibility(GONE);
        this.setVisibility(GONE);
        break;
    }
  }

  /**
   * Can be called at any time after construction; the adapter already exists by then, and
   * notifyDataSetChanged redraws the rows with the new images and colours.
   */
  public void setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {
    AssetsUtils.setViewBackgroundNinePatchBitmap(layoutContent,
        MapFunctionManager.getInstance().getResourceManage()
            .getBitmapResource(dxIconEntity.getTask_step_floor()));
    AssetsUtils.assetsUiSetting(btnClose, dxIconEntity.getTask_step_close_btn(),
        dxIconEntity.getTask_step_close_btn_down(),
        MapFunctionManager.getInstance().getResourceManage());
    imageTitle.setImageBitmap(MapFunctionManager.getInstance().getResourceManage()
        .getBitmapResource(dxIconEntity.getTask_step_tag()));
    if (mDxGameLogAdapter != null) {
      mDxGameLogAdapter.setThemeData(dxIconEntity.getTask_step_content(),
          dxIconEntity.getTask_step_up(), dxIconEntity.getTask_step_down(),
          dxFontEntity.getTaskStepTitleFontColor(), dxFontEntity.getTaskStepContentFontColor());
      mDxGameLogAdapter.setStepTypeImage(dxIconEntity.getTask_step_picture(),
          dxIconEntity.getTask_step_video());
      mDxGameLogAdapter.notifyDataSetChanged();
    }
  }

  /**
   * mRoomId has to be set before the animation ends, because initData reads it at that point.
   */
  public void showView(String roomId) {
    mRoomId = roomId;
    setVisibility(VISIBLE);
    showAnimation();
  }

  /**
   * The list stays hidden until a successful, non-empty response arrives; on failure it stays
   * hidden and nothing is reported.
   */
  private void initData() {
    mRecyclerView.setVisibility(GONE);
    if (teamType() == 0) {
      // setLifecycle ties the request to the subclass's lifecycle, and ioToMain delivers the
      // result on the main thread so setData can touch the views.
      PlatformFactory.getInstance().getGameLogList(mRoomId)
          .compose(RxHelper.ioToMain())
          .compose(setLifecycle())
          .subscribe(new BaseObserver<DxGameLogDataEntity>(true) {
            @Override
            protected void onHandleSuccess(DxGameLogDataEntity data) {
              setData(data.getTaskList());
            }

            @Override
            protected void onHandleFail() {
            }
          });
    } else {
      PlatformFactory.getInstance().getGameTeamLogList(UrlConfig.TeamLogUrl, mRoomId)
          .compose(RxHelper.ioToMain())
          .compose(setLifecycle())
          .subscribe(new BaseObserver<DxGameLogDataEntity>(true) {
            @Override
            protected void onHandleSuccess(DxGameLogDataEntity data) {
              setData(data.getTaskList());
            }

            @Override
            protected void onHandleFail() {
            }
          });
    }
  }

  /**
   * When isNotEmpty fails, the previous entries are kept and the list is not made visible.
   */
  private void setData(List<DxGameLogEntity> data) {
    if (MyListUtils.isNotEmpty(data)) {
      mList.clear();
      mList.addAll(data);
      mDxGameLogAdapter.notifyDataSetChanged();
      mRecyclerView.setVisibility(VISIBLE);
    }
  }

  /**
   * 初始化banner
   */
  private void initBanner() {
    // The step URL holds one or more comma-separated image addresses; for example, "a.jpg,b.jpg"
    // gives two banner pages.
    if (currentSelectStep != null && StringUtil.isNotBlank(currentSelectStep.getUrl())) {
      imageList.clear();
      String[] arr = currentSelectStep.getUrl().split(",");
      for (int i = 0; i < arr.length; i++) {
        imageList.add(arr[i]);
      }

      mBanner.setVisibility(VISIBLE);
      // Autoplay is off, and tapping any page hides the banner again.
      mBanner.setIndicatorGravity(6)
          .setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
              String url = (String) path;

              Glide.with(context).load(url).placeholder(R.drawable.bg_place_holder_shape)
                  .into(imageView);
            }
          })
          .isAutoPlay(false)
          .setOnBannerListener(position -> mBanner.setVisibility(GONE));
      // The images have to be set before start, because start builds the pages from the current
      // list.
      mBanner.setImages(imageList).start();
    }
  }

  /**
   * 初始化视频
   */
  private void initVideo() {
    if (currentSelectStep != null && StringUtil.isNotBlank(currentSelectStep.getUrl())) {
      // The step URL is resolved to a local file path through the resource manager, and that path
      // is played instead of the raw URL.
      String path = MapFunctionManager.getInstance().getResourceManage()
          .getFilePath(currentSelectStep.getUrl());
      // setUrl runs before show, so the dialog's initView already has the path when the player is
      // built.
      DxGameLogVideo.newInstance().setUrl(path)
          .show(((AppCompatActivity)mActivity).getSupportFragmentManager());
    }
  }

  /**
   * Both axes spring from scale 0 to 1 with the same low-bounce, low-stiffness force. Only the
   * vertical spring's end listener loads data, so each showView issues one request, and it does so
   * even if the animation is cancelled.
   */
  private void showAnimation() {
    layoutContent.setVisibility(VISIBLE);
    SpringForce scaleSpringForce = new SpringForce(1f)
        .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
        .setStiffness(SpringForce.STIFFNESS_LOW);
    SpringAnimation mAnimationX = new SpringAnimation(layoutContent, SpringAnimation.SCALE_X, 1f)
        .setStartValue(0)
        .setSpring(scaleSpringForce);
    SpringAnimation mAnimationY = new SpringAnimation(layoutContent, SpringAnimation.SCALE_Y, 1f)
        .setStartValue(0)
        .setSpring(scaleSpringForce);
    mAnimationY.addEndListener((animation, canceled, value, velocity) -> initData());

    //启动动画
    mAnimationX.start();
    mAnimationY.start();
  }

  /**
   * Subclasses return the transformer that binds each log request to their own lifecycle.
   */
  public abstract <T> LifecycleTransformer<T> setLifecycle();

  /**
   * 0:显示个人的，1：显示队伍的
   */
  public abstract int teamType();
}
