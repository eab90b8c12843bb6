// Stand-in for the AMap 3D map SDK's TextureSupportMapFragment (com.amap.api:3dmap draws through
// Android-only native code, which cannot load on the JVM): a support Fragment showing an empty view
// and holding an AMap that keeps markers, camera and listeners; it can be declared in a layout.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TextureSupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.destroy();
    }
}
