/*
 * Stands in for the rewards API server that RofoApiService talks to. It serves every route of
 * RofoApiService from in-memory state (accounts, passwords, access tokens, points, loyalty cards)
 * seeded from rewards-data.json beside this file, on 127.0.0.1 only. Errors are an HTTP error
 * status with the body {"error":"<code>"}, using the codes in ApiResponse.
 */
package rewardsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RewardsApiServer {
    static final String TOKEN_HEADER = "X-Skygear-Access-Token";
    static final String DATA_FILE = "rewards-data.json";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, JsonObject> usersByEmail = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Set<String> lostCards = new HashSet<>();
    private int nextUserId = 1;
    private int nextCardNumber = 700000001;

    /** An error answer: HTTP status plus the ApiResponse error code. */
    static class ApiError extends Exception {
        final int status;
        ApiError(int status, String code) { super(code); this.status = status; }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port); read the port from getAddress(). */
    public static HttpServer start(int port) throws IOException {
        RewardsApiServer api = new RewardsApiServer(loadData());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Rewards API stand-in at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Reads the data file from the class path, or else from the source folder under the working directory. */
    static JsonObject loadData() throws IOException {
        InputStream in = RewardsApiServer.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            in = new FileInputStream(new File("stubs/server/rewardsapi", DATA_FILE));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    RewardsApiServer(JsonObject data) {
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            usersByEmail.put(user.get("email").getAsString().toLowerCase(Locale.US), user);
            nextUserId = Math.max(nextUserId, Integer.parseInt(user.get("id").getAsString()) + 1);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex);
        } catch (ApiError e) {
            status = e.status;
            body = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = error("invalid_user_data");
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String method, String path, HttpExchange ex) throws ApiError, IOException {
        switch (method + " " + path) {
            case "POST /signup": return signup(readBody(ex));
            case "POST /login": return login(readBody(ex));
            case "PUT /updateUser": return updateUser(auth(ex), readBody(ex));
            case "POST /changePassword": return changePassword(auth(ex), readBody(ex));
            case "GET /offers": return offers();
            case "GET /deals": return deals(optionalAuth(ex));
            case "GET /points": return userJson(auth(ex));
            case "GET /locations": return data.get("locations");
            case "GET /fuel": return fuel(ex.getRequestURI().getRawQuery());
            case "GET /clubCards": return punchCards(optionalAuth(ex));
            case "POST /registerPhysicalCard": return registerPhysicalCard(auth(ex), readBody(ex));
            case "POST /reportLostStolen": return reportLostStolen(auth(ex));
            case "POST /addPoints": return addPoints(auth(ex), readBody(ex));
            case "GET /promotion": return promotion();
            case "POST /forgot": return forgot(readBody(ex));
            default: throw new ApiError(404, "not_found");
        }
    }

    private JsonElement signup(JsonObject req) throws ApiError {
        String email = str(req, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "invalid_email");
        String key = email.toLowerCase(Locale.US);
        if (usersByEmail.containsKey(key)) throw new ApiError(409, "user_already_exists");
        String password = str(req, "password");
        String dob = str(req, "DOB");
        if (password == null || password.length() < 10 || empty(str(req, "firstName")) || empty(str(req, "lastName"))
                || empty(str(req, "phoneNumber")) || dob == null || age(dob) < 0 || !req.has("zipcode")) {
            throw new ApiError(400, "invalid_user_data");
        }
        String card = str(req, "loyaltyCardNumber");
        boolean physical = !empty(card);
        if (physical) checkCardFree(card);

        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextUserId++));
        user.addProperty("email", email);
        user.addProperty("password", password);
        for (String field : new String[] {"firstName", "lastName", "phoneNumber", "DOB"}) {
            user.addProperty(field, str(req, field));
        }
        user.addProperty("zipcode", req.get("zipcode").getAsInt());
        // Without a card number the account has no card until one is registered.
        user.addProperty("loyaltyCardNumber", physical ? card : "");
        if (physical) user.addProperty("cardType", "physical");
        user.addProperty("points", 0);
        user.addProperty("hasROFOPay", false);
        user.addProperty("shouldReceiveEmails", true);
        user.addProperty("shouldSeeTobaccoDeals", req.has("shouldSeeTobaccoDeals") && req.get("shouldSeeTobaccoDeals").getAsBoolean() && age(dob) >= 21);
        user.add("punches", new JsonObject());
        usersByEmail.put(key, user);
        return userJson(user, newToken(user));
    }

    private JsonElement login(JsonObject req) throws ApiError {
        String email = str(req, "email");
        JsonObject user = email == null ? null : usersByEmail.get(email.toLowerCase(Locale.US));
        if (user == null || !user.get("password").getAsString().equals(str(req, "password"))) {
            throw new ApiError(401, "invalid_credentials");
        }
        return userJson(user, newToken(user));
    }

    private JsonElement updateUser(JsonObject user, JsonObject req) throws ApiError {
        for (String field : new String[] {"firstName", "lastName", "phoneNumber"}) {
            if (req.has(field) && !req.get(field).isJsonNull() && empty(req.get(field).getAsString())) {
                throw new ApiError(400, "invalid_user_data");
            }
        }
        for (String field : new String[] {"firstName", "lastName", "phoneNumber", "shouldReceiveEmails", "shouldSeeTobaccoDeals"}) {
            if (req.has(field) && !req.get(field).isJsonNull()) user.add(field, req.get(field));
        }
        return userJson(user);
    }

    private JsonElement changePassword(JsonObject user, JsonObject req) throws ApiError {
        if (!user.get("password").getAsString().equals(str(req, "password"))) throw new ApiError(401, "invalid_credentials");
        String newPassword = str(req, "newPassword");
        if (newPassword == null || newPassword.length() < 10 || !newPassword.equals(str(req, "confirmPassword"))) {
            throw new ApiError(400, "invalid_user_data");
        }
        user.addProperty("password", newPassword);
        return status("Your password has been changed.");
    }

    private JsonElement offers() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        JsonArray result = new JsonArray();
        for (JsonElement o : data.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject().deepCopy();
            offer.addProperty("startedAt", format.format(daysFromNow(offer.remove("startDays").getAsInt())));
            offer.addProperty("expiresAt", format.format(daysFromNow(offer.remove("expireDays").getAsInt())));
            result.add(offer);
        }
        return result;
    }

    /** Tobacco deals go only to signed-in users aged 21 or over who opted in. */
    private JsonElement deals(JsonObject user) {
        boolean tobacco = user != null && user.get("shouldSeeTobaccoDeals").getAsBoolean() && age(user.get("DOB").getAsString()) >= 21;
        JsonArray result = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("deals")) {
            if (tobacco || !d.getAsJsonObject().get("isTobacco").getAsBoolean()) result.add(d);
        }
        return result;
    }

    private JsonElement fuel(String query) throws ApiError {
        String locationId = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("LocationId=")) locationId = pair.substring("LocationId=".length());
        }
        if (locationId == null || !locationId.matches("\\d+")) throw new ApiError(400, "invalid_user_data");
        JsonArray result = new JsonArray();
        for (JsonElement f : data.getAsJsonArray("fuel")) {
            if (f.getAsJsonObject().get("locationId").getAsString().equals(locationId)) result.add(f);
        }
        return result;
    }

    /** Every punch card, with the signed-in user's punches (none for guests). */
    private JsonElement punchCards(JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("punchCards")) {
            JsonObject card = c.getAsJsonObject().deepCopy();
            JsonObject punches = user == null ? new JsonObject() : user.getAsJsonObject("punches");
            String name = card.get("name").getAsString();
            card.addProperty("punchesEarned", punches.has(name) ? punches.get(name).getAsInt() : 0);
            result.add(card);
        }
        return result;
    }

    private JsonElement registerPhysicalCard(JsonObject user, JsonObject req) throws ApiError {
        String card = str(req, "loyaltyCardNumber");
        checkCardFree(card);
        user.addProperty("loyaltyCardNumber", card);
        user.addProperty("cardType", "physical");
        return userJson(user);
    }

    /** Blocks the physical card and issues a digital one in its place, keeping the points. */
    private JsonElement reportLostStolen(JsonObject user) throws ApiError {
        if (!user.has("cardType") || !"physical".equals(user.get("cardType").getAsString())) {
            throw new ApiError(400, "loyalty_card_not_registered");
        }
        lostCards.add(user.get("loyaltyCardNumber").getAsString());
        user.addProperty("loyaltyCardNumber", newDigitalCardNumber());
        user.addProperty("cardType", "digital");
        return userJson(user);
    }

    private JsonElement addPoints(JsonObject user, JsonObject req) throws ApiError {
        if (!req.has("amount") || req.get("amount").getAsInt() <= 0) throw new ApiError(400, "invalid_user_data");
        user.addProperty("points", user.get("points").getAsInt() + req.get("amount").getAsInt());
        return userJson(user);
    }

    private JsonElement promotion() {
        JsonObject promo = new JsonObject();
        promo.addProperty("promoUrl", data.get("promotion").getAsString());
        return promo;
    }

    private JsonElement forgot(JsonObject req) throws ApiError {
        String email = str(req, "email");
        if (email == null || !usersByEmail.containsKey(email.toLowerCase(Locale.US))) throw new ApiError(404, "invalid_email");
        return status("A password reset link has been sent to " + email + ".");
    }

    // Helpers

    /** A card number is 9 digits, not reported lost and not held by any account. */
    private void checkCardFree(String card) throws ApiError {
        if (card == null || !card.matches("\\d{9}")) throw new ApiError(400, "invalid_card_number");
        if (lostCards.contains(card)) throw new ApiError(400, "invalid_card_number");
        for (JsonObject other : usersByEmail.values()) {
            if (other.has("loyaltyCardNumber") && card.equals(other.get("loyaltyCardNumber").getAsString())) {
                throw new ApiError(409, "card_already_registered");
            }
        }
    }

    private String newDigitalCardNumber() throws ApiError {
        while (true) {
            String card = String.valueOf(nextCardNumber++);
            try {
                checkCardFree(card);
                return card;
            } catch (ApiError taken) {
                // try the next number
            }
        }
    }

    private JsonObject auth(HttpExchange ex) throws ApiError {
        JsonObject user = optionalAuth(ex);
        if (user == null) throw new ApiError(401, "invalid_credentials");
        return user;
    }

    private JsonObject optionalAuth(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        return token == null ? null : usersByToken.get(token);
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        return token;
    }

    /** The user as UserResponse reads it; the token is sent only by signup and login. */
    private JsonObject userJson(JsonObject user) {
        return userJson(user, null);
    }

    private JsonObject userJson(JsonObject user, String token) {
        JsonObject json = user.deepCopy();
        json.remove("password");
        json.remove("punches");
        json.remove("zipcode");
        json.addProperty("accessToken", token);
        return json;
    }

    private JsonObject readBody(HttpExchange ex) throws ApiError, IOException {
        try (InputStreamReader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            if (!body.isJsonObject()) throw new ApiError(400, "invalid_user_data");
            return body.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "invalid_user_data");
        }
    }

    private static JsonObject error(String code) {
        JsonObject json = new JsonObject();
        json.addProperty("error", code);
        return json;
    }

    private static JsonObject status(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", message);
        return json;
    }

    private static String str(JsonObject obj, String key) {
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whole years since a "yyyy-MM-dd" date of birth; -1 when it does not parse or is in the future. */
    private static int age(String dob) {
        try {
            LocalDate born = LocalDate.parse(dob);
            return born.isAfter(LocalDate.now()) ? -1 : Period.between(born, LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    private static java.util.Date daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }
}
