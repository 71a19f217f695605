package com.galrotro.api.model.sales;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * A payout method to add or change. A bank account's token is filled in once it is vaulted.
 */
public class PayoutMethodRequest {
    @SerializedName("funding_type")
    public PayoutMethodFundingType payoutMethodFundingType;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("date_of_birth")
    public Date dateOfBirth;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public PayoutMethod.Address address;
    @SerializedName("routing_number")
    public transient String routingNumber;
    @SerializedName("account_number")
    public transient String accountNumber;
    @SerializedName("token")
    public String token;
}
