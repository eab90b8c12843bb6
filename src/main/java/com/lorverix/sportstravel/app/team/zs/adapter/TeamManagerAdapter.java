/*
 * Renders each troop of a team as a row containing a horizontal strip of member avatars, the
 * captain's name and face, a route button and a status icon. For each troop the adapter keeps a
 * TeamAdminManagerEntity in mAdminManagerList, found by troop id. On each bind that entity's
 * member list is refilled from the troop and padded with null entries up to mSeatCount, so empty
 * seats appear as blank slots. The route button carries the troop id as its tag and is registered
 * as a child click, so the hosting screen's child-click listener can tell which troop was tapped.
 */
package com.lorverix.sportstravel.app.team.zs.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.entity.team.TeamAdminManagerEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 网络加载整队元素的设计
 */

public class TeamManagerAdapter extends BaseQuickAdapter<TeamTroopsEntity, BaseViewHolder> {

    /**
     * Seats per troop. Member lists shorter than this are padded with nulls up to this count.
     */
    private int mSeatCount;
    /**
     * One entry per troop, matched by troop id through getManagerEntity. Entries are added in the
     * constructor and in convert, and nothing here removes them.
     */
    private List<TeamAdminManagerEntity> mAdminManagerList = new ArrayList<>();

    public TeamManagerAdapter(int layoutResId, @Nullable List<TeamTroopsEntity> data, int seatCount) {
        super(layoutResId, data);
        this.mSeatCount = seatCount;
        // Seeds one entry per initial troop, which requires a non-null data list. Troops without
        // an entry get one lazily in convert.
        for (int i = 0; i < data.size(); i++) {
            TeamAdminManagerEntity entity = new TeamAdminManagerEntity();
            entity.setTroopsId(data.get(i).getId());
            mAdminManagerList.add(entity);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeamTroopsEntity item) {
        // A null row returns before any view is touched, so the reused views keep what they showed
        // before.
        if (!MyObjectUtils.isNotEmpty(item)) return;

        RecyclerView rvMembers = helper.getView(R.id.rv_members);
        ImageView imgStatus = helper.getView(R.id.img_status);
        CircleImageView imgUserFace = helper.getView(R.id.img_user_face);
        Button btnLineSelect = helper.getView(R.id.btn_line_select);

        //设置成员列表
        List<TeamMemberEntity> memberList = item.getMemberList();
        if (MyListUtils.isNotEmpty(memberList)) {
            // Reusing the per-troop entity keeps the member list given to the inner adapter the
            // same object across binds.
            TeamAdminManagerEntity managerEntity = getManagerEntity(item.getId());
            if (!MyObjectUtils.isNotEmpty(managerEntity)) {
                managerEntity = new TeamAdminManagerEntity();
                managerEntity.setTroopsId(item.getId());
                mAdminManagerList.add(managerEntity);
            }
            List<TeamMemberEntity> memberList1 = managerEntity.getMemberList();
            // Clearing and refilling in place, rather than swapping in a new list, keeps the
            // reference held by the inner adapter pointing at current data.
            memberList1.clear();
            memberList1.addAll(memberList);

            //需要给添加空的实体数据
            if (memberList1.size() < mSeatCount) {
                // Example: with 3 seats and 1 member, 3 - 1 = 2 null entries are appended. The
                // strip then shows three slots, two of them blank.
                int itemSize = mSeatCount - item.getMemberList().size();
                for (int i = 0; i < itemSize; i++) {
                    managerEntity.getMemberList().add(null);
                }
            }

            // When the entity holds no inner adapter, a new TeamMemberAdapter is built over the
            // padded list and the RecyclerView gets a horizontal LinearLayoutManager. Otherwise
            // the stored adapter is told its data changed.
            if (!MyObjectUtils.isNotEmpty(managerEntity.getTeamMemberAdapter1())) {
                TeamMemberAdapter memberAdapter = new TeamMemberAdapter(R.layout.item_team_zs_manage_member, managerEntity.getMemberList());
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvMembers.setLayoutManager(layoutManager);
                rvMembers.setHasFixedSize(true);
                rvMembers.setAdapter(memberAdapter);
            } else {
                managerEntity.getTeamMemberAdapter1().notifyDataSetChanged();
            }
        } else {
            // Troops with no members get no inner adapter, which clears any avatars left from a
            // reused row.
            rvMembers.setAdapter(null);
        }
        //设置队长信息
        TeamMemberEntity teamCaptainEntity = item.getMemberCaptain();
        // Without a captain, the status icon and face are hidden and the name is cleared. The
        // status image is still set further down but stays hidden.
        if (MyObjectUtils.isNotEmpty(teamCaptainEntity)) {
            MyViewUtils.setVisibility(imgStatus);
            MyViewUtils.setVisibility(imgUserFace);

            String captainName = teamCaptainEntity.getUserName();
            if (MyStringUtils.isNotEmpty(captainName)) {
                helper.setText(R.id.tv_captain_name, captainName);
            } else {
                helper.setText(R.id.tv_captain_name, "");
            }

            String headImg = teamCaptainEntity.getHeadImg();
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(headImg)).error(R.mipmap.ic_team_user_default).into(imgUserFace);

        } else {
            MyViewUtils.setGone(imgStatus);
            MyViewUtils.setGone(imgUserFace);
            helper.setText(R.id.tv_captain_name, "");
        }
        //设置路线名称
        String lineName = item.getLineName();
        if (MyStringUtils.isNotEmpty(lineName)) {
            btnLineSelect.setText(lineName);
        } else {
            btnLineSelect.setText("选择线路");
        }
        // The tag holds the troop id, so whoever handles the child click can read which troop the
        // button belongs to.
        btnLineSelect.setTag(item.getId());
        helper.addOnClickListener(R.id.btn_line_select);
        //组队状态
        int status = item.getStatus();
        // Statuses other than 1 and 2 get the layout's icon, so a recycled row does not keep the
        // previous one.
        if (status == 1) {
            helper.setImageResource(R.id.img_status, R.mipmap.ic_team_manager_teaming);
        } else if (status == 2) {
            helper.setImageResource(R.id.img_status, R.mipmap.ic_team_manager_ok);
        } else {
            helper.setImageResource(R.id.img_status, R.mipmap.ic_team_manager_teaming);
        }
    }

    /**
     * Linear search by troop id that returns the first match. It returns null when the list is
     * empty or no entry matches. It calls equals on each stored id, so every entry needs a
     * non-null troop id.
     */
    public TeamAdminManagerEntity getManagerEntity(String troopsId) {
        if (MyListUtils.isNotEmpty(mAdminManagerList)) {
            for (TeamAdminManagerEntity item : mAdminManagerList) {
                if (item.getTroopsId().equals(troopsId)) {
                    return item;
                }
            }
        }
        return null;
    }
}
