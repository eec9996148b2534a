/*
 * Gson-mapped wrapper for the notifications array of a reply, exposed as a list of Notification
 * items.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NotificationList {
    @SerializedName("notifications")
    private List<Notification> notifications;

    public final List<Notification> getNotifications() {
        return notifications;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NotificationList) {
                NotificationList other = (NotificationList) o;
                // Lists compare element by element through Notification.equals, so two wrappers
                // match when their items match in the same order. Two null lists also match.
                if (Intrinsics.areEqual(notifications, other.notifications)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Notification> notifications = this.notifications;
        // A null list hashes to 0 and an empty one to 1.
        return notifications != null ? notifications.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NotificationList(notifications=" + notifications + ")";
    }
}
