/*
 * Outgoing room-entry message: an outer type and versions wrap a DataBean holding its own type,
 * the room id, the uid and the position as lat/lng.
 */
package com.lorverix.sportstravel.entity.team;

/**
 * 体验组队进入房间发送的报文，字段名即 JSON 键名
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
     * The fields have no getters, so they can only be reached by reflection, which is how a JSON
     * serializer reads them.
     */
    public static class DataBean {

        private String type;
        private String team_room_id;
        private String uid;
        private double lat;
        private double lng;

        public DataBean(String type, String team_room_id, String uid, double lat, double lng) {
            this.type = type;
            this.team_room_id = team_room_id;
            this.uid = uid;
            this.lat = lat;
            this.lng = lng;
        }
    }
}
