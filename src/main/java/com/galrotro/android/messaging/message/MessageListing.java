/*
 * Abstract base for listing messages: Gson reads and writes the listing id under the JSON key
 * listing_id, and subclasses differ only by their type.
 */
package com.galrotro.android.messaging.message;

import com.google.gson.annotations.SerializedName;

public abstract class MessageListing
{
    @SerializedName("listing_id")
    public final String listingId;

    public MessageListing(String listingId)
    {
        this.listingId = listingId;
    }

    @Override
    public String toString()
    {
        return "MessageListing{" +
                "listingId='" + listingId + '\'' +
                '}';
    }
}
