/*
 * Team variant of the welcome screen: it behaves like DxWelcomeActivity except that gotoMap opens
 * DxTeamMapActivity, passing mDxRoomEntity as the "room" extra.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class DxTeamWelcomeActivity extends DxWelcomeActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void gotoMap() {
        // mGotoMap makes repeated calls start the map only once; nothing in this class resets it.
        if (mGotoMap) return;
        mGotoMap = true;
        Intent intent = new Intent(mContext, DxTeamMapActivity.class);
        intent.putExtra("room", mDxRoomEntity);
        startActivity(intent);
    }
}
