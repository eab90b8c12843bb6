package com.lorverix.sportstravel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -q test -Pstart): the application and its stand-in server come up (TestMyApplication),
 * the launcher from the manifest runs, and the app is followed to its home screen. Each screen's
 * texts are printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        // The position the location stand-in reports: the first seed city.
        System.setProperty("stub.location.latitude", "30.2468");
        System.setProperty("stub.location.longitude", "120.1485");

        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int step = 1;
        Activity activity = show(intent, step++);
        Intent next = Screens.next(activity);
        if (next != null && next.getComponent().getClassName().endsWith(".GuideActivity")) {
            // First run: the guide video plays, then its enter button leads home.
            Activity guide = show(next, step++);
            VideoView video = Screens.find(guide.getWindow().getDecorView(), VideoView.class);
            if (video != null && shadowOf(video).getOnCompletionListener() != null) {
                shadowOf(video).getOnCompletionListener().onCompletion(null);
            }
            Screens.click(guide.findViewById(R.id.tv_guide_enter));
            activity = show(Screens.next(guide), step++);
        }
        // The home screen's other tabs.
        for (int tab : new int[]{R.id.tab_launch, R.id.tab_user}) {
            View view = activity.findViewById(tab);
            if (view != null) {
                Screens.click(view);
                print(activity, step++);
            }
        }
    }

    private static Activity show(Intent intent, int step) throws Exception {
        Activity activity = Screens.launch(intent);
        print(activity, step);
        return activity;
    }

    private static void print(Activity activity, int step) throws Exception {
        String name = step + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", Screens.texts(activity.getWindow().getDecorView())));
        System.out.println("   saved " + Screens.save(activity, name));
    }
}
