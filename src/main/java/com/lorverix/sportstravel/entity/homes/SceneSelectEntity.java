/*
 * Models the reply as the outer status object, a DataBean with a list of cities, and for each city
 * a list of its counties. Every level is a static nested class, so it can be created without an
 * enclosing instance, and no class has logic beyond getters and setters. CatalogueSelectEntity
 * extends the outer class without adding anything, so both names describe the same shape.
 */
package com.lorverix.sportstravel.entity.homes;

import java.util.List;

/**
 * Reply of Catalogue/getList, mapped whole by Gson: the cities with their counties for the
 * place picker.
 */
public class SceneSelectEntity {
    /**
     * code and msg are not interpreted here; checking code before reading data is up to the
     * caller.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The city list is null when absent, since nothing initializes it.
         */
        private List<CityCountyListBean> city_county_list;

        public List<CityCountyListBean> getCity_county_list() {
            return city_county_list;
        }

        public void setCity_county_list(List<CityCountyListBean> city_county_list) {
            this.city_county_list = city_county_list;
        }

        public static class CityCountyListBean {
            private String city_id;
            private String name;
            /**
             * is_selected is an int rather than a boolean; unset, it reads 0.
             */
            private int is_selected;
            /**
             * county_list stays null unless set, so code walking the counties must check it.
             */
            private List<CountyListBean> county_list;

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }

            public List<CountyListBean> getCounty_list() {
                return county_list;
            }

            public void setCounty_list(List<CountyListBean> county_list) {
                this.county_list = county_list;
            }

            public static class CountyListBean {
                private String county_id;
                /**
                 * Each county repeats its city's city_id, so a county can be tied back to its city
                 * without its parent object.
                 */
                private String city_id;
                private String name;

                public String getCity_id() {
                    return city_id;
                }

                public String getCounty_id() {
                    return county_id;
                }

                public void setCounty_id(String county_id) {
                    this.county_id = county_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
