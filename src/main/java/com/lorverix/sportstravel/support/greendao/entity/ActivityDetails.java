package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Activity-details cache table; no code reads or writes rows of it.
 */
@Entity
public class ActivityDetails {
    @Id
    private Long id;

    @Generated(hash = 355607554)
    public ActivityDetails(Long id) {
        this.id = id;
    }

    @Generated(hash = -54719676)
    public ActivityDetails() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
