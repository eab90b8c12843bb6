/*
 * Nests an activity entry two levels deep, inside DataBean, and the outer classes hold no fields
 * of their own.
 */
package com.lorverix.sportstravel.entity.homes;

/**
 * A scene's activities: name, small picture and how many played.
 */
public class HomeSceneEntity {

    public static class DataBean {

        public static class ActivityListBean {
            /**
             * The fields are private, with getters only and no setter or constructor, so outside
             * this class's nest they can be filled only through reflection; played_number is kept
             * as text.
             */
            private String name;
            private String min_picture;
            private String played_number;

            public String getName() {
                return name;
            }

            public String getMin_picture() {
                return min_picture;
            }

            public String getPlayed_number() {
                return played_number;
            }
        }
    }
}
