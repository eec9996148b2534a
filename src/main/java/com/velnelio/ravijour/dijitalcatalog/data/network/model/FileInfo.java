/*
 * Gson-mapped description of one media file: its url, its FileType and its pixel width and height.
 * Only url, width and height have getters. The type field is read only by equals, hashCode and
 * toString, which use all four fields.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FileInfo {
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private FileType type;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof FileInfo)) {
                return false;
            }
            FileInfo other = (FileInfo) o;
            // Objects are compared with the null-safe Intrinsics.areEqual and ints with !=. Any
            // one difference makes the two unequal.
            if (!Intrinsics.areEqual(url, other.url) || !Intrinsics.areEqual(type, other.type) || width != other.width
                    || height != other.height) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int hash = (url != null ? url.hashCode() : 0) * 31;
        FileType type = this.type;
        // Fields fold left to right, with each step multiplying by 31. For url null, type null,
        // width 2 and height 3, the result is (0 * 31 + 2) * 31 + 3 = 65.
        return ((hash + (type != null ? type.hashCode() : 0)) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "File(url=" + url + ", type=" + type + ", width=" + width + ", height=" + height + ")";
    }
}
