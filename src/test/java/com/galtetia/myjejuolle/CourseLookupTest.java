/*
 * Checks CourseLookup.findCourse by full course name. A known name gives its number, name and
 * start point, compared exactly with a delta of 0. An unknown name or null gives an empty
 * CourseInfo rather than null or an exception.
 */
package com.galtetia.myjejuolle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtetia.myjejuolle.course.CourseInfo;
import com.galtetia.myjejuolle.course.CourseLookup;

import org.junit.Test;

public class CourseLookupTest {

    @Test
    public void courseNameGivesItsDetails() {
        CourseInfo course = CourseLookup.findCourse("제주올레길 14-1코스(저지 ~ 무릉올레)");
        assertEquals(1401, course.getCourseNumber());
        assertEquals("제주올레길 14-1코스(저지 ~ 무릉올레)", course.getName());
        assertEquals(33.3329746, course.getLatitude(), 0);
        assertEquals(126.2565317, course.getLongitude(), 0);
    }

    @Test
    public void unknownOrNullNameGivesAnEmptyCourse() {
        for (String name : new String[]{"제주올레길 22코스", null}) {
            CourseInfo course = CourseLookup.findCourse(name);
            assertEquals(0, course.getCourseNumber());
            assertNull(course.getName());
            assertNull(course.getDescription());
        }
    }
}
