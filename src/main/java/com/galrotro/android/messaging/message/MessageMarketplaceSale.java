/*
 * Message that carries a single marketplace sale id, which Gson maps to and from the JSON key
 * marketplace_sale_id; toString prints the id quoted for logs.
 */
package com.galrotro.android.messaging.message;

import com.google.gson.annotations.SerializedName;

public class MessageMarketplaceSale
{
    @SerializedName("marketplace_sale_id")
    public final String marketplaceSaleId;

    public MessageMarketplaceSale(String marketplaceSaleId)
    {
        this.marketplaceSaleId = marketplaceSaleId;
    }

    @Override
    public String toString()
    {
        return "MessageMarketplaceSale{" +
                "marketplaceSaleId='" + marketplaceSaleId + '\'' +
                '}';
    }
}
