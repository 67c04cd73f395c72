// Stand-in for the Baidu location SDK (com.baidu.location): one location fix, as LocationClient delivers it.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be made (no position is set on this device). */
    static final int TypeNoFix = 62;

    int locType = TypeNoFix;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    /**
     * Never set by LocationClient here, so it stays 0, while the SDK's fixes give their accuracy
     * radius in metres.
     */
    float radius;
    String province, city, district, street, streetNumber;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }

    /** The whole address, from province down to the street number; null when the fix has no address. */
    public String getAddrStr() {
        if (province == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] { province, city, district, street, streetNumber }) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
