// Replaces the backend's public and user-management API: /api/public/mobile-application-versions/state,
// /api/public/global-settings/{key}, /usermanagement/api/... (secret questions, opt-ins, support, password).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class UserHandler implements BackendServer.Handler {
    private final Store store;

    UserHandler(Store store) {
        this.store = store;
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Req r) {
        if (r.is("GET", "mobile-application-versions", "state")) {
            String number = r.params.get("number");
            if (number == null || r.params.get("os") == null) return BackendServer.Reply.error(400, "BAD_REQUEST", "number and os needed");
            JsonObject o = new JsonObject();
            o.addProperty("state", store.versionStates.getOrDefault(number, store.defaultVersionState));
            return BackendServer.Reply.ok(o);
        }
        if (r.is("GET", "global-settings", "*")) {
            String value = store.settings.get(r.seg[1]);
            if (value == null) return BackendServer.Reply.error(404, "NOT_FOUND", r.seg[1]);
            JsonObject o = new JsonObject();
            o.addProperty("value", value);
            return BackendServer.Reply.ok(o);
        }
        if (r.is("GET", "public", "secrets")) return BackendServer.Reply.ok(questions(store.secretQuestions.keySet()));
        if (r.is("POST", "public", "password", "reset")) {
            Store.User u = store.byEmail(r.str("contactEmail"));
            String otp = store.resetOtps.get(u.email);
            if (otp == null || !otp.equals(r.str("otpValue"))) return BackendServer.Reply.error(400, "INVALID_OTP", "otp");
            store.resetOtps.remove(u.email);
            JsonObject o = new JsonObject();
            o.addProperty("status", "OTP_VALIDATED");
            return BackendServer.Reply.ok(o);
        }
        Store.User me = store.userOf(r.bearer);
        if (me == null) return BackendServer.Reply.error(401, "UNAUTHORIZED", "token");
        if (r.is("GET", "beneficiary-secrets", "max-defined-secrets-param")) return new BackendServer.Reply(200, store.maxSecrets);
        if (r.is("GET", "beneficiary-secrets")) return BackendServer.Reply.ok(questions(store.byEmail(r.params.getOrDefault("id", me.id)).secrets.keySet()));
        if (r.is("POST", "beneficiary-secrets")) {
            JsonElement list = r.obj().has("questions") ? r.obj().get("questions") : r.obj().get("secrets");
            if (!me.secrets.isEmpty()) return BackendServer.Reply.error(409, "ALREADY_DEFINED", "secrets");
            if (list == null || list.getAsJsonArray().size() != store.maxSecrets) return BackendServer.Reply.error(400, "BAD_COUNT", "secrets");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                long id = (q.has("questionId") ? q.get("questionId") : q.get("id")).getAsLong();
                if (!store.secretQuestions.containsKey(id) || me.secrets.containsKey(id)) { me.secrets.clear(); return BackendServer.Reply.error(400, "BAD_QUESTION", String.valueOf(id)); }
                me.secrets.put(id, q.get("answer").getAsString().trim());
            }
            return new BackendServer.Reply(201, null);
        }
        if (r.is("GET", "beneficiaries", "*", "opt-ins")) {
            JsonArray out = new JsonArray();
            Store.User u = store.byEmail(r.seg[1]);
            for (String[] c : store.optInCatalog) {
                if (!u.optIns.getOrDefault(c[3], false)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(c[0]));
                o.addProperty("label", c[1]);
                o.addProperty("order", Integer.parseInt(c[2]));
                o.addProperty("type", c[3]);
                out.add(o);
            }
            return BackendServer.Reply.ok(out);
        }
        if (r.is("PUT", "beneficiaries", "*", "opt-ins")) {
            Store.User u = r.str("userId") == null ? me : store.byEmail(r.str("userId"));
            for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
                String type = e.getKey().replaceAll("OptIn$", "").replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()) u.optIns.put(type, e.getValue().getAsBoolean());
            }
            return BackendServer.Reply.ok(null);
        }
        if (r.is("GET", "support", "categories")) {
            JsonArray out = new JsonArray();
            for (String[] c : store.supportCategories) {
                // The app's CategoriesDTO reads a category's sub-categories from wordingMap (code -> label).
                JsonObject o = new JsonObject(), subs = new JsonObject();
                o.addProperty("code", c[0]);
                o.addProperty("label", c[1]);
                for (String s : c[2].split(",")) subs.addProperty(s.split(":")[0], s.split(":")[1]);
                o.add("wordingMap", subs);
                out.add(o);
            }
            return BackendServer.Reply.ok(out);
        }
        if (r.is("POST", "support", "requests")) {
            String subject = r.str("subject"), message = r.str("message"), email = r.str("email");
            if (subject == null || subject.isBlank() || message == null || message.isBlank() || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return BackendServer.Reply.error(400, "INVALID_REQUEST", "subject, message and email needed");
            JsonObject o = r.obj().deepCopy();
            o.addProperty("userId", me.id);
            o.addProperty("receivedDate", store.now().toString());
            store.supportRequests.add(o);
            // The support desk's inbox: each request kept is printed as the desk receives it.
            System.out.println("support request " + store.supportRequests.size() + " kept: " + o);
            return new BackendServer.Reply(201, null);
        }
        if (r.is("PUT", "password") || r.is("PUT", "beneficiaries", "*", "password")) {
            Store.User u = r.seg.length == 1 ? me : store.byEmail(r.seg[1]);
            String oldPassword = r.str("oldPassword"), newPassword = r.str("newPassword");
            if (!u.password.equals(oldPassword)) return passwordError(r, 640, "Bad old password");
            int from = Math.max(0, u.passwordHistory.size() - 5);
            if (u.passwordHistory.subList(from, u.passwordHistory.size()).contains(newPassword)) return passwordError(r, 642, "Same as one of the 5 last");
            if (newPassword == null || newPassword.length() < 8) return BackendServer.Reply.error(400, "PASSWORD_TOO_SHORT", "8 characters minimum");
            u.password = newPassword;
            u.passwordHistory.add(newPassword);
            return BackendServer.Reply.ok(null);
        }
        return null;
    }

    private JsonArray questions(Iterable<Long> ids) {
        JsonArray out = new JsonArray();
        for (Long id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("text", store.secretQuestions.get(id));
            out.add(o);
        }
        return out;
    }

    private static BackendServer.Reply passwordError(BackendServer.Req r, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 403);
        o.addProperty("path", "/usermanagement/api/" + String.join("/", r.seg));
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new BackendServer.Reply(403, o);
    }
}
