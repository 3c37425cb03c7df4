// Replaces the backend's database: users, balances with expiring parts, transactions, operations, endowments,
// opt-ins, support requests, secret questions, app-version state, global settings and issued tokens.
package stubs.backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** State kept by BackendServer; the public methods are the seeders and setters that tests and the start command use. */
public final class Store {
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, PreTransaction> preTransactions = new LinkedHashMap<>();
    final Map<String, Transaction> transactions = new LinkedHashMap<>();
    final Map<Long, Endowment> endowments = new LinkedHashMap<>();
    final Map<Long, String> otps = new TreeMap<>();
    final Map<String, String> resetOtps = new LinkedHashMap<>();
    final Map<String, String> authCodes = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new LinkedHashMap<>();
    final Map<String, Session> refreshTokens = new LinkedHashMap<>();
    final Map<String, String> versionStates = new LinkedHashMap<>();
    final Map<String, String> settings = new LinkedHashMap<>();
    final Map<Long, String> secretQuestions = new LinkedHashMap<>();
    final List<JsonObject> supportRequests = new ArrayList<>();
    final List<String[]> optInCatalog = new ArrayList<>();
    final List<String[]> supportCategories = new ArrayList<>();
    String defaultVersionState = "ACTIVE";
    int maxSecrets = 3;
    long accessLifetime = 300, refreshLifetime = 1800;
    private Duration clockOffset = Duration.ZERO;
    private long nextId = 1;
    private final SecureRandom random = new SecureRandom();

    Store() {
        secretQuestions.put(1L, "Name of your first pet?");
        secretQuestions.put(2L, "City where you were born?");
        secretQuestions.put(3L, "Your favourite teacher?");
        secretQuestions.put(4L, "Model of your first car?");
        // id, label, order, type (the app's OptinType values)
        optInCatalog.add(new String[]{"1", "Good deals by e-mail", "1", "OPT_IN_1"});
        optInCatalog.add(new String[]{"2", "News and advice by SMS", "2", "OPT_IN_2"});
        optInCatalog.add(new String[]{"3", "Offers and social action", "3", "OPT_IN_3"});
        optInCatalog.add(new String[]{"4", "Commercial partners' offers", "4", "OPT_IN_4"});
        optInCatalog.add(new String[]{"5", "Satisfaction surveys", "5", "OPT_IN_5"});
        supportCategories.add(new String[]{"PAYMENT", "Payment", "PAYMENT_REFUSED:Refused payment,PAYMENT_MISSING:Missing payment"});
        supportCategories.add(new String[]{"ACCOUNT", "Account", "ACCOUNT_ACCESS:Sign-in,ACCOUNT_DATA:Personal data"});
    }

    static final class User {
        String id, email, password, status = "ACTIVE", civility, firstName, lastName, phone, birthDate, lastPromptDate, enrollmentOtp;
        final List<String> passwordHistory = new ArrayList<>();
        final List<Part> parts = new ArrayList<>();
        final List<JsonObject> operations = new ArrayList<>();
        final Map<String, String> devices = new LinkedHashMap<>();
        final Map<Long, String> secrets = new LinkedHashMap<>();
        final Map<String, Boolean> optIns = new LinkedHashMap<>();
        long exchangeAmount;
        Instant exchangeBegin, exchangeEnd;
        int exchangeYear;

        /** The app names a beneficiary's account by its id, or by its e-mail after a federated login (which knows only that). */
        boolean isNamed(String idOrEmail) {
            return id.equals(idOrEmail) || email.equalsIgnoreCase(idOrEmail);
        }
    }

    static final class Part {
        final int productionYear;
        long amount;
        final LocalDate expires;

        Part(int productionYear, long amount, LocalDate expires) {
            this.productionYear = productionYear;
            this.amount = amount;
            this.expires = expires;
        }
    }

    static final class PreTransaction {
        String reference, pointOfSaleName, state = "CREATED";
        long amount, minimumAmount;
    }

    static final class Transaction {
        String id, number, userId, reference, pointOfSaleName, state = "AUTHORIZING";
        long amount;
        Instant created, expires;
    }

    static final class Endowment {
        long id, amount;
        int productionYear, validityYear;
        String userId, financier, number, state = "TO_ACTIVATE";
    }

    static final class Session {
        String sub;
        Instant expires;
    }

    // ---- seeders and setters ----

    public User addUser(String email, String password) {
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.email = email;
        u.password = password;
        u.passwordHistory.add(password);
        users.put(u.id, u);
        return u;
    }

    public String userId(String email) {
        return byEmail(email).id;
    }

    public void addBalance(String userId, int productionYear, long amount, LocalDate expires) {
        users.get(userId).parts.add(new Part(productionYear, amount, expires));
    }

    public JsonObject addOperation(String userId, String type, long amount, String state, String source, Instant date) {
        JsonObject op = new JsonObject();
        op.addProperty("id", nextId++);
        op.addProperty("amount", amount);
        op.addProperty("state", state);
        op.addProperty("source", source);
        op.addProperty("creationDate", date.toString());
        op.addProperty("type", type);
        op.addProperty("sourceId", String.valueOf(op.get("id")));
        users.get(userId).operations.add(op);
        return op;
    }

    /** An exchange balance usable from begin to end (dates, UTC); added to the one already there. */
    public void addExchange(String userId, long amount, LocalDate begin, LocalDate end) {
        User u = users.get(userId);
        u.exchangeAmount += amount;
        u.exchangeBegin = begin.atStartOfDay(ZoneOffset.UTC).toInstant();
        u.exchangeYear = begin.getYear();
        u.exchangeEnd = end.atStartOfDay(ZoneOffset.UTC).toInstant();
    }

    /** A merchant's pre-transaction that the app pays by its reference (amounts in cents). */
    public void createMerchantTransaction(String reference, String pointOfSaleName, long amount, long minimumAmount) {
        PreTransaction p = new PreTransaction();
        p.reference = reference;
        p.pointOfSaleName = pointOfSaleName;
        p.amount = amount;
        p.minimumAmount = minimumAmount;
        preTransactions.put(reference, p);
    }

    /** A merchant payment request pushed to the user, waiting for validation. */
    public Transaction createPendingTransaction(String userId, String pointOfSaleName, long amount, String reference) {
        Transaction t = new Transaction();
        t.id = UUID.randomUUID().toString();
        t.number = String.valueOf(100000 + nextId++);
        t.userId = userId;
        t.reference = reference;
        t.pointOfSaleName = pointOfSaleName;
        t.amount = amount;
        t.created = now();
        t.expires = t.created.plusSeconds(300);
        transactions.put(t.id, t);
        return t;
    }

    public long addEndowment(String userId, int productionYear, long amount, String financier) {
        Endowment e = new Endowment();
        e.id = nextId++;
        e.userId = userId;
        e.productionYear = productionYear;
        e.validityYear = productionYear + 1;
        e.amount = amount;
        e.financier = financier;
        e.number = "E" + e.id;
        endowments.put(e.id, e);
        return e.id;
    }

    /** The last OTP sent for an endowment (what the user would read in the SMS). */
    public String otpFor(long endowmentId) {
        return otps.get(endowmentId);
    }

    /** The last enrolment OTP sent to the user and not yet used. */
    public String enrollmentOtpFor(String userId) { return users.get(userId).enrollmentOtp; }

    public String issueResetOtp(String email) {
        String otp = newOtp(byEmail(email), "password reset");
        resetOtps.put(byEmail(email).email, otp);
        return otp;
    }

    public String issueAuthorizationCode(String email) {
        String code = UUID.randomUUID().toString();
        authCodes.put(code, byEmail(email).id);
        return code;
    }

    public void setVersionState(String number, String state) { versionStates.put(number, state); }

    public void setDefaultVersionState(String state) { defaultVersionState = state; }

    public void setSetting(String key, String value) { settings.put(key, value); }

    public void setPhone(String userId, String phone) { users.get(userId).phone = phone; }

    public void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        accessLifetime = accessSeconds;
        refreshLifetime = refreshSeconds;
    }

    public void advanceClock(Duration d) { clockOffset = clockOffset.plus(d); }

    public List<JsonObject> supportRequests() { return supportRequests; }

    /**
     * Seeds from lines of words (a file given to the start command): '#' starts a comment, '_' stands for a space in a word.
     * user EMAIL PASSWORD | balance EMAIL YEAR CENTS EXPIRES | operation EMAIL TYPE CENTS STATE SOURCE INSTANT |
     * endowment EMAIL YEAR CENTS FINANCIER | pending EMAIL POINT_OF_SALE CENTS [REFERENCE] |
     * merchant REFERENCE POINT_OF_SALE CENTS MINIMUM_CENTS | phone EMAIL PHONE | setting KEY VALUE |
     * exchange EMAIL CENTS BEGIN END | person EMAIL CIVILITY(M|MME) FIRST_NAME LAST_NAME BIRTH_DATE(dd-MM-yyyy)
     */
    public void seed(List<String> lines) {
        for (String line : lines) {
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 0; i < w.length; i++) w[i] = w[i].replace('_', ' ');
            switch (w[0]) {
                case "": break;
                case "user": addUser(w[1], w[2]); break;
                case "balance": addBalance(userId(w[1]), Integer.parseInt(w[2]), Long.parseLong(w[3]), LocalDate.parse(w[4])); break;
                case "operation": addOperation(userId(w[1]), w[2], Long.parseLong(w[3]), w[4], w[5], Instant.parse(w[6])); break;
                case "endowment": addEndowment(userId(w[1]), Integer.parseInt(w[2]), Long.parseLong(w[3]), w[4]); break;
                case "pending": createPendingTransaction(userId(w[1]), w[2], Long.parseLong(w[3]), w.length > 4 ? w[4] : null); break;
                case "merchant": createMerchantTransaction(w[1], w[2], Long.parseLong(w[3]), Long.parseLong(w[4])); break;
                case "phone": setPhone(userId(w[1]), w[2]); break;
                case "person": { User u = byEmail(w[1]); u.civility = w[2]; u.firstName = w[3]; u.lastName = w[4]; u.birthDate = w[5]; break; }
                case "setting": setSetting(w[1], w[2]); break;
                case "exchange": addExchange(userId(w[1]), Long.parseLong(w[2]), LocalDate.parse(w[3]), LocalDate.parse(w[4])); break;
                default: throw new IllegalArgumentException("unknown seed line: " + line);
            }
        }
    }

    // ---- rules ----

    Instant now() { return Instant.now().plus(clockOffset); }

    LocalDate today() { return LocalDate.ofInstant(now(), ZoneOffset.UTC); }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email) || u.id.equals(email)) return u;
        throw new IllegalArgumentException("unknown user " + email);
    }

    /** A one-time code sent by SMS to the user: the replacement's SMS gateway prints it, as the person reads it. */
    String newOtp(User to, String what) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("SMS to " + (to.phone != null ? to.phone : to.email) + ": " + what + " code " + otp);
        System.setProperty("backend.sms.code", otp);
        return otp;
    }

    /** Unexpired parts per production year. */
    Map<String, Long> available(User u) {
        Map<String, Long> out = new TreeMap<>();
        for (Part p : u.parts) if (!p.expires.isBefore(today()) && p.amount > 0) out.merge(String.valueOf(p.productionYear), p.amount, Long::sum);
        return out;
    }

    long total(User u) {
        return available(u).values().stream().mapToLong(Long::longValue).sum();
    }

    /** Takes amount from the unexpired parts, those expiring first first. */
    void debit(User u, long amount) {
        u.parts.sort((a, b) -> a.expires.compareTo(b.expires));
        for (Part p : u.parts) {
            if (amount == 0) break;
            if (p.expires.isBefore(today())) continue;
            long take = Math.min(p.amount, amount);
            p.amount -= take;
            amount -= take;
        }
    }

    /** A pending transaction past its expiry becomes EXPIRED (and its pre-transaction too). */
    Transaction transaction(String id) {
        Transaction t = transactions.get(id);
        if (t != null && t.state.equals("AUTHORIZING") && now().isAfter(t.expires)) {
            t.state = "EXPIRED";
            PreTransaction p = t.reference == null ? null : preTransactions.get(t.reference);
            if (p != null) p.state = "EXPIRED";
        }
        return t;
    }

    /** Unsigned JWT (alg none) with sub, email, iat, exp. */
    String jwt(User u, String type, long lifetime) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject p = new JsonObject();
        p.addProperty("jti", UUID.randomUUID().toString());
        p.addProperty("sub", u.id);
        p.addProperty("uid", u.id);
        p.addProperty("email", u.email);
        p.addProperty("preferred_username", u.email);
        p.addProperty("typ", type);
        p.addProperty("iat", now().getEpochSecond());
        p.addProperty("exp", now().getEpochSecond() + lifetime);
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(p.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The user of a valid, unexpired access token, or null. */
    User userOf(String accessToken) {
        Session s = accessToken == null ? null : accessTokens.get(accessToken);
        return s == null || now().isAfter(s.expires) ? null : users.get(s.sub);
    }
}
