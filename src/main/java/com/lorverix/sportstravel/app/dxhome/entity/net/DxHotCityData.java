package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.io.Serializable;
import java.util.List;

/**
 * Data of Index/getHotCityList: the cities offered by the city picker.
 */
public class DxHotCityData {
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * A city: its id ("0" for nearby) and name. Serializable: it goes into an Intent as "currentcity".
     */
    public static class CityListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;

        public CityListBean() {
        }

        public CityListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
