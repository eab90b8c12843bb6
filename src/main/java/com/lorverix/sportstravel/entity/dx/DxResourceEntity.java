/*
 * Holds a normal and a pressed bitmap, given to the two-argument constructor or to the setters;
 * the no-argument constructor leaves both null, and the getters return the same bitmap objects.
 */
package com.lorverix.sportstravel.entity.dx;

import android.graphics.Bitmap;

public class DxResourceEntity {
    public DxResourceEntity(Bitmap normal, Bitmap press) {
        this.normal = normal;
        this.press = press;
    }

    public DxResourceEntity() {
    }

    private Bitmap normal;
    private Bitmap press;

    public Bitmap getNormal() {
        return normal;
    }

    public void setNormal(Bitmap normal) {
        this.normal = normal;
    }

    public Bitmap getPress() {
        return press;
    }

    public void setPress(Bitmap press) {
        this.press = press;
    }
}
