// Replaces the backend's acquisition API (/acquisition/api/...): beneficiary, balance, devices, pending
// transactions, lock/unlock, TA enrolment tokens, enrolment OTP, endowments + OTP, abort/validate/adjust.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;

final class AccountHandler implements BackendServer.Handler {
    private final Store store;

    AccountHandler(Store store) {
        this.store = store;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Req r) {
        Store.User me = store.userOf(r.bearer);
        if (me == null) return BackendServer.Reply.error(401, "UNAUTHORIZED", "token");
        if (r.seg.length >= 2 && r.seg[0].equals("beneficiaries")) {
            // The beneficiary by id, or by e-mail (the federated login knows only that).
            Store.User u = r.seg[1].equals("me") ? me : store.users.containsKey(r.seg[1]) ? store.users.get(r.seg[1])
                    : store.users.values().stream().filter(x -> x.email.equalsIgnoreCase(r.seg[1])).findFirst().orElse(null);
            if (u == null) return null;
            if (u != me) return BackendServer.Reply.error(403, "FORBIDDEN", "other beneficiary");
            return beneficiary(r, u);
        }
        if (r.is("GET", "ta-tokens") || r.is("POST", "ta-tokens", "reset-pin") || r.is("POST", "enrollments", "*", "ta-token")) {
            String seaId = r.params.get("seaId"), type = r.params.get("tokenType");
            // An enrolment is allowed by the code last sent by SMS, once, a PIN reset by the federated sign-in's
            // token; for both the device's seaId (empty when its security SDK gave none) goes into the trusted data as sent.
            boolean enrolment = r.seg[0].equals("enrollments"), reset = r.is("POST", "ta-tokens", "reset-pin");
            if (enrolment && (me.enrollmentOtp == null || !me.enrollmentOtp.equals(r.seg[1]))) return BackendServer.Reply.error(400, "INVALID_OTP", "otp");
            if (seaId == null || (seaId.isBlank() && !enrolment && !reset) || type == null) return BackendServer.Reply.error(400, "BAD_REQUEST", "seaId and tokenType needed");
            if (enrolment) me.enrollmentOtp = null;
            JsonObject data = new JsonObject();
            data.addProperty("sub", me.id);
            data.addProperty("seaId", seaId);
            data.addProperty("tokenType", type);
            data.addProperty("clientId", r.params.get("clientId"));
            data.addProperty("scope", r.params.get("scope"));
            data.addProperty("transactionId", r.seg.length == 3 ? r.seg[1] : null);
            data.addProperty("iat", store.now().getEpochSecond());
            String trusted = Base64.getEncoder().encodeToString(data.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("TRUSTED_DATA", trusted);
            o.addProperty("SIGNATURE", sha256(trusted + me.id));
            return BackendServer.Reply.ok(o);
        }
        if (r.is("POST", "enrollments", "otp")) {
            if (r.str("input") == null) return BackendServer.Reply.error(400, "BAD_REQUEST", "input");
            me.enrollmentOtp = store.newOtp(me, "device enrolment");
            return BackendServer.Reply.ok(null);
        }
        if (r.is("PUT", "enrollments", "*", "success")) {
            me.devices.put(r.seg[1], "ACTIVATED");
            return BackendServer.Reply.ok(null);
        }
        if (r.is("POST", "otp")) {
            Store.Endowment e = "ENDOWMENT".equals(r.str("entityType")) ? store.endowments.get(r.obj().get("entityId").getAsLong()) : null;
            if (e == null || !e.userId.equals(me.id)) return BackendServer.Reply.error(404, "NOT_FOUND", "entity");
            store.otps.put(e.id, store.newOtp(me, "endowment " + e.number + " activation"));
            return BackendServer.Reply.ok(null);
        }
        if (r.is("PUT", "endowments", "*", "activate")) {
            Store.Endowment e = store.endowments.get(Long.parseLong(r.seg[1]));
            if (e == null || !e.userId.equals(me.id)) return null;
            if (!e.state.equals("TO_ACTIVATE")) return BackendServer.Reply.error(400, "ALREADY_ACTIVATED", e.state);
            String otp = store.otps.get(e.id);
            if (otp == null || !otp.equals(r.params.get("otp"))) return BackendServer.Reply.error(400, "INVALID_OTP", "otp");
            store.otps.remove(e.id);
            e.state = "ACTIVATED";
            store.addBalance(me.id, e.productionYear, e.amount, LocalDate.of(e.validityYear, 12, 31));
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("state", e.state);
            return BackendServer.Reply.ok(o);
        }
        if (r.seg.length == 3 && r.seg[0].equals("transactions") && r.method.equals("PUT")) {
            Store.Transaction t = store.transaction(r.seg[1]);
            if (t == null || !t.userId.equals(me.id)) return null;
            return transaction(r.seg[2], t, me, r.params.get("amount"));
        }
        return null;
    }

    private BackendServer.Reply beneficiary(BackendServer.Req r, Store.User u) {
        if (r.is("GET", "*", "*")) return BackendServer.Reply.ok(describe(u));
        if (r.is("PUT", "*", "*")) {
            if (r.str("email") != null && !r.str("email").contains("@")) return BackendServer.Reply.error(400, "BAD_EMAIL", r.str("email"));
            if (r.str("civility") != null) u.civility = r.str("civility");
            if (r.str("firstName") != null) u.firstName = r.str("firstName");
            if (r.str("lastName") != null) u.lastName = r.str("lastName");
            if (r.str("email") != null) u.email = r.str("email");
            if (r.str("birthDate") != null) u.birthDate = r.str("birthDate");
            if (r.str("phone") != null) u.phone = r.str("phone");
            return BackendServer.Reply.ok(describe(u));
        }
        if (r.is("GET", "*", "*", "balance")) {
            JsonObject o = new JsonObject();
            o.add("availableBalance", BackendServer.GSON.toJsonTree(store.available(u)));
            if (u.exchangeEnd != null && store.now().isBefore(u.exchangeEnd)) {
                // The app reads the exchange balance's vintage (millesime, the year it began) and its amount in cents.
                JsonObject balance = new JsonObject();
                balance.addProperty(String.valueOf(u.exchangeYear), u.exchangeAmount);
                JsonObject ex = new JsonObject();
                ex.add("balance", balance);
                ex.addProperty("beginDate", u.exchangeBegin.toString().replaceAll("\\.\\d+Z$", "Z"));
                ex.addProperty("endDate", u.exchangeEnd.toString().replaceAll("(\\.\\d+)?Z$", ".000000000Z"));
                o.add("exchangeBalance", ex);
            }
            return BackendServer.Reply.ok(o);
        }
        if (r.is("GET", "*", "*", "devices")) {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> d : u.devices.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.getKey());
                o.addProperty("status", d.getValue());
                out.add(o);
            }
            return BackendServer.Reply.ok(out);
        }
        if (r.is("GET", "*", "*", "pending-transactions")) {
            JsonArray out = new JsonArray();
            for (String id : store.transactions.keySet().toArray(new String[0])) {
                Store.Transaction t = store.transaction(id);
                if (!t.userId.equals(u.id) || !t.state.equals("AUTHORIZING")) continue;
                JsonObject payment = new JsonObject();
                payment.addProperty("number", t.number);
                payment.addProperty("createdDate", t.created.toString());
                payment.addProperty("expirationDate", t.expires.toString());
                JsonObject payer = new JsonObject();
                payer.add("paymentTransaction", payment);
                JsonObject o = new JsonObject();
                o.addProperty("taOobmiTransactionId", t.id);
                o.addProperty("taOobvrTransactionId", t.id);
                o.add("payer", payer);
                out.add(o);
            }
            return BackendServer.Reply.ok(out);
        }
        if (r.is("GET", "*", "*", "endowments")) {
            JsonArray out = new JsonArray();
            for (Store.Endowment e : store.endowments.values()) {
                if (!e.userId.equals(u.id) || !e.state.equals("TO_ACTIVATE")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", e.id);
                o.addProperty("productionYear", e.productionYear);
                o.addProperty("validityYear", e.validityYear);
                o.addProperty("amount", e.amount);
                o.addProperty("financier", e.financier);
                o.addProperty("number", e.number);
                // The order the endowment comes with: the phone the activation code goes to.
                JsonObject order = new JsonObject();
                order.addProperty("phone", u.phone);
                o.add("beneficiaryOrder", order);
                out.add(o);
            }
            return BackendServer.Reply.ok(out);
        }
        if (r.is("GET", "*", "*", "enrollment", "target-phone")) {
            if (u.phone == null) return BackendServer.Reply.error(404, "NO_PHONE", u.id);
            JsonObject o = new JsonObject();
            o.addProperty("phone", u.phone.replaceAll(".(?=.{2})", "*"));
            o.addProperty("phoneType", "MOBILE");
            return BackendServer.Reply.ok(o);
        }
        if (r.is("PUT", "*", "*", "lock")) {
            u.status = "BLOCKED";
            return BackendServer.Reply.ok(null);
        }
        if (r.is("PUT", "*", "*", "unlock")) {
            JsonObject answers = r.obj().has("answersMap") ? r.obj().getAsJsonObject("answersMap") : r.obj().getAsJsonObject("answers");
            boolean ok = answers != null && !u.secrets.isEmpty() && answers.size() == u.secrets.size();
            if (ok) for (Map.Entry<String, JsonElement> a : answers.entrySet())
                ok &= a.getValue().getAsString().trim().equalsIgnoreCase(u.secrets.getOrDefault(Long.parseLong(a.getKey()), "\0"));
            if (!ok) return BackendServer.Reply.error(400, "BAD_ANSWERS", "secrets");
            u.status = "ACTIVE";
            return BackendServer.Reply.ok(null);
        }
        if (r.is("PUT", "*", "*", "last-prompt-date")) {
            u.lastPromptDate = r.params.getOrDefault("date", store.now().toString());
            return BackendServer.Reply.ok(null);
        }
        return null;
    }

    private BackendServer.Reply transaction(String action, Store.Transaction t, Store.User u, String amount) {
        if (!t.state.equals("AUTHORIZING")) {
            JsonObject p = new JsonObject();
            p.addProperty("paymentTransactionState", t.state.equals("VALIDATED") ? t.state : "CANCELLED");
            JsonObject o = new JsonObject();
            o.add("parameters", p);
            return new BackendServer.Reply(400, o);
        }
        Store.PreTransaction pre = t.reference == null ? null : store.preTransactions.get(t.reference);
        switch (action) {
            case "abort":
                t.state = "ABORTED";
                if (pre != null) pre.state = "ABORTED";
                return BackendServer.Reply.ok(null);
            case "adjust":
                long value = Long.parseLong(amount);
                if (value <= 0 || value > store.total(u)) return BackendServer.Reply.error(400, "INVALID_AMOUNT", amount);
                t.amount = value;
                JsonObject o = new JsonObject();
                o.addProperty("status", "ADJUSTED");
                o.addProperty("amount", value);
                return BackendServer.Reply.ok(o);
            case "validate":
                if (t.amount > store.total(u)) return BackendServer.Reply.error(400, "INSUFFICIENT_REMAINING_AMOUNT", "balance");
                store.debit(u, t.amount);
                t.state = "VALIDATED";
                if (pre != null) pre.state = "USED";
                store.addOperation(u.id, "PAYMENT", -t.amount, "VALIDATED", t.pointOfSaleName, store.now()).addProperty("sourceId", t.number);
                return BackendServer.Reply.ok(null);
            default:
                return null;
        }
    }

    private static JsonObject describe(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("status", u.status);
        o.addProperty("civility", u.civility);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("birthDate", u.birthDate);
        o.addProperty("phone", u.phone);
        return o;
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
