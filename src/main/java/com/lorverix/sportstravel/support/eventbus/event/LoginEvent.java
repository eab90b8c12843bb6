/*
 * Holds two independent public int fields, loginIn and loginOut, both zero until set. Receivers
 * read whichever one the sender filled, directly or through the accessors.
 */
package com.lorverix.sportstravel.support.eventbus.event;

public class LoginEvent {

    public int loginIn;
    public int loginOut;

    public int getLoginIn() {
        return loginIn;
    }

    public void setLoginIn(int loginIn) {
        this.loginIn = loginIn;
    }

    public int getLoginOut() {
        return loginOut;
    }

    public void setLoginOut(int loginOut) {
        this.loginOut = loginOut;
    }
}
