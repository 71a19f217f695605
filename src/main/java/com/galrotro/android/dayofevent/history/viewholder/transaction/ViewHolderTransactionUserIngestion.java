/*
 * Binds a user ticket-ingestion transaction into a history row. The constructor inflates the
 * ingestion layout and wraps the same item view in a ViewHolderHistoryUserIngestion. bindData
 * first counts the tickets across all ingested groups and binds the first group with its own
 * event. It then hands the ingestion and the count to that helper, so the count has to be finished
 * before that call.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionUserIngestion;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderTransactionUserIngestion extends ViewHolderTransaction {

    private final ViewHolderHistoryUserIngestion sdkViewHolderHistoryUserIngestion;

    public ViewHolderTransactionUserIngestion(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_user_ingestion, parent, false));
        sdkViewHolderHistoryUserIngestion = new ViewHolderHistoryUserIngestion(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets) {
        TicketIngestion ingestion = ((TransactionUserIngestion) transaction).data;
        // Groups with null or empty ticket lists add nothing. For example, groups holding 2, none
        // and 3 tickets give 5, and no groups at all give 0, with null passed to bindTicketGroup.
        int numberOfTickets = 0;
        if (!Lists.isNullOrEmpty(ingestion.ticketGroups)) {
            for (TicketGroup ticketGroup : ingestion.ticketGroups) {
                if (!Lists.isNullOrEmpty(ticketGroup.tickets)) {
                    numberOfTickets += ticketGroup.tickets.size();
                }
            }
            TicketGroup ticketGroup = ingestion.ticketGroups.get(0);
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            bindTicketGroup(null, null);
        }
        sdkViewHolderHistoryUserIngestion.bindData(ingestion, numberOfTickets);
    }
}
