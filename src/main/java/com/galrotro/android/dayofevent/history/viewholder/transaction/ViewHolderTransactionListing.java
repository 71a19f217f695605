/*
 * Binds a marketplace-listing transaction into a history row. The constructor inflates the listing
 * layout and hands the same item view to a ViewHolderHistoryListing. bindData unwraps the listing
 * and lets that helper fill its views, then passes the listing's ticket group and event to the
 * inherited bindTicketGroup.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryListing;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionListing;

import java.util.List;

public class ViewHolderTransactionListing extends ViewHolderTransaction {

    /**
     * Shares this holder's itemView, so the helper and this class write into one inflated layout.
     */
    private final ViewHolderHistoryListing sdkViewHolderHistoryListing;

    public ViewHolderTransactionListing(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_listing, parent, false));
        sdkViewHolderHistoryListing = new ViewHolderHistoryListing(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets) {
        // Throws ClassCastException if any other Transaction subtype is routed to this holder.
        MarketplaceListing marketplaceListing = ((TransactionListing) transaction).data;
        sdkViewHolderHistoryListing.bindData(marketplaceListing);
        bindTicketGroup(marketplaceListing.ticketGroup, marketplaceListing.event);
    }
}
