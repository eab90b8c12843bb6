/*
 * Tests ApiClient's login and register against the stub server. Each request reports through a
 * ResponseListener, and Answer both records the outcome and waits for it. While waiting it keeps
 * running Robolectric's main looper, so callbacks posted to the main thread get delivered. The
 * login test compares the returned token with the token in the server's record.
 */
package com.lorverix.sportstravel.support.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** Log in against the stand-in server: the answer is parsed by hand and handed over on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** Waits, running the main looper, for the one answer of a request. */
    public static class Answer<T> implements ResponseListener<T> {
        /**
         * Set only by success; it stays null after an error.
         */
        public T value;
        /**
         * Stays -1 until error delivers the server's code.
         */
        int code = -1;
        String message;
        /**
         * Volatile, so the waiting loop sees the flag written by whichever thread delivers the
         * callback.
         */
        volatile boolean done;

        @Override
        public void success(T t) {
            value = t;
            done = true;
        }

        @Override
        public void error(int code, String message) {
            this.code = code;
            this.message = message;
            done = true;
        }

        /**
         * Waits at most 1000 rounds of 10 ms, about ten seconds, and idles the main looper each
         * round so posted callbacks run.
         */
        public Answer<T> await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            // The test fails with "no answer" if neither callback arrived in time.
            assertTrue("no answer", done);
            return this;
        }
    }

    @Test
    public void loginReturnsTheUserTheServerHolds() throws Exception {
        Answer<UserEntity> login = new Answer<>();
        // The password is sent as an MD5 hash.
        ApiClient.getInstance().login("13800000001", MD5.md5("123456"), login);

        UserEntity user = login.await().value;
        assertEquals("1001", user.getUid());
        assertEquals("小旅", user.getNickName());
        assertEquals(120, user.getGold());
        assertEquals(2, user.getCards());
        assertEquals(StubServer.start().accounts.user("13800000001").optString("token"), user.getToken()); // new at each login
    }

    @Test
    public void aRegisteredUserLogsInAndAWrongPasswordGetsTheServersMessage() throws Exception {
        // Builds a phone number from the clock: for example, nanoTime 123456789012 modulo
        // 100000000 gives 56789012, adding 100000000 gives 156789012, and the phone is
        // "139156789012".
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L);
        Answer<UserEntity> register = new Answer<>();
        ApiClient.getInstance().register(phone, MD5.md5("secret"), register);
        // The uid from registration is what the later successful login must return.
        String uid = register.await().value.getUid();

        Answer<UserEntity> wrong = new Answer<>();
        ApiClient.getInstance().login(phone, MD5.md5("guess"), wrong);
        wrong.await();
        // A wrong password comes back through error, with code 203 and the server's message.
        assertEquals(203, wrong.code);
        assertEquals("密码错误", wrong.message);

        Answer<UserEntity> right = new Answer<>();
        ApiClient.getInstance().login(phone, MD5.md5("secret"), right);
        assertEquals(uid, right.await().value.getUid());
        assertEquals(phone, right.value.getPhone());
    }
}
