/*
 * Holds one scenic spot's identity, location, description, pictures and bookkeeping values as
 * private fields with plain getters and setters. No method computes anything: distance, selected
 * and activityCount are stored as given, so whatever fills them must set them. The same class
 * serves several replies, so an instance may have only some fields filled and the rest left at
 * their defaults.
 */
package com.lorverix.sportstravel.entity.homes;

import java.util.List;

/**
 * A scenic spot: from ScenicsPot/getList (inside a CityEntity), ScenicsPot/getDetails,
 * Index/getList (scenicspot_list) and the scene of ScenicsPot/getScenicspotActivityAll. imgList holds
 * the file_path values of img_json.
 */
public class SceneEntity {
    private String sid;
    private String city_id;
    private String city_name;
    private String name;
    private String describe;
    /**
     * lat and lng are doubles defaulting to 0.0, so an unset location reads as 0,0 rather than as
     * missing.
     */
    private double lat;
    private double lng;
    /**
     * imgList stays null unless set, and the setter stores the list reference it is given.
     */
    private List<String> imgList;
    private int status;
    /**
     * status and is_del are ints with no named values here; unset, they read 0.
     */
    private int is_del;
    /**
     * Both dates are kept as text and are never parsed here.
     */
    private String create_date;
    private String update_date;
    /**
     * distance is a long with no unit stated here; unset, it reads 0.
     */
    private long distance;
    /**
     * selected is an int flag that reads 0 until set.
     */
    private int selected;
    private int activityCount;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }
}
