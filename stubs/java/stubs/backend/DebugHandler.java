// Replaces the backend's debug-menu API (/debug/api/...): test exchange balance, merchant transaction pushed
// to a user, unenrolment of a user's devices.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DebugHandler implements BackendServer.Handler {
    private final Store store;

    DebugHandler(Store store) {
        this.store = store;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Req r) {
        if (r.is("POST", "exchanges")) {
            Store.User u = store.byEmail(r.str("beneficiaryId"));
            JsonElement amount = r.obj().get("amount");
            if (amount.isJsonObject()) amount = amount.getAsJsonObject().has("value") ? amount.getAsJsonObject().get("value") : amount.getAsJsonObject().get("amount");
            if (amount.getAsLong() <= 0) return BackendServer.Reply.error(400, "INVALID_AMOUNT", amount.toString());
            u.exchangeAmount += amount.getAsLong();
            u.exchangeBegin = store.now();
            // The production year the exchange is for (the app sends one).
            JsonElement years = r.obj().get("productionYears");
            u.exchangeYear = years != null && years.isJsonArray() && years.getAsJsonArray().size() > 0 && !years.getAsJsonArray().get(0).isJsonNull()
                    ? years.getAsJsonArray().get(0).getAsInt() : u.exchangeBegin.atZone(java.time.ZoneOffset.UTC).getYear();
            u.exchangeEnd = store.now().plusSeconds(365L * 24 * 3600);
            JsonObject o = new JsonObject();
            o.addProperty("number", r.str("number"));
            o.addProperty("balance", u.exchangeAmount);
            return new BackendServer.Reply(201, o);
        }
        if (r.is("POST", "transactions")) {
            Store.User u = store.byEmail(r.str("userId"));
            long amount = -1;
            String pos = "Merchant";
            for (JsonElement t : r.obj().getAsJsonArray("templates"))
                for (JsonElement k : t.getAsJsonObject().getAsJsonArray("keywords")) {
                    String key = k.getAsJsonObject().get("key").getAsString(), value = k.getAsJsonObject().get("value").getAsString();
                    if (key.equals("AMOUNT")) amount = Long.parseLong(value);
                    if (key.equals("POINT_OF_SALE_NAME")) pos = value;
                }
            if (amount <= 0) return BackendServer.Reply.error(400, "INVALID_AMOUNT", String.valueOf(amount));
            JsonObject o = new JsonObject();
            o.addProperty("transactionId", store.createPendingTransaction(u.id, pos, amount, null).id);
            return new BackendServer.Reply(201, o);
        }
        if (r.is("POST", "unenrollment")) {
            Store.User u = store.byEmail(r.str("identifiantValue"));
            JsonObject o = new JsonObject();
            o.addProperty("returnCode", u.devices.isEmpty() ? 102 : 0);
            u.devices.clear();
            return BackendServer.Reply.ok(o);
        }
        return null;
    }
}
