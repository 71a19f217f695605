/*
 * Binds a ticket transfer into a history row. The constructor inflates the transfer layout and
 * wraps the same item view in a ViewHolderHistoryTransfer. bindData unwraps the Transfer and lets
 * that helper fill its details, then passes the transfer's ticket group and event to the inherited
 * bindTicketGroup.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryTransfer;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionTransfer;
import com.galrotro.domain.common.model.transfers.Transfer;

import java.util.List;

public class ViewHolderTransactionTransfer extends ViewHolderTransaction {

    private final  ViewHolderHistoryTransfer sdkViewHolderHistoryTransfer;

    public ViewHolderTransactionTransfer(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_transfer, parent, false));
        sdkViewHolderHistoryTransfer = new ViewHolderHistoryTransfer(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets) {
        Transfer transfer = ((TransactionTransfer) transaction).data;
        sdkViewHolderHistoryTransfer.bindData(transfer);
        bindTicketGroup(transfer.ticketGroup, transfer.event);
    }
}
