/*
 * Hands out DxModuleEntity items one at a time from a shared list, using a cursor that lives in
 * the single instance. setModuleList must come first, because it resets that cursor.
 */
package com.lorverix.sportstravel.app.dx.manger;

import com.lorverix.sportstravel.entity.dx.DxModuleEntity;

import java.util.List;

public class HeaderModuleManager {

    public static HeaderModuleManager INSTANCE;
    public List<DxModuleEntity> mModuleList;
    public int mCurrentIndex;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static HeaderModuleManager getInstance(){
        if(INSTANCE == null){
            INSTANCE = new HeaderModuleManager();
        }
        return INSTANCE;
    }

    public void addIndex(){
        mCurrentIndex++;
    }

    /**
     * Setting the cursor to -1 makes the next getNextModule call return the first item.
     */
    public void setModuleList(List<DxModuleEntity> moduleList){
        mCurrentIndex = -1;
        mModuleList = moduleList;
    }

    public List<DxModuleEntity> getModuleList(){
        return mModuleList;
    }

    /**
     * Moves the cursor forward and returns the item at the new position. It returns null when the
     * list is null or empty, or once the cursor runs past the end. For example, with three items,
     * four calls return items 0, 1 and 2, then null.
     */
    public DxModuleEntity getNextModule(){
        if(mModuleList == null || mModuleList.size()<=0){
            return  null;
        }

        if(mCurrentIndex<0){
            mCurrentIndex = 0;
        } else {
            mCurrentIndex++;
        }
        if(mCurrentIndex >= mModuleList.size()){
            return  null;
        }

        for(int i=0;i<mModuleList.size();i++){
            if(i==mCurrentIndex){
                return mModuleList.get(i);
            }
        }

        return  null;
    }

}
