/*
 * File kinds a reply may name, which Gson maps from jpg, png, gif and movie.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network.model;

import com.google.gson.annotations.SerializedName;

public enum FileType {

    @SerializedName("jpg")
    JPG,

    @SerializedName("png")
    PNG,

    @SerializedName("gif")
    GIF,

    @SerializedName("movie")
    MOVIE
}
