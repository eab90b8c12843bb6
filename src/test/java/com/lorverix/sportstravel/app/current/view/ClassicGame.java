package com.lorverix.sportstravel.app.current.view;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * The classic game's start for the tests: the seed user logged in, the line's pack (西湖寻宝, 苏堤线,
 * skin xihu) unpacked where the activity page's download leaves it, and the nickname screen as that
 * page starts it.
 */
public final class ClassicGame {

    private ClassicGame() {
    }

    static Intent nicknameScreen(int actType) throws Exception {
        DxHomeActivityTest.logIn();
        Path from = new File(System.getProperty("basedir", "."), "stubs/server/packs/xihu").toPath();
        Path pack = new File(Constants.GAME_RESOURCE_PATH, "xihu").toPath();
        Files.createDirectories(pack);
        for (Path file : (Iterable<Path>) Files.walk(from)::iterator) {
            if (!Files.isDirectory(pack.resolve(from.relativize(file)))) {
                Files.copy(file, pack.resolve(from.relativize(file)), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        ActivityLineEntity line = new ActivityLineEntity();
        line.setActId("101");
        line.setLineId("1011");
        line.setName("苏堤线");
        line.setActName("西湖寻宝");
        line.setSceneName("西湖");
        line.setSkin("xihu");
        line.setActType(actType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameNicknameActivity.class);
        intent.putExtra("line", line);
        intent.putExtra("uid", "1001");
        intent.putExtra("nickname", "小旅");
        intent.putExtra("replay", 0);
        intent.putExtra("isDebug", 0);
        return intent;
    }

    /** Takes the nickname and goes on (the location permission allowed); the started screen's intent, or null. */
    public static Intent enter(GameNicknameActivity screen, String nickname) throws InterruptedException {
        Thread.sleep(1500); // the OK button takes one tap in 1.5 s
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ((EditText) screen.findViewById(R.id.et_game_nickname)).setText(nickname);
        Screens.click(screen.findViewById(R.id.img_game_nickname_ok));
        return Screens.next(screen);
    }

    /** The map screen of a new room, through the nickname screen, for a player who has seen the game's guides. */
    static Intent mapScreen(int actType) throws Exception {
        LocalApiClient.getInstance().getGameGuide();
        LocalApiClient.getInstance().updateGameGuide();
        SharedPreferencesManager.saveGameScanGuideFlag(RuntimeEnvironment.getApplication(), 1);
        return enter(Screens.launch(nicknameScreen(actType)), "湖畔侠客");
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
