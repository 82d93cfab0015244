// Stand-in for com.baidu.location.BDLocation (Baidu Location SDK): a position with the address
// parts the app reads. Own code.
package com.baidu.location;

public class BDLocation {

    private String province;
    private String city;
    private String district;
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /** The address as one text (province, city, district), or null when no address is known. */
    public String getAddrStr() {
        if (province == null && city == null && district == null) {
            return null;
        }
        return (province == null ? "" : province) + (city == null ? "" : city)
                + (district == null ? "" : district);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
