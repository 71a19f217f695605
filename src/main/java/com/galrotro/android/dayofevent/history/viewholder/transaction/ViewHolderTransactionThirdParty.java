/*
 * Binds a third-party transaction into a history row. The constructor inflates the third-party
 * layout and wraps the same item view in a ViewHolderHistoryThirdParty. bindData lets that helper
 * fill the details with the legacy markets. It then passes only the first ticket group, with that
 * group's own event, to bindTicketGroup.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryThirdParty;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionThirdParty;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderTransactionThirdParty extends ViewHolderTransaction {

    private final ViewHolderHistoryThirdParty sdkViewHolderHistoryThirdParty;

    public ViewHolderTransactionThirdParty(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_third_party, parent, false));
        sdkViewHolderHistoryThirdParty = new ViewHolderHistoryThirdParty(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets) {
        TransactionThirdParty thirdParty = (TransactionThirdParty) transaction;
        sdkViewHolderHistoryThirdParty.bindData(thirdParty.data, legacyMarkets);
        // A null or empty ticketGroups list still reaches bindTicketGroup, with null for both
        // arguments, so every bind calls it. With three groups, only index 0 is used.
        if (!Lists.isNullOrEmpty(thirdParty.data.ticketGroups)) {
            TicketGroup ticketGroup = thirdParty.data.ticketGroups.get(0);
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            bindTicketGroup(null, null);
        }
    }
}
