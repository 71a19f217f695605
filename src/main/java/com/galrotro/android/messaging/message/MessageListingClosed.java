/*
 * Listing message whose type alone marks the listing as closed, carrying just the inherited
 * listing id.
 */
package com.galrotro.android.messaging.message;

public class MessageListingClosed extends MessageListing
{
    public MessageListingClosed(String listingId)
    {
        super(listingId);
    }

    @Override
    public String toString()
    {
        return "MessageListingClosed{" +
                '}' + super.toString();
    }
}
