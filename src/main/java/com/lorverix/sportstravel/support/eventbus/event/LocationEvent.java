package com.lorverix.sportstravel.support.eventbus.event;

/**
 * A location fix for the home screen (posted by LocationService started with TYPE_HOME).
 * locationError 1 marks a failed fix, which carries no coordinates.
 */
public class LocationEvent {
    private double latitude;
    private double longitude;
    private int locationError;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocationError() {
        return locationError;
    }

    public void setLocationError(int locationError) {
        this.locationError = locationError;
    }
}
