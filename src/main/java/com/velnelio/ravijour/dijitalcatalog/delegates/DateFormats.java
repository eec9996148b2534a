package com.velnelio.ravijour.dijitalcatalog.delegates;

import a.c.b.i;

import android.text.format.DateFormat;

import java.util.Date;

public final class DateFormats {
    /**
     * Formats with Android's DateFormat patterns. For example, "HH:mm" yields hour and minute such
     * as "09:05".
     */
    public static final CharSequence formatDate( Date date, CharSequence format )
    {
        i.b( date, "$receiver" );
        i.b( format, "format" );
        CharSequence sequence = DateFormat.format( format, date );
        i.a( sequence, "DateFormat.format(format, this)" );
        return sequence;
    }
}
