package com.lorverix.sportstravel.entity.team;

/**
 * A packet for the team socket: its type, the data and the app version.
 */
public class TyPutEntity {
    private String type;
    private DataBean data;
    private String versions;

    public TyPutEntity(String type, DataBean data, String versions) {
        this.type = type;
        this.data = data;
        this.versions = versions;
    }

    /**
     * Login to an experience room: login type, room id, user id and position.
     */
    public static class DataBean {
        private String type;
        private String id;
        private String uid;
        private double lat;
        private double lng;

        public DataBean(String type, String id, String uid, double lat, double lng) {
            this.type = type;
            this.id = id;
            this.uid = uid;
            this.lat = lat;
            this.lng = lng;
        }
    }
}
