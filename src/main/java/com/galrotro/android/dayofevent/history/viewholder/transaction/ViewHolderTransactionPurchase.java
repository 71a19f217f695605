/*
 * Binds a purchase transaction into a history row. The constructor inflates the purchase layout,
 * looks up its divider and wraps the same item view in a ViewHolderHistoryPurchase. bindData lets
 * that helper fill the purchase details using the legacy markets. It then takes a ticket group
 * only from electronic fulfillment and passes it, with the event, to bindTicketGroup. The divider
 * is shown only when both are present.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryPurchase;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionPurchase;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

public class ViewHolderTransactionPurchase extends ViewHolderTransaction {

    private final ViewHolderHistoryPurchase sdkViewHolderHistoryPurchase;
    private View viewDivider;

    public ViewHolderTransactionPurchase(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_purchase, parent, false));
        viewDivider = itemView.findViewById(R.id.view_divider);
        sdkViewHolderHistoryPurchase = new ViewHolderHistoryPurchase(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets) {
        Purchase purchase = ((TransactionPurchase) transaction).data;
        sdkViewHolderHistoryPurchase.bindData(purchase, legacyMarkets);
        // Stays null for non-electronic fulfillment, or for electronic fulfillment whose data is
        // null, so bindTicketGroup then receives null.
        TicketGroup ticketGroup = null;
        if (purchase.fulfillment instanceof FulfillmentElectronic) {
            if (((FulfillmentElectronic) purchase.fulfillment).data != null) {
                ticketGroup = ((FulfillmentElectronic) purchase.fulfillment).data.ticketGroup;
            }
        }
        bindTicketGroup(ticketGroup, purchase.event);
        // For example, electronic fulfillment with data but a null event gives false, and GONE
        // then hides the divider so that it also takes no space.
        boolean hasVenueDirections = ticketGroup != null
                && purchase.event != null;
        viewDivider.setVisibility(hasVenueDirections ? View.VISIBLE : View.GONE);
    }

}
