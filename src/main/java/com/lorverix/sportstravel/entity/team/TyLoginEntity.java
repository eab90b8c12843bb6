/*
 * Models a response made of an int code, a msg text and a data block. The data block nests one
 * room record, one set of common troop limits, one activity record, a type, a session_id and a
 * list of troops, and each troop nests its own list of users. Every leaf value other than code is
 * kept as a String, so counts, flags, ids and coordinates must be parsed by the caller. No field
 * has an initializer, so anything the source leaves out reads as null, and code reads as 0. The
 * getters return the stored objects and lists themselves.
 */
package com.lorverix.sportstravel.entity.team;

import java.util.List;

public class TyLoginEntity {

    /**
     * A primitive int, so a missing code reads as 0 and cannot be told apart from a real 0 by this
     * class alone.
     */
    private int code;
    private String msg;
    /**
     * Null when the source leaves out data, so it must be checked before any nested bean is
     * reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the parts of the payload. Several nested beans each carry their own team_room_id,
     * stored once per bean, and nothing here keeps those copies equal.
     */
    public static class DataBean {

        private TeamBuildingRoomBean team_building_room;
        private TroopsCommonBean troops_common;
        private ActivityInfoBean activity_info;
        private String type;
        private String session_id;

        /**
         * Has no initializer, so it is null rather than empty when the list is missing. Check for
         * null before iterating.
         */
        private List<TroopsListBean> troops_list;


        /**
         * May return null when the room block is missing. getTroops_common and getActivity_info
         * behave the same way for their blocks.
         */
        public TeamBuildingRoomBean getTeam_building_room() {
            return team_building_room;
        }

        public void setTeam_building_room(TeamBuildingRoomBean team_building_room) {
            this.team_building_room = team_building_room;
        }

        public TroopsCommonBean getTroops_common() {
            return troops_common;
        }

        public void setTroops_common(TroopsCommonBean troops_common) {
            this.troops_common = troops_common;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returned exactly as stored. A missing session_id gives null, not an empty string.
         */
        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this DataBean.
         */
        public List<TroopsListBean> getTroops_list() {
            return troops_list;
        }

        /**
         * Stores the given reference without copying it, so later changes the caller makes to that
         * list show through getTroops_list.
         */
        public void setTroops_list(List<TroopsListBean> troops_list) {
            this.troops_list = troops_list;
        }


        /**
         * Room-level record in which is_troops and status are text. A test written as
         * "1".equals(getStatus()) needs no parsing and gives false rather than a
         * NullPointerException when status is null.
         */
        public static class TeamBuildingRoomBean {
            private String team_room_id;
            private String team_building_room_code;
            private String building_room_uid;
            private String building_room_username;
            private String building_room_name;
            private String room_number;
            private String building_room_head_img;
            /**
             * Has the same key name and String type as the is_troops parameter of
             * TyChangePutEntity.DataBean, so a value read here matches the type that constructor
             * takes.
             */
            private String is_troops;
            private String status;

            public String getTeam_room_id() {
                return team_room_id;
            }

            public void setTeam_room_id(String team_room_id) {
                this.team_room_id = team_room_id;
            }

            public String getTeam_building_room_code() {
                return team_building_room_code;
            }

            public void setTeam_building_room_code(String team_building_room_code) {
                this.team_building_room_code = team_building_room_code;
            }

            public String getBuilding_room_uid() {
                return building_room_uid;
            }

            public void setBuilding_room_uid(String building_room_uid) {
                this.building_room_uid = building_room_uid;
            }

            public String getBuilding_room_username() {
                return building_room_username;
            }

            public void setBuilding_room_username(String building_room_username) {
                this.building_room_username = building_room_username;
            }

            public String getBuilding_room_name() {
                return building_room_name;
            }

            public void setBuilding_room_name(String building_room_name) {
                this.building_room_name = building_room_name;
            }

            /**
             * room_number, team_building_room_code and team_room_id are three separate Strings,
             * and this bean does not derive any one of them from another.
             */
            public String getRoom_number() {
                return room_number;
            }

            public void setRoom_number(String room_number) {
                this.room_number = room_number;
            }

            public String getBuilding_room_head_img() {
                return building_room_head_img;
            }

            public void setBuilding_room_head_img(String building_room_head_img) {
                this.building_room_head_img = building_room_head_img;
            }

            public String getIs_troops() {
                return is_troops;
            }

            public void setIs_troops(String is_troops) {
                this.is_troops = is_troops;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Troop limits, all kept as Strings. Compare them only after parsing, because as text "10"
         * sorts before "9", so min_number.compareTo(max_number) can give the wrong order.
         */
        public static class TroopsCommonBean {
            /**
             * Every count here must be parsed before use. Integer.parseInt throws
             * NumberFormatException for both null and an empty string, so check each value before
             * converting it.
             */
            private String min_number;
            private String max_number;
            private String min_troops_user_number;
            private String team_building_troops_id;
            private String max_troops_user_number;
            private String max_troops_number;
            private String team_room_id;
            private String troops_number;
            private String min_demo_number;
            private String max_demo_number;

            public String getMin_number() {
                return min_number;
            }

            public void setMin_number(String min_number) {
                this.min_number = min_number;
            }

            public String getMax_number() {
                return max_number;
            }

            public void setMax_number(String max_number) {
                this.max_number = max_number;
            }

            public String getTeam_building_troops_id() {
                return team_building_troops_id;
            }

            public void setTeam_building_troops_id(String team_building_troops_id) {
                this.team_building_troops_id = team_building_troops_id;
            }

            public String getMin_troops_user_number() {
                return min_troops_user_number;
            }

            public void setMin_troops_user_number(String min_troops_user_number) {
                this.min_troops_user_number = min_troops_user_number;
            }

            public String getMax_troops_user_number() {
                return max_troops_user_number;
            }

            public void setMax_troops_user_number(String max_troops_user_number) {
                this.max_troops_user_number = max_troops_user_number;
            }

            public String getMax_troops_number() {
                return max_troops_number;
            }

            public void setMax_troops_number(String max_troops_number) {
                this.max_troops_number = max_troops_number;
            }

            public String getTeam_room_id() {
                return team_room_id;
            }

            public void setTeam_room_id(String team_room_id) {
                this.team_room_id = team_room_id;
            }

            public String getTroops_number() {
                return troops_number;
            }

            public void setTroops_number(String troops_number) {
                this.troops_number = troops_number;
            }

            public String getMin_demo_number() {
                return min_demo_number;
            }

            public void setMin_demo_number(String min_demo_number) {
                this.min_demo_number = min_demo_number;
            }

            public String getMax_demo_number() {
                return max_demo_number;
            }

            public void setMax_demo_number(String max_demo_number) {
                this.max_demo_number = max_demo_number;
            }
        }

        /**
         * Activity record whose line_id and line_name are separate from the copies held by each
         * TroopsListBean. Nothing in this class links them, and the order of the getters differs
         * from the field order without any effect.
         */
        public static class ActivityInfoBean {
            private String android_full_packet;
            private String act_id;
            private String ios_full_packet;
            private String name;
            private String skin;
            private String line_id;
            private String line_name;
            private String team_room_id;
            private String share;
            private String act_type;
            /**
             * Both lists are null when they are missing. Each act_picture element is an
             * ActPictureBean holding a single file_path.
             */
            private List<ActPictureBean> act_picture;
            /**
             * Declared as List<?>, so its elements can only be read as Object and must be cast by
             * the caller. Nothing but null can be added to it through this type.
             */
            private List<?> line_spot_list;

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLine_id() {
                return line_id;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public String getLine_name() {
                return line_name;
            }

            public void setLine_name(String line_name) {
                this.line_name = line_name;
            }

            public String getTeam_room_id() {
                return team_room_id;
            }

            public void setTeam_room_id(String team_room_id) {
                this.team_room_id = team_room_id;
            }

            public String getSkin() {
                return skin;
            }

            public void setSkin(String skin) {
                this.skin = skin;
            }

            public String getIos_full_packet() {
                return ios_full_packet;
            }

            public void setIos_full_packet(String ios_full_packet) {
                this.ios_full_packet = ios_full_packet;
            }

            public String getAndroid_full_packet() {
                return android_full_packet;
            }

            public void setAndroid_full_packet(String android_full_packet) {
                this.android_full_packet = android_full_packet;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getAct_type() {
                return act_type;
            }

            public void setAct_type(String act_type) {
                this.act_type = act_type;
            }

            public List<ActPictureBean> getAct_picture() {
                return act_picture;
            }

            /**
             * Stores the given list reference without copying it.
             */
            public void setAct_picture(List<ActPictureBean> act_picture) {
                this.act_picture = act_picture;
            }

            public List<?> getLine_spot_list() {
                return line_spot_list;
            }

            public void setLine_spot_list(List<?> line_spot_list) {
                this.line_spot_list = line_spot_list;
            }

            public static class ActPictureBean {

                private String file_path;

                public String getFile_path() {
                    return file_path;
                }

                public void setFile_path(String file_path) {
                    this.file_path = file_path;
                }
            }
        }

        /**
         * One troop entry. is_captain, sort, status and user_number are text like the rest, and
         * troops_user_list holds the nested user entries of this troop.
         */
        public static class TroopsListBean {
            /**
             * This key_id belongs to the troop, while each TroopsUserListBean has its own key_id.
             * The getter names are identical, so keep track of which bean a value came from.
             */
            private String key_id;
            private String act_id;
            private String line_id;
            private String line_name;
            private String team_room_id;
            private String uid;
            private String head_img;
            private String troops_name;
            private String url;
            private String user_number;
            private String status;
            private String team_building_troops_spot_id;
            private String room_id;
            /**
             * Sorting troops by getSort() as text puts "10" before "2", so a comparator should
             * parse both values to int for numeric order.
             */
            private String sort;
            private String is_captain;
            /**
             * Null rather than empty when the source gives a troop no user list.
             */
            private List<TroopsUserListBean> troops_user_list;

            public String getKey_id() {
                return key_id;
            }

            public void setKey_id(String key_id) {
                this.key_id = key_id;
            }

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            public String getLine_id() {
                return line_id;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public String getLine_name() {
                return line_name;
            }

            public void setLine_name(String line_name) {
                this.line_name = line_name;
            }

            public String getTeam_room_id() {
                return team_room_id;
            }

            public void setTeam_room_id(String team_room_id) {
                this.team_room_id = team_room_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getTroops_name() {
                return troops_name;
            }

            public void setTroops_name(String troops_name) {
                this.troops_name = troops_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * user_number is text, so comparing it with max_troops_user_number from
             * TroopsCommonBean needs parsing. Integer.parseInt("3") < Integer.parseInt("10") is
             * true, while "3".compareTo("10") is positive.
             */
            public String getUser_number() {
                return user_number;
            }

            public void setUser_number(String user_number) {
                this.user_number = user_number;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTeam_building_troops_spot_id() {
                return team_building_troops_spot_id;
            }

            public void setTeam_building_troops_spot_id(String team_building_troops_spot_id) {
                this.team_building_troops_spot_id = team_building_troops_spot_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getIs_captain() {
                return is_captain;
            }

            public void setIs_captain(String is_captain) {
                this.is_captain = is_captain;
            }

            public List<TroopsUserListBean> getTroops_user_list() {
                return troops_user_list;
            }

            /**
             * Stores the given reference as it is, so this troop and the caller share the same
             * list.
             */
            public void setTroops_user_list(List<TroopsUserListBean> troops_user_list) {
                this.troops_user_list = troops_user_list;
            }

            /**
             * One member of a troop. troops_data_id, uid and team_room_id use the same key names
             * as fields of TyChangePutEntity.DataBean and TyReAddData, and all of them are Strings
             * there as well.
             */
            public static class TroopsUserListBean {

                private String key_id;
                private String troops_data_id;
                private String name;
                private String uid;
                private String username;
                /**
                 * is_captain appears both here and on the enclosing troop entry. The two are
                 * separate values, and nothing here keeps them consistent.
                 */
                private String is_captain;
                private String head_img;
                private String team_room_id;
                /**
                 * Coordinates arrive as text. Double.parseDouble throws NullPointerException for
                 * null and NumberFormatException for an empty string, so check both cases before
                 * converting.
                 */
                private String lat;
                private String lng;
                private String player_id;

                public String getKey_id() {
                    return key_id;
                }

                public void setKey_id(String key_id) {
                    this.key_id = key_id;
                }

                public String getTroops_data_id() {
                    return troops_data_id;
                }

                public void setTroops_data_id(String troops_data_id) {
                    this.troops_data_id = troops_data_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getIs_captain() {
                    return is_captain;
                }

                public void setIs_captain(String is_captain) {
                    this.is_captain = is_captain;
                }

                public String getTeam_room_id() {
                    return team_room_id;
                }

                public void setTeam_room_id(String team_room_id) {
                    this.team_room_id = team_room_id;
                }

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public String getPlayer_id() {
                    return player_id;
                }

                public void setPlayer_id(String player_id) {
                    this.player_id = player_id;
                }
            }
        }
    }
}
