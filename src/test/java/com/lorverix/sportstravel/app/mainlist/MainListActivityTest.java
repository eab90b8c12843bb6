/*
 * Checks the nearby list. A position is set through system properties and located by the old home
 * screen, then the city and scene lists are read as texts. A city click refills the scenes, and a
 * scene click finishes the screen.
 */
package com.lorverix.sportstravel.app.mainlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.home.view.HomeListActivity;
import com.lorverix.sportstravel.app.home.view.OldHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The nearby picker: cities and their scenes, nearest first, from the last known position. */
@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsCitiesAndScenesByDistanceAndPicksOne() {
        // The old home's label lists locate the user: by 西溪湿地 in 杭州.
        System.setProperty("stub.location.latitude", "30.2700");
        System.setProperty("stub.location.longitude", "120.0700");
        // The old home list is launched and located first; the list screen is expected to use the
        // position that step left behind.
        Screens.launch(new Intent(app, HomeListActivity.class));
        OldHomeTest.locate();
        MainListActivity list = Screens.launch(new Intent(app, MainListActivity.class));
        ListView cities = list.findViewById(R.id.lv_city);
        ListView scenes = list.findViewById(R.id.lv_scene);
        assertEquals(Arrays.asList("杭州", "苏州"), Screens.texts(cities));
        // Each scene row gives its name then its distance, so the texts alternate; below a
        // kilometre the distance is in metres, above it in km with one decimal.
        assertEquals(Arrays.asList("西溪湿地", "672m", "西湖", "8.0km"), Screens.texts(scenes));

        // Clicking the second city, index 1, replaces the scene list with that city's single
        // scene.
        cities.performItemClick(cities.getChildAt(1), 1, 0);
        Screens.settle();
        assertEquals(Arrays.asList("拙政园", "129.0km"), Screens.texts(scenes));
        scenes.performItemClick(scenes.getChildAt(0), 0, 0);
        assertTrue(list.isFinishing());
    }
}
