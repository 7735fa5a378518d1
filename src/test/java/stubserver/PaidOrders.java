// Test code only: sets an order of the stub server paid, as a payment provider's notice would. The stub server
// itself has no way to pay (billing is not rebuilt).
package stubserver;

import static stubserver.Store.*;

public class PaidOrders {
    public static boolean markOrderPaid(String orderId) {
        for (Store s : LIVE) {
            synchronized (s) {
                Order o = s.orders.get(orderId);
                if (o != null) {
                    pay(s, o);
                    return true;
                }
            }
        }
        return false;
    }

    static void pay(Store s, Order o) {
        if (o.isPay == 1) return;
        o.isPay = 1;
        o.paidAt = s.now();
        Member m = s.members.get(o.member);
        m.paid = true;
        Product p = o.p;
        if (p.type == 5) m.credits++;
        else {
            s.extendVip(m, p.days + p.bonus);
            if (p.type == 4) {
                m.yearFlag = 1;
                m.yearExp = Math.max(s.now(), m.yearExp) + (long) (p.days + p.bonus) * DAY;
            }
        }
        Member inv = m.inviter == null ? null : s.members.get(m.inviter);
        if (inv != null) {
            int c = o.amount * COMMISSION_PCT / 100;
            inv.money += c;
            inv.earned += c;
            for (Reward r : s.rewards) if (r.invitee.equals(m.id)) r.money += c;
        }
    }

}
