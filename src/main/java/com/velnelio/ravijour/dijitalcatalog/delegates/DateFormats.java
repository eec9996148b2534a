/*
 * Formats a Date with an Android DateFormat pattern and returns the text, throwing if the date,
 * the pattern or the result is null.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.jvm.internal.Intrinsics;

import android.text.format.DateFormat;

import java.util.Date;

public final class DateFormats {
    public static final CharSequence formatDate( Date date, CharSequence format )
    {
        Intrinsics.checkParameterIsNotNull( date, "$receiver" );
        Intrinsics.checkParameterIsNotNull( format, "format" );
        // For example, the pattern "dd.MM.yyyy" gives the day, the month and the four-digit year
        // separated by dots.
        CharSequence sequence = DateFormat.format( format, date );
        Intrinsics.checkExpressionValueIsNotNull( sequence, "DateFormat.format(format, this)" );
        return sequence;
    }
}
