// Stand-in for the Realm-generated accessor interface of PaymentRecord: the realmGet$/realmSet$ accessors that PaymentRecord overrides.
package io.realm;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.payment.Transaction;

public interface com_ralravik_bitcar_user_payment_PaymentRecordRealmProxyInterface {
    Integer realmGet$balance();
    void realmSet$balance(Integer balance);
    String realmGet$hash();
    void realmSet$hash(String hash);
    String realmGet$msg();
    void realmSet$msg(String msg);
    Integer realmGet$amountPaid();
    void realmSet$amountPaid(Integer amountPaid);
    String realmGet$orderId();
    void realmSet$orderId(String orderId);
    String realmGet$transactionId();
    void realmSet$transactionId(String transactionId);
    Integer realmGet$status();
    void realmSet$status(Integer status);
    Transaction realmGet$transaction();
    PaymentCard realmGet$card();
    void realmSet$card(PaymentCard card);
    void realmSet$transaction(Transaction transaction);
}
