/*
 * Holds one disclaimer string, which ReliefViewPresenter passes to its view; the field is also
 * public.
 */
package com.lorverix.sportstravel.app.student.model;

public class ReliefContentEntity {

    public String disclaimer;

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}
