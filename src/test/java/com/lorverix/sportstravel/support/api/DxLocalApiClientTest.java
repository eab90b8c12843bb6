package com.lorverix.sportstravel.support.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DxLocalApiClientTest {

    private static final String ACT = "act-3";
    private static final String LINE = "line-9";
    private static final int ROOM = 41;

    private final DxLocalApiClient client = DxLocalApiClient.getInstance();

    /** The game's progress is written in play and read back by line, as a resumed game does. */
    @Test
    public void checkpointAndStepProgressIsReadBackForResume() {
        // Argument order as DxMapPresenter -> DxMapServiceImpl.updateLocalDxCheckPoint passes it:
        // act, room, checkpoint, passed count, footer module, status, next content, next picture, line.
        client.updateDxCheckPoint(ACT, ROOM, 5, 1, 77, 2, "下一关", "next.png", LINE);
        client.updateDxCheckPoint(ACT, ROOM, 5, 1, 77, 1, "下一关", "next.png", LINE);
        // As DxMapServiceImpl.addLocalDxStep: act, room, checkpoint, step, module, status 1, line.
        client.addDxStep(ACT, ROOM, 5, 501, 88, 1, LINE);
        client.addDxStep(ACT, ROOM, 5, 502, 89, 1, LINE);
        client.updateStepModuleFlag(ACT, ROOM, 5, 501, 1, LINE);

        List<DxCheckPoint> checkPoints = client.getDxCheckPointList(ACT, ROOM, LINE);
        assertEquals(1, checkPoints.size());
        assertEquals(5, checkPoints.get(0).getCheckpointId());
        assertEquals(1, checkPoints.get(0).getStatus());
        assertEquals(LINE, checkPoints.get(0).getLineId());
        // Another line of the same activity has no progress.
        assertTrue(client.getDxCheckPointList(ACT, ROOM, "line-other").isEmpty());

        List<DxStep> steps = client.getDxStepList(ACT, ROOM, LINE);
        assertEquals(2, steps.size());
        DxStep unfinished = client.getUnfinishedStepModuleGroupId(ACT, ROOM, LINE);
        assertEquals(502, unfinished.getStepId());

        client.clearLocalData(ACT, LINE);
        assertTrue(client.getDxCheckPointList(ACT, ROOM, LINE).isEmpty());
        assertTrue(client.getDxStepList(ACT, ROOM, LINE).isEmpty());
    }

    /** A pass that was sent but not confirmed is found again by its line until it is confirmed. */
    @Test
    public void pendingPassRecordIsFoundByLineUntilConfirmed() {
        DxRequestRecord record = new DxRequestRecord();
        record.setActId(ACT);
        record.setCheckPointId(5);
        record.setLineId(LINE);
        record.setType(1);
        client.addRequestRecord(record);

        assertEquals(5, client.getCheckPointRequestPassRecord(ACT, 1, LINE).getCheckPointId());
        client.updateCheckPointRequestPassRecord(ACT, 5, 1, LINE);
        assertNull(client.getCheckPointRequestPassRecord(ACT, 1, LINE));
    }
}
