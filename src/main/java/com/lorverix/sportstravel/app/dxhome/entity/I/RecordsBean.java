package com.lorverix.sportstravel.app.dxhome.entity.I;

import java.io.Serializable;
import java.util.List;

/**
 * The server's progress record of one check point: room, check point (line_spot_id), whether it is
 * complete (1) and, for an unfinished one, its steps.
 */
public class RecordsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int room_id;
    private int line_spot_id;
    private int is_complete;
    private List<StepsBean> steps;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getLine_spot_id() {
        return line_spot_id;
    }

    public void setLine_spot_id(int line_spot_id) {
        this.line_spot_id = line_spot_id;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }
}
