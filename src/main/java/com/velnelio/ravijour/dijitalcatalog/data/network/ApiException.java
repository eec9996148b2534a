/*
 * Turns a CommonResponse into a checked exception whose message is that response's error text;
 * ResponseFilterSubscriber throws it for responses that report errors.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Intrinsics;

import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;

import java.io.IOException;

public final class ApiException extends Exception {
    public ApiException(CommonResponse<?> commonResponse) throws IOException {
        super(commonResponse.getErrorText());
        Intrinsics.checkParameterIsNotNull(commonResponse, "commonResponse");
    }
}
