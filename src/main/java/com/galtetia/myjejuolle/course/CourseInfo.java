/*
 * Plain holder of one course's fields, each with a getter and a setter and no checks; CourseLookup
 * sets them, and the map dialogs and the tests read them back.
 */
package com.galtetia.myjejuolle.course;

/**
 * One course's details as CourseLookup fills them in. A new one is empty: null texts and zero
 * numbers.
 */
public class CourseInfo {
    private String name;
    private String description;
    private String difficulty;
    private String distance;
    private String duration;
    /**
     * CourseLookupTest expects 1401 for course 14-1 and 0 for an unknown or null name;
     * MapsActivityTest relies on that 0 to tell a course marker from any other marker.
     */
    private int courseNumber;
    /**
     * The course's start point in degrees; MapsActivityTest expects the route's first point and
     * the camera target to match it to within 1e-9.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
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
