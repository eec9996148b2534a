/*
 * Gson-mapped envelope for a network reply: an errors list of message strings beside a result of
 * the caller's type T. hasErrors and getErrorText read the errors list, getResult hands back the
 * payload, and equals, hashCode and toString combine both fields.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.List;

public final class CommonResponse<T> {
    @SerializedName("errors")
    private List<String> errors;
    @SerializedName("result")
    private T result;

    /**
     * True when the errors list holds at least one message, and false for an empty list. The list
     * is dereferenced directly, so it is expected to be present.
     */
    public final boolean hasErrors() {
        return !errors.isEmpty();
    }

    // Joins all error messages with line breaks
    public final String getErrorText() throws IOException {
        // Limit -1 turns off truncation, so the "..." marker never appears. With an empty prefix
        // and postfix, errors ["a", "b"] give "a\nb".
        return CollectionsKt.joinToString(errors, (CharSequence) "\n", "", "", -1, "...", null);
    }

    public final T getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CommonResponse) {
                CommonResponse other = (CommonResponse) o;
                if (Intrinsics.areEqual(errors, other.errors) && Intrinsics.areEqual(result, other.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> errors = this.errors;
        // Two nulls give 0. An empty errors list with a null result gives 1 * 31 = 31.
        int hash = (errors != null ? errors.hashCode() : 0) * 31;
        T result = this.result;
        return hash + (result != null ? result.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CommonResponse(errors=" + errors + ", result=" + result + ")";
    }
}
