// Stand-in, not the datetimeutils library: replaces com.github.thunder413.datetimeutils.DateTimeStyle
// (the library is not served to this build), with the styles the app uses.
package com.github.thunder413.datetimeutils;

public enum DateTimeStyle {
    /** Time elapsed in words: "5 minutes ago". */
    AGO_FULL_STRING,
    /** Time elapsed in short: "5m". */
    AGO_SHORT_STRING
}
