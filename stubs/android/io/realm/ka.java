// Stand-in for the Realm-generated accessor interface that PaymentRecord implements (its shrunk name kept): exactly the accessors PaymentRecord overrides.
package io.realm;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.payment.Transaction;

public interface ka {
    Integer d();
    void i(Integer balance);
    String ca();
    void p(String hash);
    String na();
    void k(String msg);
    Integer ga();
    void b(Integer amountPaid);
    String k();
    void w(String orderId);
    String y();
    void n(String transactionId);
    Integer e();
    void a(Integer status);
    Transaction fa();
    PaymentCard oa();
    void a(PaymentCard card);
    void a(Transaction transaction);
}
