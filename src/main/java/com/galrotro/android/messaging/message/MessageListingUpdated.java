/*
 * Listing message whose type alone marks the listing as updated, carrying just the inherited
 * listing id.
 */
package com.galrotro.android.messaging.message;

public class MessageListingUpdated extends MessageListing
{
    public MessageListingUpdated(String listingId)
    {
        super(listingId);
    }

    @Override
    public String toString()
    {
        return "MessageListingUpdated{" +
                '}' + super.toString();
    }
}
