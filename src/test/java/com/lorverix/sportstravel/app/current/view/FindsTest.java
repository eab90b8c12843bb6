/*
 * Walks the "more activities" screens, starting from the city map's finds button. The first test
 * picks a label, then a theme in the finds pager, and checks that each opens a list filtered by
 * it. In that list the drawer switches theme, and opening an activity leads to its start screen.
 * The second test opens the full theme list and checks the intent a theme row sends.
 */
package com.lorverix.sportstravel.app.current.view;

import static com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.home.view.HomeCityMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The "more activities" lists: labels, hot places, hot themes and recommendations, the theme list, and an activity list by theme. */
@RunWith(RobolectricTestRunner.class)
public class FindsTest {

    @Test
    public void browseALabelAndAThemeSwitchItInTheDrawerAndOpenAnActivity() {
        // The finds screen is reached the way a user does, from the city map's finds button.
        HomeCityMapActivity map = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), HomeCityMapActivity.class));
        Screens.click(map.findViewById(R.id.btn_home_map_finds));
        FindsActivity finds = Screens.launch(Screens.next(map));
        List<String> labels = Screens.texts(finds.findViewById(R.id.custom_find_type));
        // The labels' texts are read from the custom_find_type view; both seed labels must be
        // shown.
        assertTrue(labels.toString(), labels.contains("城市定向") && labels.contains("亲子研学"));
        Screens.click(viewWithText(finds.findViewById(R.id.custom_find_type), "亲子研学"));
        List<String> byLabel = Screens.texts(Screens.launch(Screens.next(finds)).findViewById(R.id.x_list_act));
        // The label's list holds the two activities with that label and leaves out 西湖寻宝.
        assertTrue(byLabel.toString(), byLabel.contains("湿地观鸟") && byLabel.contains("园林解谜") && !byLabel.contains("西湖寻宝"));

        ((ViewPager) finds.findViewById(R.id.viewpager_activity)).setCurrentItem(1);
        // Settling lets the pager build the page for item 1 before its fragments are searched.
        Screens.settle();
        for (Fragment tab : finds.getSupportFragmentManager().getFragments()) {
            // The manager also holds other pages' fragments, so the theme tab is picked by its
            // "id" argument of 2.
            if (tab instanceof FindsActFragment && tab.getArguments().getInt("id") == 2) {
                Screens.click(tab.getView().findViewById(R.id.rootView)); // the first theme, 湖光山色
            }
        }
        // The click on the first theme starts FindsActListActivity for that theme.
        Intent byTheme = Screens.next(finds);
        assertEquals(FindsActListActivity.class.getName(), byTheme.getComponent().getClassName());

        FindsActListActivity list = Screens.launch(byTheme);
        List<String> acts = Screens.texts(list.findViewById(R.id.x_list_act));
        // The theme's list differs from the label's: it includes 西湖寻宝 and not 园林解谜.
        assertTrue(acts.toString(), acts.contains("西湖寻宝") && acts.contains("湿地观鸟") && !acts.contains("园林解谜"));

        // The drawer holds the hot themes the finds screen kept; another theme reloads the list.
        Screens.click(list.findViewById(R.id.layout_right_item));
        // Picking 古典园林 in the drawer reloads the list under that title.
        Screens.click(viewWithText(list.findViewById(R.id.type_select_drawer), "古典园林"));
        assertEquals("古典园林", ((android.widget.TextView) list.findViewById(R.id.tv_navigation_title)).getText().toString());
        Screens.click(viewWithText(list.findViewById(R.id.x_list_act), "园林解谜"));
        Intent act = Screens.next(list);
        assertEquals(DxStartActivity.class.getName(), act.getComponent().getClassName());
        // The opened activity goes to its start screen with its id as the "aid" extra.
        assertEquals("201", act.getStringExtra("aid"));
    }

    @Test
    public void theThemeListOpensATheme() {
        FindsThemeListActivity themes = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), FindsThemeListActivity.class));
        ViewGroup list = themes.findViewById(R.id.x_list_theme);
        List<View> rows = new ArrayList<>();
        // The list's children include views with no rootView, such as headers; only children
        // holding one count as theme rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.rootView);
            if (row != null) {
                rows.add(row);
            }
        }
        // The seed holds two themes, so exactly two rows are expected.
        assertEquals(2, rows.size());
        Screens.click(rows.get(1));
        Intent byTheme = Screens.next(themes);
        assertEquals(FindsActListActivity.class.getName(), byTheme.getComponent().getClassName());
        // The second row sends its theme value "2" and its name as the list's title.
        assertEquals("2", byTheme.getStringExtra("listTypeValue"));
        assertEquals("古典园林", byTheme.getStringExtra("title"));
    }
}
