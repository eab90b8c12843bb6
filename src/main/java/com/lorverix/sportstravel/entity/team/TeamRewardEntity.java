package com.lorverix.sportstravel.entity.team;

/**
 * An award of a team-building room: its name and content, and whether the delete control shows.
 */
public class TeamRewardEntity {
    private String name;
    private String details;
    private boolean showDelete;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
