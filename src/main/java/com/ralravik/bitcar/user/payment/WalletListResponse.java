/*
 * Gson model for one page of a wallet's transaction list: the wallet itself, its TransactionDto
 * entries, a success flag and a load_more flag.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletListResponse {

    @SerializedName("load_more")
    @Expose
    private Boolean loadMore;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("data")
    @Expose
    private List<TransactionDto> data = null;

    public List<TransactionDto> getData() {
        return data;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Wallet getWallet() {
        return wallet;
    }
}
