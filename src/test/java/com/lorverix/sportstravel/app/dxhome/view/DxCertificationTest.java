/*
 * Tests the certificate screens that open from the user tab. The setup builds FileDownloader's
 * separate-process service itself and registers its binder for that service's intent, so a
 * download started by the detail screen binds to a live service. openSecond() opens the list
 * through GoldAndCardsTest.open, checks that it holds two certificates, taps the second, and
 * launches the detail screen from the recorded intent. One test saves and shares that certificate;
 * the other opens the list with nobody logged in.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dx.custom.DxShareDialog;
import com.lorverix.sportstravel.app.user.card.view.GoldAndCardsTest;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.widget.ILoadDialog;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Set;

/** My certificates from the user tab: the grid, one shown full size, saved to the gallery and shared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DxCertificationTest {

    @Before
    public void fileDownloaderServiceRuns() {
        // Android starts FileDownloader's service (declared in the manifest) when the app binds to
        // it; Robolectric only records a binding, so the service is made here and handed over.
        Application app = RuntimeEnvironment.getApplication();
        // The bind intent must match the one the downloader sends, so it names the
        // separate-process service class exactly.
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service)
                .create().get().onBind(service);
        // Any later bindService call with an equal intent gets this binder back, along with the
        // service's component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(), binder);
    }

    /** The second certificate of the grid, opened full size. */
    private static DxCertifiactionDetailActivity openSecond() throws Exception {
        DxCertificationActivity list = (DxCertificationActivity) GoldAndCardsTest.open(R.id.layout_certification);
        RecyclerView grid = list.findViewById(R.id.recy);
        // Two certificates are expected, so position 1 is the second and last cell.
        assertEquals(2, grid.getAdapter().getItemCount());
        Screens.click(grid.findViewHolderForAdapterPosition(1).itemView);
        return (DxCertifiactionDetailActivity) Screens.launch(Screens.next(list));
    }

    /**
     * Returns the first fragment of the type that is still added, or null. A fragment kept by the
     * manager but no longer added counts as not shown.
     */
    private static <T> T shownFragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void aCertificateIsShownSavedToTheGalleryAndShared() throws Exception {
        // The property name is built from PROPERTY_INSTALLED plus the platform name and set before
        // the screen opens. The share then runs with WEIXIN marked installed.
        System.setProperty(UMShareAPI.PROPERTY_INSTALLED + "WEIXIN", "true");
        DxCertifiactionDetailActivity detail = openSecond();
        // The pager opens on the certificate that was tapped, index 1.
        assertEquals(1, detail.mViewPager.getCurrentItem());

        Screens.click(detail.findViewById(R.id.download));
        Screens.settle();
        Set<String> saved = ShadowMediaScannerConnection.getSavedPaths();
        // A save must end in exactly one media scan, of a non-empty .jpg. The scan is how the
        // image reaches the gallery.
        assertEquals(1, saved.size());
        File file = new File(saved.iterator().next());
        assertTrue(file.getName().endsWith(".jpg") && file.length() > 0);
        // Once the save is done, no loading dialog may be left on screen.
        assertEquals(null, shownFragment(detail, ILoadDialog.class));

        // Gold is read before the share, so the check below measures only what the share adds.
        int gold = LocalApiClient.getInstance().getUserInfo().getGold();
        Screens.click(detail.findViewById(R.id.share));
        Screens.click(shownFragment(detail, DxShareDialog.class).getView().findViewById(R.id.weixin));
        Screens.settle();
        // The share outcome is read from the log tag plataa, where a success for the platform is
        // written.
        assertTrue(ShadowLog.getLogsForTag("plataa").stream().anyMatch(l -> l.msg.equals("success:platformWEIXIN")));
        // the share earns the seed's share gold
        assertEquals(gold + 30, LocalApiClient.getInstance().getUserInfo().getGold());
    }

    @Test
    public void withNoUserTheListAsksForALogin() {
        // setup() takes the screen through create, start and resume with no saved user, so the
        // login redirect has already happened when it returns.
        DxCertificationActivity list = Robolectric.buildActivity(DxCertificationActivity.class).setup().get();

        Intent next = Screens.next(list);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is asked for with enterType 1; 0 here would mean the extra is missing.
        assertEquals(1, next.getIntExtra("enterType", 0));
    }
}
