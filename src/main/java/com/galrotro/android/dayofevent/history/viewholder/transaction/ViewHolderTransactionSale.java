/*
 * Binds a sale transaction into a history row. The constructor inflates the sale layout and wraps
 * the same item view in a ViewHolderHistorySale. bindData unwraps the Sale and lets that helper
 * fill its details, then passes the sale's ticket group and event to the inherited
 * bindTicketGroup.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistorySale;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionSale;

import java.util.List;

public class ViewHolderTransactionSale extends ViewHolderTransaction {

    private final ViewHolderHistorySale sdkViewHolderHistorySale;

    public ViewHolderTransactionSale(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_sale, parent, false));
        sdkViewHolderHistorySale = new ViewHolderHistorySale(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets) {
        // Throws ClassCastException if any other Transaction subtype is routed to this holder.
        Sale sale = ((TransactionSale) transaction).data;
        sdkViewHolderHistorySale.bindData(sale);
        bindTicketGroup(sale.ticketGroup, sale.event);
    }
}
