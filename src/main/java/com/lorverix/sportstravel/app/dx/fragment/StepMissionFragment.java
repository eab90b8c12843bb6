/*
 * Shows one checkpoint's mission: its text, a button whose label follows the checkpoint status, a
 * row of tool and token tiles, and a banner of large pictures. initData takes the checkpoint and
 * team flag from the arguments bundle, and setIconData and setIsTeam store colors and the flag
 * directly. initView renders from whatever is stored at that moment, so those setters must run
 * before initView to take effect. A tap on the bottom bar, or updateStatus, moves status 0 or 3 to
 * 1, refreshes the label and calls onStartClick on the registered listener. Tool tiles report
 * their tool through onToolsClick.
 */
package com.lorverix.sportstravel.app.dx.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.ArrayList;
import java.util.List;

public class StepMissionFragment extends BaseFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.banner)
    IBanner mImgBanner;
    //底部布局
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.layout_tools)
    LinearLayout layoutTools;
    @BindView(R.id.layout_tools_long)
    LinearLayout layoutToolsLong;
    @BindView(R.id.hs_tools_long)
    HorizontalScrollView hsvLong;

    /**
     * Checkpoint being shown. onViewClick, addTools and status 2 in parseCheckPointStatus read it
     * without a null check, so they need it set.
     */
    DxCheckPointEntity mDxCheckPointEntity;
    //判读是否是团队闯关
    boolean mIsTeam;
    /**
     * Banner image paths, rebuilt from the checkpoint on each initView.
     */
    List<String> bigPhotosList = new ArrayList<>();
    /**
     * Theme and font colors; stays null unless setIconData is called, in which case initView skips
     * coloring.
     */
    private DxIconEntity mDxIconEntity;

    /**
     * A missing key leaves the current value, so a flag stored earlier through setIsTeam survives
     * a bundle without "isTeam".
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            if (bundle.containsKey("checkPoint")) {
                mDxCheckPointEntity = (DxCheckPointEntity) bundle.getSerializable("checkPoint");
            }
            if (bundle.containsKey("isTeam")) {
                mIsTeam = bundle.getBoolean("isTeam", false);
            }
        }

    }

    @Override
    public int getContentViewID() {
        return R.layout.view_process_step_mission;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * With no checkpoint, only the color step at the end runs; text, label, tools and banner stay
     * as inflated.
     */
    @Override
    public void initView() {
        if (mDxCheckPointEntity != null) {
            tvContent.setText(mDxCheckPointEntity.getNextContent());
            //设置节点操作按钮状态(默认已经是未到达的状态)
            parseCheckPointStatus(mDxCheckPointEntity.getStatus());
            //添加道具
            addTools();
            //获取大图资源数据
            mImgBanner.setIndicatorGravity(6)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Disk caching is disabled, so each display loads the path again
                            // instead of reusing a cached copy.
                            Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                        }
                    }).isAutoPlay(false);
            // Cleared first so a repeated initView does not append the same paths twice.
            bigPhotosList.clear();
            // The list of big pictures wins; the single big picture is used only when the list is
            // empty. For example, a list of two names gives two paths, while an empty list with
            // one non-blank picture name gives one.
            if (MyListUtils.isNotEmpty(mDxCheckPointEntity.getBigPictures())) {
                for (int i = 0; i < mDxCheckPointEntity.getBigPictures().size(); i++) {
                    // Each resource name is turned into a local file path by the shared resource
                    // manager.
                    String path = MapFunctionManager.getInstance().getResourceManage().getFilePath(mDxCheckPointEntity.getBigPictures().get(i));
                    bigPhotosList.add(path);
                }
            } else {
                if (StringUtil.isNotBlank(mDxCheckPointEntity.getBigPicture())) {
                    String path = MapFunctionManager.getInstance().getResourceManage().getFilePath(mDxCheckPointEntity.getBigPicture());
                    bigPhotosList.add(path);
                }
            }
            // 如果有图片才显示
            if (MyListUtils.isNotEmpty(bigPhotosList)) {
                // The banner is given images and started only when at least one path was found.
                mImgBanner.setImages(bigPhotosList).start();
            }
        }


        if(mDxIconEntity != null) {
            if(StringUtil.isNotBlank(mDxIconEntity.getThemeColor())) {
                // A non-blank value that Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                layoutBottom.setBackgroundColor(Color.parseColor(mDxIconEntity.getThemeColor()));
            }
            if( StringUtil.isNotBlank(mDxIconEntity.getFontColor())) {
                tvConfirm.setTextColor(Color.parseColor(mDxIconEntity.getFontColor()));
            }
        }
    }

    /**
     * 点击接受任务/切换目标
     */
    @OnClick(R.id.layout_bottom)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bottom:
                // Only statuses 0 and 3 advance, to 1; statuses 1 and 2 are kept and just relabel.
                // For example, status 3 becomes 1, and the button then shows the continue text or
                // its fallback.
                if (mDxCheckPointEntity.getStatus() == 3 || mDxCheckPointEntity.getStatus() == 0) {
                    mDxCheckPointEntity.setStatus(1);
                }
                parseCheckPointStatus(mDxCheckPointEntity.getStatus());
                // A listener is optional; with none, the tap only changes status and label.
                if (mButtonClickListener != null) {
                    mButtonClickListener.onStartClick();
                }
                break;
        }
    }

    public void setIconData(DxIconEntity mDxIconEntity) {
        this.mDxIconEntity = mDxIconEntity;
    }

    /**
     * Receives start and tool events; null until setButtonClickListener is called.
     */
    ButtonClickListener mButtonClickListener;

    /**
     * Sets the button label from the status, preferring the checkpoint's custom text when
     * non-blank and otherwise a fixed fallback. Statuses 0 and 3 use the arrive text, 1 uses the
     * continue text, and 2 uses the done text when footModuleStatus is 1 and the go text
     * otherwise. Any other status leaves the label unchanged.
     */
    public void parseCheckPointStatus(int status) {
        switch (status) {
            case 0:
            case 3:
                if (mDxCheckPointEntity != null && StringUtil.isNotBlank(mDxCheckPointEntity.getBtnArriveText()))
                    tvConfirm.setText(mDxCheckPointEntity.getBtnArriveText());
                else
                    tvConfirm.setText("接受任务");
                break;
            case 1:
                if (mDxCheckPointEntity != null && StringUtil.isNotBlank(mDxCheckPointEntity.getBtnContinueText()))
                    tvConfirm.setText(mDxCheckPointEntity.getBtnContinueText());
                else
                    tvConfirm.setText("切换到当前目标");
                break;
            case 2:
                if (mDxCheckPointEntity.getFootModuleStatus() == 1) {
                    //步数任务
                    if (StringUtil.isNotBlank(mDxCheckPointEntity.getBtnDoneText()))
                        tvConfirm.setText(mDxCheckPointEntity.getBtnDoneText());
                    else
                        tvConfirm.setText("已完成");
                } else {
                    //接受任务
                    if (StringUtil.isNotBlank(mDxCheckPointEntity.getBtnGoText()))
                        tvConfirm.setText(mDxCheckPointEntity.getBtnGoText());
                    else
                        tvConfirm.setText("关闭");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only affects tiles built by later addTools calls.
     */
    public void setIsTeam(boolean mIsTeam) {
        this.mIsTeam = mIsTeam;
    }


    public void updateStatus() {
        // performClick runs the listener bound to the bottom bar, so the update follows the same
        // path as a real tap.
        layoutBottom.performClick();
    }

    /**
     * 道具,代币
     */
    public void addTools() {
        // Counts one tile per tool, plus one token tile for a team run with positive points. For
        // example, four tools in a team run with 10 points give 5, which selects the scrolling
        // row; the same four tools outside a team run give 4 and the fixed row.
        int count = 0;
        if (MyListUtils.isNotEmpty(mDxCheckPointEntity.getToolsList())) {
            count = mDxCheckPointEntity.getToolsList().size();
        }

        if (mIsTeam)//是团队闯关时显示队长的代币
            if (mDxCheckPointEntity.getPoints() > 0)
                count++;
        // With nothing to show, both rows are hidden and no tiles are built.
        if (count == 0) {
            layoutTools.setVisibility(View.GONE);
            layoutToolsLong.setVisibility(View.GONE);
            return;
        }
        boolean longTools = false;
        if (count > 4) {
            longTools = true;
            layoutTools.setVisibility(View.GONE);
            layoutToolsLong.setVisibility(View.VISIBLE);
            hsvLong.setVisibility(View.VISIBLE);
        } else {
            longTools = false;
            layoutTools.setVisibility(View.VISIBLE);
            layoutToolsLong.setVisibility(View.GONE);
            hsvLong.setVisibility(View.GONE);
        }
        // Old tiles are removed so repeated calls do not pile up.
        layoutTools.removeAllViews();
        layoutToolsLong.removeAllViews();
        // Each tile is a 52dp square, converted to pixels for this screen.
        int width = ScreenUtil.dipTopx(mContext, 52);
        //添加道具
        if (MyListUtils.isNotEmpty(mDxCheckPointEntity.getToolsList())) {
            for (int i = 0; i < mDxCheckPointEntity.getToolsList().size(); i++) {
                DxToolsEntity toolsEntity = mDxCheckPointEntity.getToolsList().get(i);
                LinearLayout.LayoutParams mLayoutLayoutParams = new LinearLayout.LayoutParams(width, width);
                View toolView = getItemToolView(toolsEntity, mDxCheckPointEntity, 0);
                // The tag holds the tool's position. The click handler reads the tool at that
                // position from the list when tapped, not the entity captured here.
                toolView.setTag(i);
                toolView.setOnClickListener(v -> {
                    int index = Integer.parseInt(v.getTag().toString());
                    DxToolsEntity itemTools = mDxCheckPointEntity.getToolsList().get(index);
                    if (mButtonClickListener != null) {
                        mButtonClickListener.onToolsClick(itemTools);
                    }
                });
                if (longTools) {
                    layoutToolsLong.addView(toolView, mLayoutLayoutParams);
                } else {
                    layoutTools.addView(toolView, mLayoutLayoutParams);
                }
            }
        }
        //添加代币
        if (mIsTeam)//是团队闯关时显示队长的代币
            if (mDxCheckPointEntity.getPoints() > 0) {
                //添加专属代币
                LinearLayout.LayoutParams mLayoutLayoutParams = new LinearLayout.LayoutParams(width, width);
                // The token tile uses type 1 with no tool entity and gets no click listener.
                View toolView = getItemToolView(null, mDxCheckPointEntity, 1);
                if (longTools) {
                    layoutToolsLong.addView(toolView, mLayoutLayoutParams);
                } else {
                    layoutTools.addView(toolView, mLayoutLayoutParams);
                }
            }
    }

    /**
     * @param entity           道具(当type==1的时候,传空)
     * @param checkPointEntity 关卡
     * @param type             类型(0道具，1代币)
     */
    private View getItemToolView(DxToolsEntity entity, DxCheckPointEntity checkPointEntity, int type) {
        // Inflated without a parent; the caller supplies the layout params when adding it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_step_tools, null);
        ImageView img_bg = view.findViewById(R.id.img_bg);
        TextView tv_count = view.findViewById(R.id.tv_count);
        ImageView img_take_bg = view.findViewById(R.id.img_take_bg);
        ImageView img_take = view.findViewById(R.id.img_take);
        // A tool tile shows its own picture and count. Any other call, including type 0 with a
        // null entity, shows the checkpoint's points as the count.
        if (type == 0 && entity != null) {
            ImageView img_tools = view.findViewById(R.id.img_tools);
            img_tools.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(entity.getPicture()));
            tv_count.setText(String.valueOf(entity.getCount()));
        } else {
            tv_count.setText(String.valueOf(checkPointEntity.getPoints()));
        }
        // footModuleStatus 1 swaps the plain background for the taken overlay on every tile alike.
        if (checkPointEntity.getFootModuleStatus() == 1) {
            //已完成
            img_bg.setVisibility(View.GONE);
            img_take_bg.setVisibility(View.VISIBLE);
            img_take.setVisibility(View.VISIBLE);
        } else {
            img_bg.setVisibility(View.VISIBLE);
            img_take_bg.setVisibility(View.GONE);
            img_take.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 接受回调结果
     */
    public interface ButtonClickListener {
        /**
         * Called after a bottom-bar tap has updated the status and label.
         */
        void onStartClick();

        /**
         * Receives the tool at the tapped tile's position.
         */
        void onToolsClick(DxToolsEntity itemTools);
    }

    public void setButtonClickListener(ButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }
}
