/*
 * Plain data holder that Gson fills from the geocoder's JSON reply. The top level carries a status
 * and message beside a nested result, which holds the queried coordinates, a one-line address and
 * a breakdown into administrative levels, nearby road and point of interest. Gson writes the
 * annotated fields directly by reflection, so the @SerializedName keys, not the Java names, decide
 * what is read. Any key absent from the reply leaves its field at the Java default: null for
 * objects and strings, 0 for numbers.
 */
package com.fennofen.xiangchangshui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level reply object; result is null when the body has no "result" key, so callers must check
 * it before descending.
 */
public class DizhiResponseModel {

    @SerializedName("result")
    private Result result;

    /**
     * Kept as a String; if the JSON gives a number, Gson stores its text, so compare it as text.
     */
    @SerializedName("status")
    private String status;

    /**
     * Server message beside status; stays null when the key is absent.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Decoded location; each of its three members may be null if its key is missing.
     */
    public static class Result {
        @SerializedName("location")
        private Location location;

        @SerializedName("addressComponent")
        private AddressComponent addressComponent;

        /**
         * The Java name differs from the JSON key, so renaming the field is harmless but changing
         * the annotation breaks the mapping.
         */
        @SerializedName("formatted_address")
        private String formattedAddress;

        /**
         * Coordinates as doubles; absent keys leave them at 0.0, which cannot be told apart from a
         * real zero, so 0,0 may mean missing data.
         */
        public static class Location {
            @SerializedName("lon")
            private double lon;

            @SerializedName("lat")
            private double lat;

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }

        /**
         * Breakdown of the address into nation, province, city, county and town, each with its
         * code except nation, plus the nearest address, road and point of interest.
         */
        public static class AddressComponent {
            @SerializedName("address_position")
            private String addressPosition;

            /**
             * int field: Gson accepts a JSON number or a quoted numeric string here, but a
             * non-numeric value, or a fraction such as 12.5, makes fromJson throw
             * JsonSyntaxException.
             */
            @SerializedName("address_distance")
            private int addressDistance;

            @SerializedName("address")
            private String address;

            @SerializedName("road")
            private String road;

            /**
             * Unlike addressDistance and poiDistance this distance is a String, so any JSON
             * primitive is accepted as text; parse it before doing arithmetic.
             */
            @SerializedName("road_distance")
            private String roadDistance;

            @SerializedName("poi")
            private String poi;

            @SerializedName("poi_position")
            private String poiPosition;

            /**
             * Follows the same int parsing rules as addressDistance.
             */
            @SerializedName("poi_distance")
            private int poiDistance;

            @SerializedName("town")
            private String town;

            /**
             * Codes are Strings, so a quoted code keeps any leading zeros that an int field would
             * drop.
             */
            @SerializedName("town_code")
            private String townCode;

            @SerializedName("county")
            private String county;

            @SerializedName("county_code")
            private String countyCode;

            @SerializedName("city")
            private String city;

            @SerializedName("city_code")
            private String cityCode;

            @SerializedName("province")
            private String province;

            @SerializedName("province_code")
            private String provinceCode;

            /**
             * Top administrative level; unlike the others it has no companion code field.
             */
            @SerializedName("nation")
            private String nation;

            /**
             * The accessors only read or write their field, with no checks or conversion; Gson
             * does not call them.
             */
            public String getAddressPosition() {
                return addressPosition;
            }

            public void setAddressPosition(String addressPosition) {
                this.addressPosition = addressPosition;
            }

            public int getAddressDistance() {
                return addressDistance;
            }

            public void setAddressDistance(int addressDistance) {
                this.addressDistance = addressDistance;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRoad() {
                return road;
            }

            public void setRoad(String road) {
                this.road = road;
            }

            public String getRoadDistance() {
                return roadDistance;
            }

            public void setRoadDistance(String roadDistance) {
                this.roadDistance = roadDistance;
            }

            public String getPoi() {
                return poi;
            }

            public void setPoi(String poi) {
                this.poi = poi;
            }

            public String getPoiPosition() {
                return poiPosition;
            }

            public void setPoiPosition(String poiPosition) {
                this.poiPosition = poiPosition;
            }

            public int getPoiDistance() {
                return poiDistance;
            }

            public void setPoiDistance(int poiDistance) {
                this.poiDistance = poiDistance;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getTownCode() {
                return townCode;
            }

            public void setTownCode(String townCode) {
                this.townCode = townCode;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }
        }

        /**
         * Returns null when the reply had no "location" object.
         */
        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }
    }

    /**
     * Null whenever deserialization found no "result" key, so check status and this value before
     * reading nested data.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
