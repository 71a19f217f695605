/*
 * Base holder for transaction rows. Subclasses bind their own transaction kind, and each row also
 * has a ticket-group section on the same item view.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

/**
 * A row of the transactions screen: one kind of transaction, then the tickets and event it
 * concerns.
 */
public abstract class ViewHolderTransaction extends RecyclerView.ViewHolder {

    private final ViewHolderTicketGroup viewHolderTicketGroup;

    public ViewHolderTransaction(View itemView) {
        super(itemView);
        // The ticket-group holder reads its views from this row's item view, so every subclass
        // layout needs that section's ids.
        viewHolderTicketGroup = new ViewHolderTicketGroup(itemView);
    }

    public abstract void bindData(Transaction transaction, List<LegacyMarket> legacyMarkets);

    /**
     * Subclasses call this from bindData; passing null for either argument hides the section.
     */
    protected void bindTicketGroup(@Nullable TicketGroup ticketGroup, @Nullable Event event) {
        viewHolderTicketGroup.bindData(ticketGroup, event);
    }
}
