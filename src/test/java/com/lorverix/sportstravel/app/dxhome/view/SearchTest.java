/*
 * Robolectric tests for the two searches. SearchActivity has hot words, a history kept between
 * visits and an empty-results page. DxSearchActivity shows themes in a grid, keeps its last result
 * in LocalApiClient's cache, and opens a theme's page in DxWebActivity.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.home.view.SearchActivity;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The two searches (the home search bar's, and the theme search) and the web page a theme opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void homeSearchFindsAnActivityAndKeepsTheWord() {
        // Marks the guide as shown, so the package's launch intent lands on DxHomeActivity.
        SharedPreferencesManager.putGuideShow(RuntimeEnvironment.getApplication(), true);
        DxHomeActivity home = Screens.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Screens.click(home.findViewById(R.id.ll_find));
        Intent intent = Screens.next(home);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Screens.launch(intent);
        View screen = search.getWindow().getDecorView();
        // A hot word (or the same word in the history above it) is tapped.
        Screens.click(DxHomeActivityTest.viewWithText(screen, "园林"));
        // Tapping a hot word puts it in the box and runs the search at once; 园林 finds 园林解谜.
        assertEquals("园林", ((EditText) search.findViewById(R.id.et_search_content)).getText().toString());
        List<String> found = Screens.texts(screen);
        assertTrue(found.toString(), found.contains("园林解谜"));

        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("没有这个词");
        // The IME search action stands in for the keyboard's search key; settle lets the results
        // arrive before the texts are read.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertTrue(Screens.texts(screen).contains("暂无搜索结果"));

        // Clearing the box shows the history again, where the word is tapped.
        Screens.click(DxHomeActivityTest.viewWithText(screen, "清除"));
        // The tap is limited to layout_search_history, so the history entry is tapped and not the
        // hot word of the same text.
        Screens.click(DxHomeActivityTest.viewWithText(search.findViewById(R.id.layout_search_history), "园林"));
        found = Screens.texts(screen);
        assertTrue(found.toString(), found.contains("园林解谜") && !found.contains("暂无搜索结果"));

        // A new launch of the same intent shows the history kept from before, with the latest
        // word, 园林, first.
        SearchActivity again = Screens.launch(intent);
        View history = again.findViewById(R.id.layout_search_history);
        assertEquals("园林", Screens.texts(history).get(0));
        // The latest word's delete takes it off the history.
        Screens.click(DxHomeActivityTest.viewWithText(history, "删除"));
        assertTrue(Screens.texts(history).toString(), !Screens.texts(history).contains("园林"));
    }

    @Test
    public void aSearchWithResultsAfterAnEmptyOneHidesTheEmptyPage() {
        // Launched directly, without the home screen, to check that the empty page goes away once
        // a later search finds results.
        SearchActivity search = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        View screen = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("没有这个词");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertTrue(Screens.texts(screen).contains("暂无搜索结果"));

        box.setText("园林");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        List<String> found = Screens.texts(screen);
        assertTrue(found.toString(), found.contains("园林解谜") && !found.contains("暂无搜索结果"));
    }

    @Test
    public void themeSearchFindsByWordKeepsTheResultAndOpensAWebTheme() {
        DxSearchActivity search = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DxSearchActivity.class));
        // Before any search, the theme grid already lists 亲子研学.
        assertTrue(Screens.texts(search.findViewById(R.id.bottomRecy)).contains("亲子研学"));
        // Each theme shows its name below its picture, inside its cell.
        View cell = Screens.row(search, "亲子研学");
        Rect name = Screens.rect(cell.findViewById(R.id.tv));
        // The name has a real height, sits inside its cell, and starts at or below the card's
        // bottom edge.
        assertTrue(name.height() > 0 && Screens.rect(cell).contains(name) && name.top >= Screens.rect(cell.findViewById(R.id.cardview)).bottom);
        View card = cell.findViewById(R.id.cardview);
        assertTrue(card.getWidth() > 0 && card.getWidth() == card.getHeight()); // a round picture

        EditText box = search.findViewById(R.id.et_search_content);
        box.setText("西湖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        List<String> shown = Screens.texts(search.findViewById(R.id.bottomRecy));
        // The search adds a 搜索结果 header and its results, followed by the 推荐主题 section.
        assertTrue(shown.toString(), shown.containsAll(List.of("搜索结果", "环湖八个点位的定向赛", "校园定向", "推荐主题")));
        // The header spans the grid of themes.
        assertEquals(search.findViewById(R.id.bottomRecy).getWidth(), Screens.row(search, "搜索结果").getWidth());
        // Kept for the next visit.
        assertEquals("西湖寻宝", LocalApiClient.getInstance().getDxSeachCommandCache().get(0).getName());

        Screens.click(Screens.row(search, "亲子研学"));
        Intent web = Screens.next(search);
        assertEquals(DxWebActivity.class.getName(), web.getComponent().getClassName());
        ShareData data = (ShareData) web.getSerializableExtra("dxwebdata");
        // The theme's ShareData url ends in its page path, /h5/theme/1.html.
        assertTrue(data.getUrl(), data.getUrl().endsWith("/h5/theme/1.html"));

        DxWebActivity page = Screens.launch(web);
        com.tencent.smtt.sdk.WebView view = Screens.find(page.getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class);
        // The page's WebView loads exactly the url the intent carried.
        assertEquals(data.getUrl(), view.getUrl());
        // The page fills the screen below its title bar.
        assertTrue(view.getHeight() > page.getWindow().getDecorView().getHeight() * 3 / 4);
    }
}
