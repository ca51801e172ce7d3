/*
 * Keeps latitude, longitude, area name and city as strings in one shared object reached through
 * getInstance.
 */
package com.dralalix.juba.bean;

/**
 * The device's last fix, kept on the client only. dimension holds the latitude.
 */
public class Location {

    private String dimension;
    private String longitude;
    private String aoiName;
    private String city;

    /**
     * Created on the first getInstance call and then returned by every later call, so values set
     * on it are seen by all its callers.
     */
    private static Location instance;

    /**
     * Objects made with this constructor are separate from the shared instance.
     */
    public Location() {
    }

    public static Location getInstance() {
        if (instance == null) {
            instance = new Location();
        }
        return instance;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
