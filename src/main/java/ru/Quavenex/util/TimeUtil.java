/*
 * Returns the seconds until the next occurrence of hour:minute in Moscow time, today if that time
 * is still ahead and otherwise tomorrow. At 21:30 with a target of 20:00, that is 22.5 hours, or
 * 81000 seconds.
 */
package ru.Quavenex.util;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class TimeUtil {
    public static long calculateTime(int hour, int minute) {
        ZonedDateTime nextTime = ZonedDateTime.of(ZonedDateTime.now(ZoneId.of("Europe/Moscow")).toLocalDate(), LocalTime.of(hour, minute), ZoneId.of("Europe/Moscow"));
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Moscow"));
        return now.isBefore(nextTime) ? Duration.between(now, nextTime).getSeconds() : Duration.between(now, nextTime.plusDays(1)).getSeconds();
    }
}
