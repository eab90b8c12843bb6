/*
 * Plays a large event (actType 2) from the map screen through the task card's scan button into
 * CodeScanActivity. It then feeds the scanner synthetic camera preview frames that carry QR codes.
 * A code with the wrong spot id must give a mismatch toast and leave the scanner open. The
 * matching code must finish the scanner and leave the room's passed list on the stub server with
 * one entry.
 */
package com.lorverix.sportstravel.app.current.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.support.eventbus.event.SpotPassEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import stubserver.StubServer;

/** A large event's offline task: the checkpoint's QR code scanned from the task card passes it. */
@RunWith(RobolectricTestRunner.class)
public class CodeScanTest {

    @Test
    public void theTasksCodePassesTheCheckpoint() throws Exception {
        Intent intent = ClassicGame.mapScreen(2);
        CurrentActivity map = Screens.launch(intent);
        // The room comes from the map's intent so its id can later look up the stub server's
        // record.
        RoomEntity room = (RoomEntity) intent.getSerializableExtra("roomentity");
        Screens.click(map.findViewById(R.id.view_npc_word).findViewById(R.id.layout_main));
        ShadowDialog.getLatestDialog().dismiss();
        // Back from the checkpoint's AR page, the map shows the task card.
        SpotPassEvent back = new SpotPassEvent();
        back.setActType(2);
        back.setMissionTaskType(0);
        // Sent as an app-wide broadcast; settle then runs the map's receiver and the dialog it
        // shows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("spot_pass").putExtra("spotpass", back));
        Screens.settle();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_neutral)); // 去扫码
        Intent scan = Screens.next(map);
        assertEquals(CodeScanActivity.class.getName(), scan.getComponent().getClassName());

        // Granted before the scanner is launched, since its camera use needs the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CodeScanActivity scanner = Screens.launch(scan);
        show(scanner, "act_id=101&act_spot_id=999");
        assertEquals("信息不匹配，请重新扫描！", ClassicGame.toast());
        show(scanner, "act_id=101&act_spot_id=301");
        assertTrue(scanner.isFinishing());
        // Exactly one id in the passed list means the matching scan was recorded once and the
        // mismatched one not at all.
        assertEquals("[\"9001\"]", StubServer.start().classic.rooms.get(room.getRoomId()).getJSONArray("passed").toString());
    }

    /**
     * Holds the code before the camera: one preview frame (its brightness plane), taken by the
     * sensor a quarter turn from the upright picture that the scanner turns it back to.
     */
    private static void show(CodeScanActivity scanner, String text) throws Exception {
        // A 480x480 frame with the 320x320 code placed 80 px in from the edges, leaving a light
        // border.
        int size = 480;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
        // A YUV 4:2:0 frame takes width*height*3/2 bytes, here 345600. Only the first 230400, the
        // brightness plane, are written below, and the colour bytes stay 0.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixel (x, y) shows code module (399 - y, x - 80), a quarter turn. For example,
                // pixel (80, 399) holds module (0, 0), so the code's top row runs up the frame's
                // left side.
                int column = size - 1 - y - 80;
                int row = x - 80;
                boolean dark = column >= 0 && row >= 0 && column < 320 && row < 320 && code.get(column, row);
                // Brightness 0 for a dark module and 255 for light, which gives the decoder full
                // contrast.
                frame[y * size + x] = (byte) (dark ? 0 : 255);
            }
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The camera goes along with the frame, so its preview size is set to match the 480x480
        // data.
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        ((QRCodeView) scanner.findViewById(R.id.codeview)).onPreviewFrame(frame, camera);
        // Lets the decode result and the activity's reaction to it run before the assertions.
        Screens.settle();
    }
}
