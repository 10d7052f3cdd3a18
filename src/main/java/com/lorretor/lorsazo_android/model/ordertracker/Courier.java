/*
 * Holds the data for one courier: name, delivery count, join timestamp, current position, assigned
 * jobs and delivery zone ids. The nested Location converts to and from the maps library's LatLng.
 * Job describes one collect or deliver step of an order, with its status, update time, address and
 * a waiting flag. JobAddress compares by its coordinates, so two addresses with the same latitude
 * and longitude are equal and share a hash code.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Set;

public class Courier {
    public final String id;

    private final String name;
    public final int totalDeliveries;
    public final long joinDate;
    public final Location location;
    public final List<Job> jobs;
    public final Set<String> deliveryZoneIds;

    public Courier(String id, String name, int totalDeliveries, long joinDate, Location location, List<Job> jobs, Set<String> deliveryZoneIds) {
        this.id = id;
        this.name = name;
        this.totalDeliveries = totalDeliveries;
        this.joinDate = joinDate;
        this.location = location;
        this.jobs = jobs;
        this.deliveryZoneIds = deliveryZoneIds;
    }

    public String getName() {
        // Returns only the text before the first space, so "Ana Maria Lopez" gives "Ana". A name
        // that starts with a space gives an empty string, and a null name throws
        // NullPointerException.
        return name.split(" ")[0];
    }

    public static class Location {
        public final Double latitude;
        public final Double longitude;

        public Location(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public LatLng getLatLng() {
            // LatLng takes primitive doubles, so a null latitude or longitude throws
            // NullPointerException when unboxed here.
            return new LatLng(latitude, longitude);
        }

        /**
         * The primitive coordinates are boxed into the Double fields, so a Location built this way
         * never holds null.
         */
        public Location(LatLng latLng) {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
    }

    public static class Job {
        public final int orderNumber;
        public final Courier.Job.JobType jobType;
        public final Courier.Job.Status status;
        public final long updatedTime;
        public final JobAddress address;
        public final boolean isWaiting;

        public enum JobType {
            COLLECT, DELIVER
        }

        public enum Status {
            ASSIGNED_PENDING_ACCEPTED, UNASSIGNED, ASSIGNED, ACCEPTED, IN_TRANSIT, PARKING, ARRIVED, ENTERED, COMPLETED, UNKNOWN
        }

        public Job(int orderNumber, JobType jobType, Status status, long updatedTime, JobAddress address, boolean isWaiting) {
            this.orderNumber = orderNumber;
            this.jobType = jobType;
            this.status = status;
            this.updatedTime = updatedTime;
            this.address = address;
            this.isWaiting = isWaiting;
        }
    }

    public static class JobAddress {
        public final double latitude;
        public final double longitude;

        public JobAddress(double latitude, double longitude) {

            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            JobAddress jobAddress = (JobAddress) o;

            // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==,
            // which matches the bit patterns that hashCode uses.
            return (Double.compare(jobAddress.latitude, latitude) == 0) && (Double.compare(jobAddress.longitude, longitude) == 0);

        }

        @Override
        public int hashCode() {
            // Folds each 64-bit pattern into 32 bits by XOR-ing its high and low halves, then
            // combines the two coordinates with the usual factor of 31, so addresses that are
            // equal under equals always get the same hash.
            long temp = Double.doubleToLongBits(latitude);
            int hash = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(longitude);
            hash = 31 * hash + (int) (temp ^ (temp >>> 32));
            return hash;
        }
    }

}
