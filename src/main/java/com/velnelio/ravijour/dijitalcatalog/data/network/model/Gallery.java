/*
 * Gson-mapped node of a gallery tree: an entry with a name, a file, a header image, a link and a
 * detail list of child Gallery entries, nested as deep as the JSON goes. equals, hashCode and
 * toString recurse through detail, so they cover the whole subtree. The id takes part in equality
 * and hashing but has no getter.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Gallery {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("file")
    private FileInfo file;
    @SerializedName("header")
    private FileInfo header;
    @SerializedName("link")
    private String link;
    @SerializedName("detail")
    private List<Gallery> detail;

    public final String getName() {
        return name;
    }

    public final FileInfo getFile() {
        return file;
    }

    public final FileInfo getHeader() {
        return header;
    }

    public final String getLink() {
        return link;
    }

    public final List<Gallery> getDetail() {
        return detail;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Gallery)) {
                return false;
            }
            Gallery other = (Gallery) o;
            if (id != other.id || !Intrinsics.areEqual(name, other.name) || !Intrinsics.areEqual(file, other.file)
                    || !Intrinsics.areEqual(header, other.header) || !Intrinsics.areEqual(link, other.link)
                    || !Intrinsics.areEqual(detail, other.detail)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        String name = this.name;
        // The long id folds to an int by XORing its high and low halves. With id 1 and every other
        // field null this gives (0 + 1 * 31) * 31 = 961, and the three steps below raise it to 961
        // * 31 * 31 * 31 = 28629151.
        int hash = ((name != null ? name.hashCode() : 0) + (int) (id ^ id >>> 32) * 31) * 31;
        FileInfo file = this.file;
        hash = ((file != null ? file.hashCode() : 0) + hash) * 31;
        FileInfo header = this.header;
        hash = ((header != null ? header.hashCode() : 0) + hash) * 31;
        String link = this.link;
        hash = ((link != null ? link.hashCode() : 0) + hash) * 31;
        List<Gallery> detail = this.detail;
        return hash + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Gallery(id=" + id + ", name=" + name + ", file=" + file + ", header=" + header + ", link=" + link
                + ", detail=" + detail + ")";
    }
}
