/*
 * Starts the share screen for player 900. Both URLs are built on the API base the stub server
 * publishes in a system property. The test reports the page as loaded and picks the certificate
 * dialog out of the fragments. Tapping go with an empty name must show a toast and store nothing.
 * After a name padded with spaces is entered, the stub server must hold the trimmed name and the
 * certificate detail screen must start.
 */
package com.lorverix.sportstravel.app.current.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dx.custom.DxCertificationDialog;
import com.lorverix.sportstravel.app.dxhome.view.DxCertifiactionDetailActivity;
import com.lorverix.sportstravel.common.constants.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The share page after a game with a certificate asks for the name to put on it. */
@RunWith(RobolectricTestRunner.class)
public class CertificateNameTest {

    @Test
    public void theNameEnteredGoesOnTheCertificate() {
        // The API base is read from the system property under UrlConfig.KEY_API, so the test
        // follows whatever address the stub server is using.
        String api = System.getProperty(UrlConfig.KEY_API);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentShareActivity.class)
                .putExtra("url", api + "Temp/androidShare/room_id/900/player_id/900/isteam/0/versions/1")
                .putExtra("certification", api + "h5/cert/900.html").putExtra("playerid", 900).putExtra("teamType", 0);
        CurrentShareActivity share = Screens.launch(intent);
        // the web engine reports the page loaded
        WebView page = Screens.find(share.getWindow().getDecorView(), WebView.class);
        // The test calls onPageFinished itself with the last loaded url, which triggers what the
        // screen does once its page is ready.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Lets the reaction to the finished page, including adding the dialog, run on the main
        // looper.
        Screens.settle();
        // findFirst().get() throws when no DxCertificationDialog was added, so the test fails at
        // this point in that case.
        DxCertificationDialog dialog = (DxCertificationDialog) share.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DxCertificationDialog).findFirst().get();
        View go = dialog.getView().findViewById(R.id.tv_go);

        Screens.click(go); // no name yet
        // Reads the first shown text of the latest toast's view.
        assertEquals("请填写真实姓名！", Screens.texts(ShadowToast.getLatestToast().getView()).get(0));
        // Nothing may reach the stub server for player 900 while the name is empty.
        assertNull(StubServer.start().gameExtras.certName(900));

        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText(" 王小旅 ");
        Screens.click(go);
        // The stored name has no spaces, so the entered " 王小旅 " was trimmed before sending.
        assertEquals("王小旅", StubServer.start().gameExtras.certName(900));
        assertEquals(DxCertifiactionDetailActivity.class.getName(), Screens.next(share).getComponent().getClassName());
    }
}
