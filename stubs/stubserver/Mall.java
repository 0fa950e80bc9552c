/*
 * Part of the stand-in API server (see StubServer): the mall's state - the orders placed, what each
 * user has paid for, and who opened which free goods. An order starts unpaid and stays so: no HTTP
 * path pays it; only a test's own call to markPaid does.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Mall {

    public static class Order {
        public final String orderNumber;
        public final String userId;
        public final String createTime;
        public final List<String> goodsCodes;
        public final int orderFee;
        public final String groupType;
        /** 0 until a payment is asked for; then 1 WeChat, 2 Alipay. */
        public int payType;
        public boolean paid;

        Order(String orderNumber, String userId, String createTime, List<String> goodsCodes, int orderFee, String groupType) {
            this.orderNumber = orderNumber;
            this.userId = userId;
            this.createTime = createTime;
            this.goodsCodes = Collections.unmodifiableList(new ArrayList<>(goodsCodes));
            this.orderFee = orderFee;
            this.groupType = groupType;
        }
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Set<String>> studied = new HashMap<>();
    private final Map<String, Integer> studyNums = new HashMap<>();
    private int nextOrder = 1;
    /** The lock and the accounts: the same Store that the handlers run under. */
    private final Store store;

    Mall(Store store) {
        this.store = store;
    }

    /** A new unpaid order of the user for these goods codes. */
    public Order newOrder(String userId, List<String> goodsCodes, int orderFee, String groupType) {
        synchronized (store) {
            Date now = new Date();
            String number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + String.format(Locale.US, "%04d", nextOrder++);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
            Order order = new Order(number, userId, time, goodsCodes, orderFee, groupType);
            orders.put(number, order);
            return order;
        }
    }

    public Order order(String orderNumber) {
        synchronized (store) {
            return orderNumber == null ? null : orders.get(orderNumber);
        }
    }

    /** The user's orders, newest first. */
    public List<Order> orders(String userId) {
        synchronized (store) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.userId.equals(userId)) {
                    list.add(0, order);
                }
            }
            return list;
        }
    }

    /** The number of the user's latest order, or null: for tests, which then call markPaid. */
    public String lastOrderNumber(String userId) {
        synchronized (store) {
            List<Order> list = orders(userId);
            return list.isEmpty() ? null : list.get(0).orderNumber;
        }
    }

    /**
     * Test hook: marks the order paid, as the payment provider's notice would. Only tests call
     * this; no path of the server does. Returns false for an unknown order.
     */
    public boolean markPaid(String orderNumber) {
        synchronized (store) {
            Order order = order(orderNumber);
            if (order == null) {
                return false;
            }
            order.paid = true;
            for (Store.User user : store.users()) {
                if (user.userId.equals(order.userId)) {
                    for (String code : order.goodsCodes) {
                        if (StudyApi.isVip(store, code)) {
                            user.vipPaid.add(code);
                        }
                    }
                }
            }
            return true;
        }
    }

    void setPayType(Order order, int payType) {
        synchronized (store) {
            order.payType = payType;
        }
    }

    /** Whether one of the user's paid orders holds these goods. */
    public boolean owns(String userId, String goodsCode) {
        synchronized (store) {
            for (Order order : orders.values()) {
                if (order.paid && order.userId.equals(userId) && order.goodsCodes.contains(goodsCode)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** How many users have paid for these goods. */
    int buyers(String goodsCode) {
        synchronized (store) {
            Set<String> users = new LinkedHashSet<>();
            for (Order order : orders.values()) {
                if (order.paid && order.goodsCodes.contains(goodsCode)) {
                    users.add(order.userId);
                }
            }
            return users.size();
        }
    }

    /** The user opened free goods: they count as one more learner and join the user's courses. */
    void study(String userId, String goodsCode) {
        synchronized (store) {
            Set<String> codes = studied.get(userId);
            if (codes == null) {
                codes = new LinkedHashSet<>();
                studied.put(userId, codes);
            }
            if (codes.add(goodsCode)) {
                Integer n = studyNums.get(goodsCode);
                studyNums.put(goodsCode, n == null ? 1 : n + 1);
            }
        }
    }

    boolean studied(String userId, String goodsCode) {
        synchronized (store) {
            Set<String> codes = studied.get(userId);
            return codes != null && codes.contains(goodsCode);
        }
    }

    int studyNum(String goodsCode) {
        synchronized (store) {
            Integer n = studyNums.get(goodsCode);
            return n == null ? 0 : n;
        }
    }
}
