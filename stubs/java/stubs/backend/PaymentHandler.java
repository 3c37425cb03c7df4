// Replaces the backend's payment API (/payment/api/...): operation history with date filter and paging,
// pre-transaction lookup and payment, transaction state.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PaymentHandler implements BackendServer.Handler {
    private final Store store;

    PaymentHandler(Store store) {
        this.store = store;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Req r) {
        Store.User me = store.userOf(r.bearer);
        if (me == null) return BackendServer.Reply.error(401, "UNAUTHORIZED", "token");
        if (r.is("GET", "accounts", "*", "operations")) {
            if (!me.isNamed(r.seg[1])) return BackendServer.Reply.error(403, "FORBIDDEN", "other account");
            Instant from = date(r.params.get("ebeDate"), false), to = date(r.params.get("somDate"), true);
            int offset = Integer.parseInt(r.params.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(r.params.getOrDefault("limit", "20"));
            if (offset < 0 || limit <= 0) return BackendServer.Reply.error(400, "BAD_PAGE", offset + "/" + limit);
            String type = r.params.get("ebeOpCat");
            List<JsonObject> ops = new ArrayList<>();
            for (JsonObject op : me.operations) {
                Instant at = Instant.parse(op.get("creationDate").getAsString());
                if ((from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to)) && (type == null || type.equals(op.get("type").getAsString())))
                    ops.add(op);
            }
            ops.sort(Comparator.comparing((JsonObject op) -> Instant.parse(op.get("creationDate").getAsString())).reversed());
            JsonArray out = new JsonArray();
            ops.stream().skip((long) offset * limit).limit(limit).forEach(out::add); // offset: the page number the app sends
            return BackendServer.Reply.ok(out);
        }
        if (r.is("GET", "pre-transactions", "*")) {
            Store.PreTransaction p = store.preTransactions.get(r.seg[1]);
            if (p == null) return null;
            JsonObject pre = new JsonObject();
            pre.addProperty("id", p.reference);
            pre.addProperty("state", p.state);
            pre.add("merchant", BackendServer.GSON.toJsonTree(java.util.Map.of("pointOfSaleName", p.pointOfSaleName)));
            pre.add("order", BackendServer.GSON.toJsonTree(java.util.Map.of("amount", p.amount)));
            pre.add("paymentMethod", BackendServer.GSON.toJsonTree(java.util.Map.of("tspdMode", "OOBMI")));
            long available = store.total(me);
            JsonObject o = new JsonObject();
            o.add("preTransaction", pre);
            o.addProperty("minimumAmount", p.minimumAmount);
            o.addProperty("availableBalance", available);
            o.addProperty("displayAdjustmentScreen", available < p.amount && available >= p.minimumAmount);
            return BackendServer.Reply.ok(o);
        }
        if (r.is("POST", "accounts", "*", "pre-transactions")) {
            if (!me.isNamed(r.seg[1])) return BackendServer.Reply.error(403, "FORBIDDEN", "other account");
            JsonObject body = r.obj().getAsJsonObject("body");
            Store.PreTransaction p = store.preTransactions.get(body.get("reference").getAsString());
            if (p == null) return null;
            if (!p.state.equals("CREATED")) {
                JsonObject params = new JsonObject();
                params.addProperty("preTransactionState", p.state);
                JsonObject o = new JsonObject();
                o.add("parameters", params);
                return new BackendServer.Reply(400, o);
            }
            long amount = body.getAsJsonObject("info").get("amount").getAsLong(), available = store.total(me);
            if (amount > available) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "INSUFFICIENT_REMAINING_AMOUNT");
                o.addProperty("availableBalance", available);
                o.addProperty("remainingAmount", amount - available);
                return new BackendServer.Reply(400, o);
            }
            Store.Transaction t = store.createPendingTransaction(me.id, p.pointOfSaleName, amount, p.reference);
            p.state = "AUTHORIZING";
            JsonObject o = new JsonObject();
            o.addProperty("taTransactionId", t.id);
            o.addProperty("responseDate", t.created.toString());
            o.addProperty("status", p.state);
            return new BackendServer.Reply(201, o);
        }
        if (r.is("GET", "transactions", "*", "state")) {
            Store.Transaction t = store.transaction(r.seg[1]);
            if (t == null || !t.userId.equals(me.id)) return null;
            JsonObject o = new JsonObject();
            o.addProperty("state", t.state);
            return BackendServer.Reply.ok(o);
        }
        return null;
    }

    /** The app sends "yyyy-MM-dd'T'HH:mm:ss'Z'"; a bare date covers its whole day. */
    static Instant date(String s, boolean endOfDay) {
        if (s == null || s.isBlank()) return null;
        if (s.length() == 10) {
            LocalDate d = LocalDate.parse(s);
            return (endOfDay ? d.plusDays(1).atStartOfDay().minusNanos(1) : d.atStartOfDay()).toInstant(ZoneOffset.UTC);
        }
        return LocalDateTime.parse(s.replace("Z", "")).toInstant(ZoneOffset.UTC);
    }
}
