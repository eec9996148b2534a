/*
 * Maps a Throwable to a user-facing message. I/O failures and unexpected errors get fixed string
 * resources from the given Context, while an ApiException passes its own message through.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.network.ApiException;

import java.io.IOException;

public final class ErrorMessages {
    public static final String errorMessage( Throwable throwable, Context context )
    {
        Intrinsics.checkParameterIsNotNull( throwable, "$receiver" );
        Intrinsics.checkParameterIsNotNull( context, "context" );
        String message;
        // The IOException test comes first, so every subclass of IOException also gets the network
        // message.
        if (throwable instanceof IOException) {
            message = context.getString(R.string.common_message_error_network);
        } else if (throwable instanceof ApiException) {
            // getMessage() can be null when the exception was built without a message.
            message = throwable.getMessage();
        } else {
            message = context.getString(R.string.common_message_error_unexpected);
        }

        return message;
    }
}
