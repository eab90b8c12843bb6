/*
 * Asks the team host's service for a code's details through SocketHttpFactory and blocks until the
 * request ends, so the observer's arrays hold the outcome when the assertions run. A known code
 * yields its entity, and an unknown one reaches onHandleFail.
 */
package com.lorverix.sportstravel.support.http.sockethttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorverix.sportstravel.app.dx.entity.DxCodeDetailEntity;
import com.lorverix.sportstravel.support.http.BaseObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team host's service, as the launch tab joins by a team code, through BaseObserver. */
@RunWith(RobolectricTestRunner.class)
public class SocketHttpFactoryTest {

    /**
     * One-element arrays let the anonymous observer store results the tests then read. JUnit
     * builds a new instance per test, so each test starts with null and false.
     */
    private final DxCodeDetailEntity[] detail = new DxCodeDetailEntity[1];
    private final boolean[] failed = new boolean[1];

    private final BaseObserver<DxCodeDetailEntity> observer = new BaseObserver<DxCodeDetailEntity>(true) {
        @Override
        protected void onHandleSuccess(DxCodeDetailEntity entity) {
            detail[0] = entity;
        }

        @Override
        protected void onHandleErrorMsg(String msg) {
        }

        @Override
        protected void onHandleFail() {
            failed[0] = true;
        }
    };

    @Test
    public void aTeamCodeGivesItsActivity() {
        SocketHttpFactory.getInstance().getCodeDetail("TB10301").blockingSubscribe(observer);
        assertEquals(103, detail[0].getAct_id());
        assertEquals("TB10301", detail[0].getCode());
        assertEquals(1, detail[0].getAuthType());
    }

    @Test
    public void anUnknownCodeFails() {
        SocketHttpFactory.getInstance().getCodeDetail("NOPE").blockingSubscribe(observer);
        // Only the failure flag is checked, because onHandleErrorMsg records nothing.
        assertTrue(failed[0]);
    }
}
