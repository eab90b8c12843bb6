package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Activity-details picture cache table; no code reads or writes rows of it.
 */
@Entity
public class ActivityDetailsPicture {
    @Id
    private Long id;

    @Generated(hash = 1799354846)
    public ActivityDetailsPicture(Long id) {
        this.id = id;
    }

    @Generated(hash = 557881127)
    public ActivityDetailsPicture() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
