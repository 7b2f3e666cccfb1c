/*
 * Holds one commerce record read from JSON by Gson and turns its weekly schedule into a label
 * saying whether it is open right now. isCommerceCurrentlyOpen picks today's entry from the
 * Schedule by the device's day of week and splits it into a start and an end. It then parses both
 * as HH:mm and tests the current time against that range. The text getters turn null or empty
 * fields into "", and the coordinates are returned as LatLng values for either map library.
 */
package com.bs.ecommerce.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings("unused")
public class Commerce {

    /**
     * Id given to placeholders made by generateEmptyCommerce, whose other fields stay null or
     * false.
     */
    public static final int EMPTY_COMMERCE_ID = -99;
    public static final String SCHEDULE_UNAVAILABLE_LABEL = "No Disponible";

    private static final String TAG = "commerce";
    private static final String SCHEDULE_TIME_PATTERN = "HH:mm";
    private static final String SCHEDULE_ALL_DAY = "TODO";

    private static final String SCHEDULE_OPEN_LABEL = "Abierto";
    private static final String SCHEDULE_CLOSE_LABEL = "Cerrado";

    private static final String SCHEDULE_START = "00:00";
    private static final String SCHEDULE_END = "23:59";
    private static final String SCHEDULE_SEPARATOR = "-";

    @SerializedName("Address")
    private String address;

    @SerializedName("Email")
    private String email;

    @SerializedName("Extra")
    private String extra;

    @SerializedName("Id")
    private final int id;

    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("Name")
    private String name;

    @SerializedName("Phones")
    private String phones;

    @SerializedName("ScheduleCommerce")
    private Schedule schedule;

    @SerializedName("Status")
    private boolean status;

    @SerializedName("WebSite")
    private String webSite;

    /**
     * Created lazily by getScheduleFormatter and reused for every parse on this instance;
     * transient keeps Gson from reading or writing it.
     */
    private transient SimpleDateFormat scheduleFormatter;

    public Commerce(int id) {
        this.id = id;
    }

    public static Commerce generateEmptyCommerce() {
        return new Commerce(EMPTY_COMMERCE_ID);
    }

    /**
     * Parses an HH:mm text, then sets year, month and day to the same values
     * isCurrentTimeBetweenRange sets on the current time, so comparing the two Calendars compares
     * only the time of day; text that cannot be parsed as a time throws ParseException.
     */
    private Calendar getCalendarFromString(String time) throws ParseException {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getScheduleFormatter().parse(time));
        cal.set(Calendar.YEAR, 0);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 0);
        return cal;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to that day's Schedule getter; any other value gives "",
     * which isCommerceCurrentlyOpen then returns as an empty label.
     */
    private String getCurrentDaySchedule(int day) {
        switch (day) {
            case Calendar.SUNDAY: return schedule.getSunday();
            case Calendar.MONDAY: return schedule.getMonday();
            case Calendar.TUESDAY: return schedule.getTuesday();
            case Calendar.WEDNESDAY: return schedule.getWednesday();
            case Calendar.THURSDAY: return schedule.getThursday();
            case Calendar.FRIDAY: return schedule.getFriday();
            case Calendar.SATURDAY: return schedule.getSaturday();
            default: return "";
        }
    }

    /**
     * Uses the device's default time zone and gives 1 for Sunday up to 7 for Saturday.
     */
    private int getCurrentWeekDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    private SimpleDateFormat getScheduleFormatter() {
        if(scheduleFormatter == null) {
            scheduleFormatter = new SimpleDateFormat(SCHEDULE_TIME_PATTERN, Locale.US);
        }
        return scheduleFormatter;
    }

    private String[] getSeparatedSchedule() {
        String[] scheduleSeparator = new String[2];

        String currentDaySchedule = getCurrentDaySchedule(getCurrentWeekDay());

        if (!currentDaySchedule.isEmpty() && currentDaySchedule.contains(SCHEDULE_SEPARATOR)) {
            scheduleSeparator = currentDaySchedule.split(SCHEDULE_SEPARATOR);
        } else if (currentDaySchedule.toUpperCase().contains(SCHEDULE_ALL_DAY)) {
            scheduleSeparator[0] = SCHEDULE_START;
            scheduleSeparator[1] = SCHEDULE_END;
        } else if (currentDaySchedule.toUpperCase().contains(SCHEDULE_UNAVAILABLE_LABEL.toUpperCase())) {
            scheduleSeparator[0] = currentDaySchedule;
        } else {
            scheduleSeparator[0] = currentDaySchedule;
        }

        return scheduleSeparator;
    }

    /**
     * Both ends are inclusive. Parsed times have zero seconds, so with an end of 17:00,
     * 17:00:00.000 counts as inside and 17:00:30 does not. A start later than the end is a range
     * that crosses midnight, such as 18:00-02:00.
     */
    private boolean isCurrentTimeBetweenRange(Calendar start, Calendar end) {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, 0);
        now.set(Calendar.MONTH, 0);
        now.set(Calendar.DAY_OF_MONTH, 0);
        if (start.compareTo(end) > 0) {
            return now.compareTo(start) >= 0 || now.compareTo(end) <= 0;
        }
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }

    /**
     * Only checks for a colon; a badly formed time is caught later by the parse, which yields the
     * unavailable label.
     */
    private boolean isScheduleTimeValid(String time) {
        return time != null && time.contains(":");
    }

    /**
     * Needs exactly two parts, both containing ":", so a one-part or three-part split, or a null
     * slot 1, is treated as plain text.
     */
    private boolean isSeparatedScheduleValid(@NonNull String[] scheduleSeparator) {
        return scheduleSeparator.length == 2 &&
            isScheduleTimeValid(scheduleSeparator[0]) &&
            isScheduleTimeValid(scheduleSeparator[1]);
    }

    public String getAddress() {
        // Like the other text getters, turns null or empty into "" so callers never receive null.
        return address != null && !address.isEmpty() ? address : "";
    }

    /**
     * Unboxes latitude and longitude, so both must be present; a null field throws
     * NullPointerException.
     */
    public LatLng getCommerceCoordinate() {
        return new LatLng(latitude,longitude);
    }

    public String getEmail() {
        return email != null && !email.isEmpty() ? email : "";
    }

    /**
     * Replaces every "|" with a space, so "a|b" becomes "a b".
     */
    public String getExtra() {
        return extra != null && !extra.isEmpty() ? extra.replace("|"," ") : "";
    }

    public com.huawei.hms.maps.model.LatLng getHuaweiCommerceCoordinate() {
        return new com.huawei.hms.maps.model.LatLng(latitude.doubleValue(), longitude.doubleValue());
    }

    public int getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name != null && !name.isEmpty() ? name : "";
    }

    public String getPhones() {
        return phones != null && !phones.isEmpty() ? phones : "";
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public String getWebSite() {
        return webSite != null && !webSite.isEmpty() ? webSite : "";
    }

    /**
     * Gives "Abierto" or "Cerrado" when today's entry is a valid range, "No Disponible" when
     * either time fails to parse, and otherwise today's raw text. For "08:00-17:00" the result is
     * "Abierto" at 12:30 and "Cerrado" at 18:00; for "18:00-02:00" it is "Abierto" at 01:00.
     */
    public String isCommerceCurrentlyOpen() {

        String currentSchedule;

        String[] scheduleSeparator = getSeparatedSchedule();

        if (isSeparatedScheduleValid(scheduleSeparator)) {
            try {
                boolean isOpen = isCurrentTimeBetweenRange(
                        getCalendarFromString(scheduleSeparator[0]),
                        getCalendarFromString(scheduleSeparator[1])
                );

                currentSchedule = isOpen ? SCHEDULE_OPEN_LABEL : SCHEDULE_CLOSE_LABEL;
            } catch (ParseException e) {
                currentSchedule = SCHEDULE_UNAVAILABLE_LABEL;
            }
        } else {
            currentSchedule = scheduleSeparator[0];
        }

        return currentSchedule;
    }

    public boolean isStatus() {
        return status;
    }
}
