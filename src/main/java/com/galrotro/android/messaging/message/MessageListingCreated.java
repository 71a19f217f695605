/*
 * Listing message whose type alone marks the listing as created, carrying just the inherited
 * listing id.
 */
package com.galrotro.android.messaging.message;

public class MessageListingCreated extends MessageListing
{
    public MessageListingCreated(String listingId)
    {
        super(listingId);
    }

    @Override
    public String toString()
    {
        return "MessageListingCreated{" +
                '}' + super.toString();
    }
}
