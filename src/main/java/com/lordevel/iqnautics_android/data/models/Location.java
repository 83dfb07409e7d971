/*
 * Holds one GPS fix for a user on a trip, mapped to server JSON names through Gson annotations.
 * Coordinates are kept as strings and parsed on every read into values truncated to six decimals,
 * with 200.0 standing in for a missing coordinate, and getLatLng turns that value into null.
 * toWriteJson builds the outgoing payload from the parsed coordinates and distanceSinceLast.
 * isSignificantlyChanged compares this fix with a newer one by water flag, heading and distance.
 * isDisconnected judges how stale the fix is from its timestamp, using the LocationKt thresholds.
 */
package com.lordevel.iqnautics_android.data.models;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import extensions.FragmentExtensionsKt;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Location represents a GPS point of a User.
 */
public final class Location {

    @SerializedName("skipper_id")
    public final String userId;

    @SerializedName("flotilla_id")
    public final String tripId;

    /**
     * Stored as text and parsed on each getLatitudeValue call, so a non-numeric string makes
     * Double.parseDouble throw NumberFormatException there and in getLatLng and toWriteJson.
     */
    @SerializedName("latitude")
    public String latitudeString;
    @SerializedName("longitude")
    public String longitudeString;

    @SerializedName("orientation")
    public Double angle;

    @SerializedName("speed")
    public Double speed;

    @SerializedName("is_water")
    public final Boolean isWater;

    @SerializedName("created_at")
    public Long timestamp;

    @SerializedName("distance")
    public Double distance;

    @SerializedName("is_expired")
    public Boolean isExpired;

    /**
     * The previous coordinates carry no SerializedName, so Gson maps them under their field names;
     * no constructor sets them, and they are filled only through the setters.
     */
    public Double previousLatitude;
    public Double previousLongitude;

    @SerializedName("distanceSinceLast")
    public Double distanceSinceLast;

    /**
     * Primitive, so it reads 0.0 until setDistanceAwayFromMe is called; no constructor sets it.
     */
    public double distanceAwayFromMe;


    public Location(
            String userId,
            String tripId,
            String latitudeString,
            String longitudeString,
            Double angle,
            Double speed,
            Boolean isWater,
            Long timestamp,
            Double distance,
            Double distanceSinceLast,
            Boolean isExpired
    ) {
        this.userId = userId;
        this.tripId = tripId;
        this.latitudeString = latitudeString;
        this.longitudeString = longitudeString;
        this.angle = angle;
        this.speed = speed;
        this.isWater = isWater;
        this.timestamp = timestamp;
        this.distance = distance;
        this.distanceSinceLast = distanceSinceLast;
        this.isExpired = isExpired;
    }

    public Location(
            String userId,
            String tripId,
            String latitudeString,
            String longitudeString,
            Double angle,
            Double speed,
            Boolean isWater,
            Long timestamp
    ) {
        // Leaves distance, distanceSinceLast and isExpired null, so toWriteJson sends a distance
        // of 0.0 for such a fix.
        this(userId, tripId, latitudeString, longitudeString, angle, speed, isWater, timestamp, null, null, null);
    }

    public final double getDistanceAwayFromMe() {
        return this.distanceAwayFromMe;
    }

    public final void setDistanceAwayFromMe(double distanceAwayFromMe) {
        this.distanceAwayFromMe = distanceAwayFromMe;
    }

    public final Double getAngle() {
        return this.angle;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final Double getDistanceSinceLast() {
        return this.distanceSinceLast;
    }

    public final LatLng getLatLng() {
        // Valid coordinates never reach 200, so 200.0 here comes from the missing-coordinate value
        // or a stored "200", and either coordinate being 200.0 makes the point unusable on the
        // map.
        if (this.getLatitudeValue() == (double)200.0F) {
            return null;
        } else {
            return this.getLongitudeValue() == (double)200.0F ? null : new LatLng(this.getLatitudeValue(), this.getLongitudeValue());
        }
    }

    public final String getLatitudeString() {
        return this.latitudeString;
    }

    /**
     * 200.0 marks a missing coordinate; the value is truncated to six decimals.
     */
    public final double getLatitudeValue() {
        String latitudeString = this.latitudeString;
        Double value;
        if (latitudeString != null) {
            value = Double.parseDouble(latitudeString);
        } else {
            value = 200.0;
        }

        // Truncates toward zero through the int cast rather than rounding: 12.3456789 becomes
        // 12345678.9, then 12345678, then 12.345678, and -12.3456789 becomes -12.345678; scaled
        // values beyond the int range, from inputs past about ±2147, saturate in the cast.
        double precision = (double)1000000.0F;
        return (double)((int)(value * precision)) / precision;
    }

    public final String getLongitudeString() {
        return this.longitudeString;
    }

    public final double getLongitudeValue() {
        String longitudeString = this.longitudeString;
        Double value;
        if (longitudeString != null) {
            value = Double.parseDouble(longitudeString);
        } else {
            value = 200.0;
        }

        // Same truncation as the latitude, so the 200.0 missing value passes through unchanged.
        double precision = (double)1000000.0F;
        return (double)((int)(value * precision)) / precision;
    }

    public final Double getPreviousLatitude() {
        return this.previousLatitude;
    }

    public final Double getPreviousLatitudeFormatted() {
        Number previousLatitude = this.previousLatitude;
        Double formatted;
        // A null previous latitude stays null instead of taking the 200.0 value used for current
        // coordinates; otherwise it is truncated toward zero to six decimals.
        if (previousLatitude != null) {
            double it = previousLatitude.doubleValue();
            double precision = (double)1000000.0F;
            formatted = (double)((int)(it * precision)) / precision;
        } else {
            formatted = null;
        }

        return formatted;
    }

    public final Double getPreviousLongitude() {
        return this.previousLongitude;
    }

    public final Double getPreviousLongitudeFormatted() {
        Number previousLongitude = this.previousLongitude;
        Double formatted;
        if (previousLongitude != null) {
            double it = previousLongitude.doubleValue();
            double precision = (double)1000000.0F;
            formatted = (double)((int)(it * precision)) / precision;
        } else {
            formatted = null;
        }

        return formatted;
    }

    public final Double getSpeed() {
        return this.speed;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getTripId() {
        return this.tripId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Boolean isExpired() {
        return this.isExpired;
    }

    public final Boolean isWater() {
        return this.isWater;
    }

    public final void setAngle(Double angle) {
        this.angle = angle;
    }

    public final void setDistance(Double distance) {
        this.distance = distance;
    }

    public final void setDistanceSinceLast(Double distanceSinceLast) {
        this.distanceSinceLast = distanceSinceLast;
    }

    public final void setExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    public final void setLatitudeString(String latitudeString) {
        this.latitudeString = latitudeString;
    }

    public final void setLongitudeString(String longitudeString) {
        this.longitudeString = longitudeString;
    }

    public final void setPreviousLatitude(Double previousLatitude) {
        this.previousLatitude = previousLatitude;
    }

    public final void setPreviousLongitude(Double previousLongitude) {
        this.previousLongitude = previousLongitude;
    }

    public final void setSpeed(Double speed) {
        this.speed = speed;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public final JSONObject toWriteJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("latitude", this.getLatitudeValue());
            json.put("longitude", this.getLongitudeValue());
            int orientation;
            // The heading is sent as a whole number, truncated: 359.9 becomes 359, and a missing
            // angle becomes 0.
            if (this.angle != null) {
                double angleValue = this.angle;
                orientation = (int)angleValue;
            } else {
                orientation = 0;
            }

            json.put("orientation", orientation);
            // A boxed Double resolves to put(String, Object), and org.json removes the key when
            // that value is null, so a fix without speed omits the key.
            json.put("speed", this.speed);
            boolean water = this.isWater != null ? this.isWater : false;
            json.put("is_water", water);
            double distanceValue;
            // The payload's distance key comes from distanceSinceLast, not from the distance
            // field; null becomes 0.0.
            if (this.distanceSinceLast != null) {
                distanceValue = this.distanceSinceLast;
            } else {
                distanceValue = 0.0;
            }

            json.put("distance", distanceValue);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final boolean isSignificantlyChanged(Location newLocation) {
        // A missing new fix, or a change of the water flag, counts as significant without
        // comparing heading or position; Objects.equals treats two null flags as equal.
        if (newLocation == null || !Objects.equals(this.isWater, newLocation.isWater)) {
            return true;
        }

        Double currentAngle = this.angle;
        double currentAngleValue;
        if (currentAngle != null) {
            currentAngleValue = currentAngle;
        } else {
            currentAngleValue = 0.0;
        }

        Double newAngle = newLocation.angle;
        // Missing angles count as 0, and the remainder and min take the shorter way round the
        // circle: 350 against 10 gives 340, then min(340, 20) = 20, which is not a significant
        // turn.
        double angleDifference = Math.abs(currentAngleValue - (newAngle != null ? newAngle : 0.0)) % 360.0;
        angleDifference = Math.min(angleDifference, 360.0 - angleDifference);
        // The distance is computed only when the turn is 45 degrees or less, and it is compared
        // against 50 in whatever unit distanceBetween returns.
        return angleDifference > (double)45.0F || FragmentExtensionsKt.distanceBetween(this, newLocation) > (double)50.0F;
    }

    /**
     * A Location counts as disconnected when it has no timestamp or its timestamp is older than
     * the disconnect time for water or land.
     */
    public final boolean isDisconnected() {
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            // The timestamp is read as epoch seconds, to match currentTimeMillis divided by 1000,
            // and a null water flag uses the land limit; a water fix at 1000 has endAt 1060, so it
            // stays connected through second 1060 and is disconnected from 1061.
            long endAt = timestamp + (long)(Boolean.TRUE.equals(this.isWater) ? LocationKt.DISCONECT_TIME_WATER : LocationKt.DISCONECT_TIME_LAND);
            long currTime = System.currentTimeMillis() / (long)1000;
            if (endAt >= currTime) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
