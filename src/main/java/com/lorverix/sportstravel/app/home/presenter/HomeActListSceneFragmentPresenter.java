/*
 * Loads the city and county filter for a scene list and tracks which city is selected.
 * getCatalogueSelect asks the injected service for the data. On success, initCityScene marks the
 * city saved in SharedPreferencesManager, or the first city, and passes the list to the view. When
 * a city is picked, getSceneList re-marks the selection by position and refreshes the full list.
 * It then rebuilds the first-level city names through getFirstList and the chosen city's counties
 * through getSecondList. Selection lives on the city entries themselves, as is_selected 1 or 0.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.lorverix.sportstravel.app.home.model.HomeActListSceneFragmentService;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.SelectEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActListSceneFragmentPresenter implements HomeActListSceneFragmentContract.Presenter {

    @NonNull
    private HomeActListSceneFragmentContract.View mHomeActListSceneFragmentView;

    @Inject
    public HomeActListSceneFragmentPresenter(@NonNull HomeActListSceneFragmentContract.View mHomeActListSceneFragmentView){
        this.mHomeActListSceneFragmentView = mHomeActListSceneFragmentView;
    }

    /**
     * The members injector sets this field after the constructor returns, so it is null inside the
     * constructor.
     */
    @Inject
    public @NonNull HomeActListSceneFragmentService mHomeActListSceneFragmentService;

    @Override public void onStart() {

    }

    @Override public void onPause() {

    }

    @Override public void onDestroy() {

    }

    @Override public void onResume() {

    }
    @Override
    public void getCatalogueSelect() {
        // Only the success path reaches the view; error does nothing, so after a failure the view
        // keeps whatever it already showed.
        mHomeActListSceneFragmentService.getCatalogueSelect(new ResponseListener<SceneSelectEntity>() {
            @Override public void success(SceneSelectEntity entity) {
                Log.d("7/19","成功");
                SceneSelectEntity.DataBean mdata = entity.getData();
                initCityScene(mdata);
            }

            @Override public void error(int code,String message) {

            }
        });
    }

    /**
     * mlist is a new list that holds the same entry objects, so setting is_selected here also
     * changes the entries seen through the caller's list. For example, three cities and pos 1 give
     * flags 0,1,0 and the counties of the second city. A pos outside 0 to size-1 clears every flag
     * and leaves the county list empty. A null list sends empty lists to all three view updates.
     */
    @Override
    public void getSceneList(List<SceneSelectEntity.DataBean.CityCountyListBean> list,int pos) {
        List<SceneSelectEntity.DataBean.CityCountyListBean> mlist = new ArrayList<>();
        if (list != null){
            mlist.addAll(list);
        }
        List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> countyList = new ArrayList<>();
        if (list != null){
            for (int i=0;i < mlist.size();i++){
                SceneSelectEntity.DataBean.CityCountyListBean entity = mlist.get(i);
                if (i==pos){
                    // If getCounty_list returns null, getSecondList still sends an empty list.
                    countyList = entity.getCounty_list();
                    entity.setIs_selected(1);
                }else {
                    entity.setIs_selected(0);
                }
                mlist.set(i,entity);
            }
        }
        mHomeActListSceneFragmentView.upDataCountyList(mlist);
        // This runs after the flags are set, so the first-level entries carry the selection chosen
        // by pos.
        getFirstList(mlist);
        getSecondList(countyList);
    }

    /**
     * Maps each city to a three-argument SelectEntity of name, selection flag as text, and city
     * id, keeping the input order. Null input gives an empty list.
     */
    @Override
    public void getFirstList(List<SceneSelectEntity.DataBean.CityCountyListBean> list) {
        List<SelectEntity> mlist = new ArrayList<>();
        if (list != null){
            for (SceneSelectEntity.DataBean.CityCountyListBean entity : list) {
                String name = entity.getName();
                String id = entity.getCity_id();
                int isSelect = entity.getIs_selected();
                // The empty-string concatenation turns the int flag into text, so 1 becomes "1"
                // and 0 becomes "0".
                SelectEntity mentity = new SelectEntity(name,""+isSelect,id);
                mlist.add(mentity);
            }
        }
        mHomeActListSceneFragmentView.upDataFirstList(mlist);
    }

    @Override
    public void getSecondList(List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> list) {
        List<SelectEntity> mlist = new ArrayList<>();
        if (list != null){
            for (SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean entity : list) {
                String name = entity.getName();
                String id = entity.getCounty_id();
                SelectEntity mentity = new SelectEntity(name,id);
                mlist.add(mentity);
            }
        }

        mHomeActListSceneFragmentView.upDataSecondList(mlist);
    }

    /**
     * Marks the saved city, or the first entry when none is saved, and shows the list; an empty
     * list is shown with nothing marked.
     */
    private void initCityScene(SceneSelectEntity.DataBean entity) {
        Log.d("7/19","进入init");
        // The response's city list must be non-null, because isEmpty is called on it below.
        List<SceneSelectEntity.DataBean.CityCountyListBean> list = entity.getCity_county_list();
        int index = 0;
        // A saved id is looked up by getIndex, which falls back to 0 when no entry matches. An
        // unknown saved id therefore marks the first city, just as having no saved id does.
        String cid = SharedPreferencesManager.getSelectedCity();
        if (TextUtils.isEmpty(cid) || cid==null){
            Log.d("7/19","进入0");
            index =0;
        }else {
            Log.d("7/19","jinru1");
            Log.d("7/19","cid"+cid);
            index = getIndex(cid,list);
        }
        Log.d("7/19","index1:"+index);
        if (!list.isEmpty()) {
            SceneSelectEntity.DataBean.CityCountyListBean bean = list.get(index);
            // Only the chosen entry is set; the other entries keep whatever is_selected value the
            // response carried.
            bean.setIs_selected(1);
            list.set(index,bean);
        }
        mHomeActListSceneFragmentView.showCountyScene(list);
    }

    /**
     * Linear search by city id that returns the first matching position, or 0 when nothing
     * matches. Example: id "12" among ids "10","12","12" gives 1. Entries whose id is null never
     * match, because equals is called on the non-null argument.
     */
    private int getIndex(String id, List<SceneSelectEntity.DataBean.CityCountyListBean> list) {
        int index =0;
        for (int i = 0; i <list.size() ; i++) {
            SceneSelectEntity.DataBean.CityCountyListBean bean = list.get(i);
            String cid = bean.getCity_id();
            Log.d("7/19","city:"+cid);
            if (id.equals(cid)){
                index=i;
                break;
            }
        }
        return index;
    }
}
