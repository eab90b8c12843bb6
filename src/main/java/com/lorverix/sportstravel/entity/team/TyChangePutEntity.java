/*
 * Builds an outgoing payload made of a type string, a versions string and a nested DataBean of
 * five String values. Both classes are filled through all-argument constructors, after which
 * single values can be changed with the setters. Neither class has a no-argument constructor, so
 * every value must be at hand when an instance is created.
 */
package com.lorverix.sportstravel.entity.team;

public class TyChangePutEntity {

    private String type;
    private DataBean data;
    private String versions;

    /**
     * Arguments come in the order type, data, versions. type and versions are both Strings, so
     * swapping them still compiles and only shows up in the sent values.
     */
    public TyChangePutEntity(String type, DataBean data, String versions) {
        this.type = type;
        this.data = data;
        this.versions = versions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public static class DataBean {

        private String is_troops;
        private String troops_data_id;
        private String uid;
        private String team_room_id;
        private String sort;

        /**
         * Takes five Strings in a fixed order: is_troops, troops_data_id, uid, team_room_id, sort.
         * A swapped pair compiles without complaint, so callers must follow this order. sort is
         * also a String, so a number must be turned into text first, for example String.valueOf(3)
         * gives "3".
         */
        public DataBean(String is_troops, String troops_data_id, String uid, String team_room_id, String sort) {
            this.is_troops = is_troops;
            this.troops_data_id = troops_data_id;
            this.uid = uid;
            this.team_room_id = team_room_id;
            this.sort = sort;
        }

        public String getIs_troops() {
            return is_troops;
        }

        public void setIs_troops(String is_troops) {
            this.is_troops = is_troops;
        }

        public String getTroops_data_id() {
            return troops_data_id;
        }

        public void setTroops_data_id(String troops_data_id) {
            this.troops_data_id = troops_data_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTeam_room_id() {
            return team_room_id;
        }

        public void setTeam_room_id(String team_room_id) {
            this.team_room_id = team_room_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
