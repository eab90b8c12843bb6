/*
 * Carries an int statue and an int position. The one-argument constructor leaves position at 0,
 * and toString prints both values for logging.
 */
package com.lorverix.sportstravel.support.eventbus.event;

public class MediaEvent {

    public MediaEvent(int statue) {
        this.statue = statue;
    }

    public MediaEvent(int statue, int position) {
        this.statue = statue;
        this.position = position;
    }

    int statue;
    int position;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // For example, new MediaEvent(2, 5) prints MediaEvent{statue=2, position=5}.
        return "MediaEvent{" +
                "statue=" + statue +
                ", position=" + position +
                '}';
    }
}
