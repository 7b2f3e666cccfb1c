/*
 * Holds a store's opening and closing times for each weekday, read from JSON by Gson and passed
 * between Android components as a Parcelable. Each time is an integer in HHMM form, which getHour
 * and getMinutes split into hour and minute. The per-day getters replace an unset time with the
 * INVALID_DAY sentinel. The formatted-schedule methods and isStoreOpen both check for that
 * sentinel, and treat such a day as not available or closed. isStoreOpen picks today's pair of
 * times through the Calendar day-of-week switch methods and compares it with the device clock.
 */
package com.bs.ecommerce.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Locale;

public class StoreSchedule implements Parcelable {

    /**
     * Hour unpadded, minutes padded to two digits; formatTime picks this pattern only when the
     * minute part is nonzero.
     */
    private static final String HOUR_FORMAT = "%d:%02d";
    /**
     * Used when the minute part is zero, so the ":00" is literal text rather than a formatted
     * minute value.
     */
    private static final String HOUR_O_CLOCK_FORMAT = "%d:00";
    /**
     * Sentinel returned by the day getters for an unset time and by the raw-time switches for a
     * day number outside the seven Calendar day constants; it is negative, unlike any HHMM time.
     */
    public static final int INVALID_DAY = -99;
    /**
     * Divisor that separates the hour from the minute in an HHMM integer.
     */
    private static final int MINUTE_DIVISOR = 100;
    /**
     * Text that every getFormatted...Schedule method returns when either time of that day is
     * unset.
     */
    public static final String NOT_AVAILABLE = "No disponible";
    /**
     * Joins the formatted opening and closing times, so 900 and 1830 become "9:00 - 18:30".
     */
    private static final String SCHEDULE_ITEM_FORMAT = "%s - %s";

    /**
     * Each pair of fields is a nullable HHMM integer for one weekday; null means the JSON did not
     * supply it, and the getters hide that null behind INVALID_DAY.
     */
    @SerializedName("mondayOpen")
    private Integer mondayOpen;
    @SerializedName("mondayClose")
    private Integer mondayClose;
    @SerializedName("tuesdayOpen")
    private Integer tuesdayOpen;
    @SerializedName("tuesdayClose")
    private Integer tuesdayClose;
    @SerializedName("wednesdayOpen")
    private Integer wednesdayOpen;
    @SerializedName("wednesdayClose")
    private Integer wednesdayClose;
    @SerializedName("thursdayOpen")
    private Integer thursdayOpen;
    @SerializedName("thursdayClose")
    private Integer thursdayClose;
    @SerializedName("fridayOpen")
    private Integer fridayOpen;
    @SerializedName("fridayClose")
    private Integer fridayClose;
    @SerializedName("saturdayOpen")
    private Integer saturdayOpen;
    @SerializedName("saturdayClose")
    private Integer saturdayClose;
    @SerializedName("sundayOpen")
    private Integer sundayOpen;
    @SerializedName("sundayClose")
    private Integer sundayClose;

    public StoreSchedule() {
    }

    /**
     * Renders an HHMM value as text. 1400 becomes "14:00", 1745 becomes "17:45" and 905 becomes
     * "9:05". Hours are not zero-padded, so 900 becomes "9:00".
     */
    private String formatTime(final int time) {
        // The hour comes from integer division and the minutes are whatever remains below 100;
        // nothing here checks that the remainder is under 60.
        int hour = getHour(time);
        final int minutes = getMinutes(time, hour);

        // The Spanish locale fixes how %d renders digits, and both branches use it.
        final Locale storeLocale = new Locale("es");
        if (minutes == 0) {
            return String.format(storeLocale, HOUR_O_CLOCK_FORMAT, hour);
        } else {
            return String.format(storeLocale, HOUR_FORMAT, hour, minutes);
        }
    }

    /**
     * Each current-time helper calls Calendar.getInstance, which reads the clock in the device's
     * default time zone.
     */
    private int getCurrentHour() {
        // HOUR_OF_DAY runs 0 to 23, matching the 24-hour hours in the stored HHMM values.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private int getCurrentMinutes() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    private int getCurrentWeekDay() {
        // DAY_OF_WEEK runs from Calendar.SUNDAY to Calendar.SATURDAY, the values both raw-time
        // switches expect.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Maps a Calendar day-of-week number to that day's closing time. The getters already
     * substitute INVALID_DAY for null, so the unboxing here never meets a null. Any number outside
     * the seven day constants also yields INVALID_DAY.
     */
    private int getDayCloseRawTime(final int calendarDay) {
        switch (calendarDay) {
            case Calendar.SUNDAY:
                return getSundayClose();
            case Calendar.MONDAY:
                return getMondayClose();
            case Calendar.TUESDAY:
                return getTuesdayClose();
            case Calendar.WEDNESDAY:
                return getWednesdayClose();
            case Calendar.THURSDAY:
                return getThursdayClose();
            case Calendar.FRIDAY:
                return getFridayClose();
            case Calendar.SATURDAY:
                return getSaturdayClose();
            default:
                return INVALID_DAY;
        }
    }

    /**
     * Counterpart of getDayCloseRawTime for opening times; both switches must cover the same days
     * so isStoreOpen reads a matching pair.
     */
    private int getDayOpenRawTime(final int calendarDay) {
        switch (calendarDay) {
            case Calendar.SUNDAY:
                return getSundayOpen();
            case Calendar.MONDAY:
                return getMondayOpen();
            case Calendar.TUESDAY:
                return getTuesdayOpen();
            case Calendar.WEDNESDAY:
                return getWednesdayOpen();
            case Calendar.THURSDAY:
                return getThursdayOpen();
            case Calendar.FRIDAY:
                return getFridayOpen();
            case Calendar.SATURDAY:
                return getSaturdayOpen();
            default:
                return INVALID_DAY;
        }
    }

    private static int getHour(final int time) {
        // Integer division drops the last two digits, so 905 gives 9 and 45 gives 0.
        return time / MINUTE_DIVISOR;
    }

    /**
     * Each getFormatted...Schedule method returns NOT_AVAILABLE unless both of that day's times
     * differ from INVALID_DAY; otherwise it formats both, so Friday 1000 and 2100 give "10:00 -
     * 21:00".
     */
    public String getFormattedFridaySchedule() {
        if (getFridayOpen() != null && getFridayClose() != null && getFridayOpen() != INVALID_DAY && getFridayClose() != INVALID_DAY) {
            // The Integer getter values are unboxed into formatTime's int parameter.
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getFridayOpen()), formatTime(getFridayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    /**
     * Same rule as the Friday method, applied to Monday's pair; the remaining day methods follow
     * the same pattern.
     */
    public String getFormattedMondaySchedule() {
        if (getMondayOpen() != null && getMondayClose() != null && getMondayOpen() != INVALID_DAY && getMondayClose() != INVALID_DAY) {
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getMondayOpen()), formatTime(getMondayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    public String getFormattedSaturdaySchedule() {
        if (getSaturdayOpen() != null && getSaturdayClose() != null && getSaturdayOpen() != INVALID_DAY && getSaturdayClose() != INVALID_DAY) {
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getSaturdayOpen()), formatTime(getSaturdayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    public String getFormattedSundaySchedule() {
        if (getSundayOpen() != null && getSundayClose() != null && getSundayOpen() != INVALID_DAY && getSundayClose() != INVALID_DAY) {
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getSundayOpen()), formatTime(getSundayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    public String getFormattedThursdaySchedule() {
        if (getThursdayOpen() != null && getThursdayClose() != null && getThursdayOpen() != INVALID_DAY && getThursdayClose() != INVALID_DAY) {
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getThursdayOpen()), formatTime(getThursdayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    public String getFormattedTuesdaySchedule() {
        if (getTuesdayOpen() != null && getTuesdayClose() != null && getTuesdayOpen() != INVALID_DAY && getTuesdayClose() != INVALID_DAY) {
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getTuesdayOpen()), formatTime(getTuesdayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    public String getFormattedWednesdaySchedule() {
        if (getWednesdayOpen() != null && getWednesdayClose() != null && getWednesdayOpen() != INVALID_DAY && getWednesdayClose() != INVALID_DAY) {
            return String.format(SCHEDULE_ITEM_FORMAT, formatTime(getWednesdayOpen()), formatTime(getWednesdayClose()));
        } else {
            return NOT_AVAILABLE;
        }
    }

    /**
     * Each getter returns the stored value, or INVALID_DAY when it is null, so callers never
     * receive null even though the return type is Integer; the field itself keeps its null.
     */
    public Integer getFridayClose() {
        return fridayClose != null ? fridayClose : INVALID_DAY;
    }

    public Integer getFridayOpen() {
        return fridayOpen != null ? fridayOpen : INVALID_DAY;
    }

    public Integer getMondayClose() {
        return mondayClose != null ? mondayClose : INVALID_DAY;
    }

    public Integer getMondayOpen() {
        return mondayOpen != null ? mondayOpen : INVALID_DAY;
    }

    public Integer getSaturdayClose() {
        return saturdayClose != null ? saturdayClose : INVALID_DAY;
    }

    public Integer getSaturdayOpen() {
        return saturdayOpen != null ? saturdayOpen : INVALID_DAY;
    }

    public Integer getSundayClose() {
        return sundayClose != null ? sundayClose : INVALID_DAY;
    }

    public Integer getSundayOpen() {
        return sundayOpen != null ? sundayOpen : INVALID_DAY;
    }

    public Integer getThursdayClose() {
        return thursdayClose != null ? thursdayClose : INVALID_DAY;
    }

    public Integer getThursdayOpen() {
        return thursdayOpen != null ? thursdayOpen : INVALID_DAY;
    }

    public Integer getTuesdayClose() {
        return tuesdayClose != null ? tuesdayClose : INVALID_DAY;
    }

    public Integer getTuesdayOpen() {
        return tuesdayOpen != null ? tuesdayOpen : INVALID_DAY;
    }

    public Integer getWednesdayClose() {
        return wednesdayClose != null ? wednesdayClose : INVALID_DAY;
    }

    public Integer getWednesdayOpen() {
        return wednesdayOpen != null ? wednesdayOpen : INVALID_DAY;
    }

    /**
     * Compares the device clock, in its default time zone, with today's opening and closing times.
     * Example with a closing time of 1830: at 18:15 the hour equals closeHour and 15 < 30, so the
     * store counts as open. A day whose opening or closing time is unset counts as closed.
     */
    public boolean isStoreOpen() {
        // Today's day number selects which pair of stored times to compare.
        final int day = getCurrentWeekDay();
        final int openTime = getDayOpenRawTime(day);
        final int closeTime = getDayCloseRawTime(day);
        // An unset time, or a day number with no case, means closed; returning here also keeps -99
        // out of the hour arithmetic below.
        if (openTime == INVALID_DAY || closeTime == INVALID_DAY) {
            return false;
        }
        final int currentHour = getCurrentHour();
        final int currentMinutes = getCurrentMinutes();
        // Both bounds are split into hour and minute so they can be compared piece by piece with
        // the clock.
        final int openHour = getHour(openTime);
        final int openMinute = getMinutes(openTime, openHour);
        final int closeHour = getHour(closeTime);
        final int closeMinute = getMinutes(closeTime, closeHour);

        // Three cases are checked in order: an hour strictly between the bounds, the opening hour
        // at or after its minute, and the closing hour before its minute. With 900 to 1830, 12:40
        // passes the first and 9:00 passes the second since 0 >= 0. At 18:45 the third fails since
        // 45 is not below 30, and a time before opening or after closing matches none of them.
        if (currentHour > openHour && currentHour < closeHour) {
            return true;
        } else if (currentHour == openHour && currentMinutes >= openMinute) {
            return true;
        } else return currentHour == closeHour && currentMinutes < closeMinute;
    }

    /**
     * Setters store the value as given, including null; a null time later reads back as
     * INVALID_DAY through its getter.
     */
    public void setFridayClose(Integer fridayClose) {
        this.fridayClose = fridayClose;
    }

    public void setFridayOpen(Integer fridayOpen) {
        this.fridayOpen = fridayOpen;
    }

    public void setMondayClose(Integer mondayClose) {
        this.mondayClose = mondayClose;
    }

    public void setMondayOpen(Integer mondayOpen) {
        this.mondayOpen = mondayOpen;
    }

    public void setSaturdayClose(Integer saturdayClose) {
        this.saturdayClose = saturdayClose;
    }

    public void setSaturdayOpen(Integer saturdayOpen) {
        this.saturdayOpen = saturdayOpen;
    }

    public void setSundayClose(Integer sundayClose) {
        this.sundayClose = sundayClose;
    }

    public void setSundayOpen(Integer sundayOpen) {
        this.sundayOpen = sundayOpen;
    }

    public void setThursdayClose(Integer thursdayClose) {
        this.thursdayClose = thursdayClose;
    }

    public void setThursdayOpen(Integer thursdayOpen) {
        this.thursdayOpen = thursdayOpen;
    }

    public void setTuesdayClose(Integer tuesdayClose) {
        this.tuesdayClose = tuesdayClose;
    }

    public void setTuesdayOpen(Integer tuesdayOpen) {
        this.tuesdayOpen = tuesdayOpen;
    }

    public void setWednesdayClose(Integer wednesdayClose) {
        this.wednesdayClose = wednesdayClose;
    }

    public void setWednesdayOpen(Integer wednesdayOpen) {
        this.wednesdayOpen = wednesdayOpen;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in a fixed Monday-to-Sunday order, and the Parcel constructor reads
        // them back in that same order, so adding or reordering a field means changing both.
        // writeValue also records nulls, so an unset time stays unset after the round trip.
        parcel.writeValue(mondayOpen);
        parcel.writeValue(mondayClose);
        parcel.writeValue(tuesdayOpen);
        parcel.writeValue(tuesdayClose);
        parcel.writeValue(wednesdayOpen);
        parcel.writeValue(wednesdayClose);
        parcel.writeValue(thursdayOpen);
        parcel.writeValue(thursdayClose);
        parcel.writeValue(fridayOpen);
        parcel.writeValue(fridayClose);
        parcel.writeValue(saturdayOpen);
        parcel.writeValue(saturdayClose);
        parcel.writeValue(sundayOpen);
        parcel.writeValue(sundayClose);

    }

    /**
     * Rebuilds an instance by reading the values in exactly the order writeToParcel wrote them.
     * Each value is cast back to Integer and may be null.
     */
    public StoreSchedule(Parcel parcel) {
        this.mondayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.mondayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.tuesdayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.tuesdayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.wednesdayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.wednesdayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.thursdayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.thursdayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.fridayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.fridayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.saturdayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.saturdayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.sundayOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.sundayClose = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    /**
     * Takes the already computed hour so the remainder is the minute part: getMinutes(1830, 18)
     * gives 1830 - 1800 = 30.
     */
    private static int getMinutes(int time, int hour) {
        return time - (hour * MINUTE_DIVISOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<StoreSchedule> CREATOR = new Parcelable.Creator() {

        @Override
        public StoreSchedule createFromParcel(Parcel parcel) {
            return new StoreSchedule(parcel);
        }

        @Override
        public StoreSchedule[] newArray(int size) {
            return new StoreSchedule[size];
        }
    };
}
