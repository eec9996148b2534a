/*
 * Gson-mapped push notification item with a numeric id, a title, a published Date and a link.
 * Getters expose title, published and link. The id is used only by equals, hashCode and toString,
 * which compare or print all four fields.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class Notification {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    /**
     * Parsed by the Gson instance that reads the reply, so that instance's date format setting
     * decides which strings parse.
     */
    @SerializedName("published")
    private Date published;
    @SerializedName("link")
    private String link;

    public final String getTitle() {
        return title;
    }

    public final Date getPublished() {
        return published;
    }

    public final String getLink() {
        return link;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Notification)) {
                return false;
            }
            Notification other = (Notification) o;
            if (id != other.id || !Intrinsics.areEqual(title, other.title) || !Intrinsics.areEqual(published, other.published)
                    || !Intrinsics.areEqual(link, other.link)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        String title = this.title;
        // With id 1 and title null this is (0 + 1 * 31) * 31 = 961. A null published and link then
        // give 961 * 31 = 29791.
        int hash = ((title != null ? title.hashCode() : 0) + (int) (id ^ id >>> 32) * 31) * 31;
        Date published = this.published;
        hash = ((published != null ? published.hashCode() : 0) + hash) * 31;
        String link = this.link;
        return hash + (link != null ? link.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Notification(id=" + id + ", title=" + title + ", published=" + published + ", link=" + link + ")";
    }
}
