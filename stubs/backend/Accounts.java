/*
 * Stand-in for the backend's account calls (part of the server behind ApiInterface, and the
 * uploads host of StorageApiInterface): log-in with Basic auth and tokens, force log-in, password
 * recovery and change, the User record, terms, signature, settings and cycle rules, enterprise
 * features, subscriptions, states, version, activity, push token, logout, the fleet manager's
 * driver list, co-driver search, policies, and the reseller info file and logo.
 */
package backend;

import static backend.StubBackend.arr;
import static backend.StubBackend.bool;
import static backend.StubBackend.contains;
import static backend.StubBackend.fail;
import static backend.StubBackend.fullName;
import static backend.StubBackend.num;
import static backend.StubBackend.obj;
import static backend.StubBackend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

final class Accounts {

    private static final String[] FEATURES = {"isChatEnabled", "checkLoadAlert", "nonDOTTripAdminEnabled",
        "editDrTimeToYmAndPcEnabled", "advanceDVIREnabled", "partsInventoryEnabled", "showOW", "isDVIROnlyEnabled",
        "isCanadaComplianceEnabled", "isFleetOpsEnabled", "isInspectionPdfCanadaEnabled"};
    private static final int PAGE = 10;

    private final StubBackend s;

    Accounts(StubBackend s) {
        this.s = s;
        s.open("POST", "v1/login", this::token);
        s.open("POST", "v1/recovery", this::recover);
        s.open("GET", "v1/version", c -> {
            JsonObject v = s.first("versions", o -> String.valueOf(c.query.get("appType")).equalsIgnoreCase(str(o, "appType")));
            if (v == null) throw fail(404, "No version for app type " + c.query.get("appType"));
            return v;
        });
        s.on("GET", "v1/login", c -> {
            if (!c.user.has("firstLoginDate")) c.user.addProperty("firstLoginDate", StubBackend.now());
            return s.userJson(c.user);
        });
        s.on("GET", "v1/login/enterprisefeature", c -> features(c.user));
        s.on("GET", "v1/settings/additionalRules", c -> {
            JsonObject rules = new JsonObject();
            rules.add("showOW", features(c.user).get("showOW"));
            return rules;
        });
        s.on("GET", "v1/subscriptions", c -> s.subscriptionsOf(num(c.user, "companyId")));
        s.on("GET", "v1/states", c -> s.seed.get("states"));
        s.on("POST", "v1/accept-tc", c -> {
            c.user.addProperty("termsAndConditionsAccepted", true);
            return null;
        });
        s.on("GET", "v1/settings", c -> obj(c.user, "settings") == null ? new JsonObject() : obj(c.user, "settings"));
        s.on("POST", "v1/settings", this::saveSettings);
        s.on("GET", "v1/user/getCycleRule", c -> cycleRules(c.user));
        s.on("PUT", "v1/user/updatePassword", this::changePassword);
        s.on("POST", "v1/user/notification", c -> {
            c.user.add("_pushToken", c.obj().get("token"));
            return null;
        });
        s.on("POST", "v1/signature", this::signature);
        s.on("POST", "v1/activity/sync", c -> {
            s.record("activity", c.user, c.obj());
            return null;
        });
        s.on("POST", "v1/logout", c -> {
            s.record("activity", c.user, c.data());
            s.tokens.remove(c.header("FleetmgRestToken"));
            return null;
        });
        s.on("GET", "v1/drivers", this::drivers);
        s.on("GET", "v1/user/search/{searchString}", c -> {
            JsonArray found = new JsonArray();
            for (JsonObject u : s.where("users", u -> isColleague(c.user, u) && s.hasRole(u, "driver")
                    && contains(fullName(u) + " " + str(u, "email"), c.params.get("searchString")))) {
                found.add(StubBackend.person(u, "userId"));
            }
            return found;
        });
        s.on("GET", "v1/document/getPolicies", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.where("policies", p -> num(p, "companyId") == num(c.user, "companyId"))) out.add(policy(c, p));
            return out;
        });
        s.on("POST", "v1/document/signPolicy/{documentId}", c -> {
            JsonObject p = s.first("policies", o -> c.params.get("documentId").equals(str(o, "id"))
                    && num(o, "companyId") == num(c.user, "companyId"));
            if (p == null) throw fail(404, "No such policy");
            if (!signedBy(p, c.myId())) {
                if (!p.has("_signedBy")) p.add("_signedBy", new JsonArray());
                p.getAsJsonArray("_signedBy").add(c.myId());
            }
            return policy(c, p);
        });
        seedFiles();
    }

    /** POST v1/login: Basic credentials in, token out; 208 when a session is live elsewhere. */
    private Object token(StubBackend.Call c) {
        String auth = c.header("Authorization");
        String[] credentials = {};
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                credentials = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            } catch (IllegalArgumentException e) {
                throw fail(401, "Malformed credentials");
            }
        }
        JsonObject user = credentials.length == 2 ? s.userByName(credentials[0]) : null;
        if (user == null || !credentials[1].equals(str(user, "password"))) throw fail(401, "Invalid username or password");
        JsonObject out = new JsonObject();
        if (bool(s.company(user), "suspended")) {
            out.addProperty("isSuspended", true);
            return out;
        }
        long id = num(user, "id");
        boolean force = c.body.length > 0 && bool(c.obj(), "isNeedNewToken");
        if (s.tokens.containsValue(id) && !force) {
            return StubBackend.envelope(208, null, "User is already logged in, want to logout ?");
        }
        s.tokens.values().removeIf(v -> v == id);
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, id);
        out.addProperty("token", token);
        out.addProperty("isSuspended", false);
        return out;
    }

    /** POST v1/recovery: mails a recovery message to the account with that e-mail. */
    private Object recover(StubBackend.Call c) {
        if (!"passwordrecovery".equals(c.header("FleetmgPasswordRecovery"))) throw fail(401, "Missing recovery header");
        String email = str(c.obj(), "emailJson");
        JsonObject user = s.first("users", u -> email != null && email.equalsIgnoreCase(str(u, "email")));
        if (user == null) throw fail(404, "No account uses this e-mail address");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("subject", "Password recovery for " + str(user, "username"));
        s.record("outbox", user, mail);
        return StubBackend.envelope(200, null, "A password recovery e-mail was sent to " + email);
    }

    /** PUT v1/user/updatePassword: both passwords arrive base64-encoded. */
    private Object changePassword(StubBackend.Call c) {
        JsonObject body = c.obj();
        String current = decode(str(body, "oldPassword"));
        String next = decode(str(body, "newPassword"));
        if (!current.equals(str(c.user, "password"))) throw fail(400, "The current password is wrong");
        if (next.isEmpty()) throw fail(400, "The new password is empty");
        c.user.addProperty("password", next);
        return null;
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(String.valueOf(base64)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw fail(400, "Passwords must be base64-encoded");
        }
    }

    private Object saveSettings(StubBackend.Call c) {
        JsonObject sent = c.obj();
        String rule = str(sent, "SETTING_KEY_CYCLE_RULE");
        JsonArray allowed = arr(cycleRules(c.user), "assignedCycleRules");
        if (rule != null && allowed.size() > 0 && !allowed.toString().contains("\"" + rule + "\"")) {
            throw fail(400, "Cycle rule " + rule + " is not assigned to this driver");
        }
        JsonObject settings = obj(c.user, "settings") == null ? new JsonObject() : obj(c.user, "settings");
        for (String key : sent.keySet()) settings.add(key, sent.get(key));
        c.user.add("settings", settings);
        return null;
    }

    private JsonObject cycleRules(JsonObject user) {
        JsonObject own = obj(user, "cycleRules");
        JsonObject company = obj(s.company(user), "cycleRules");
        return own != null ? own : company != null ? company : new JsonObject();
    }

    private JsonObject features(JsonObject user) {
        JsonObject set = obj(s.company(user), "features");
        JsonObject out = new JsonObject();
        for (String key : FEATURES) out.addProperty(key, bool(set, key));
        return out;
    }

    /** POST v1/signature: one image part; the link is relative, the app prefixes its base URL. */
    private Object signature(StubBackend.Call c) {
        List<StubBackend.Part> files = c.fileParts();
        if (files.isEmpty()) throw fail(400, "No signature image");
        String key = "files/signatures/" + c.myId() + "-" + s.nextId() + ".png";
        s.saveFile(c.base, key, files.get(0).data, "image/png");
        c.user.addProperty("signatureLink", "/" + key);
        JsonObject out = new JsonObject();
        out.addProperty("link", "/" + key);
        return out;
    }

    /** GET v1/drivers: the fleet manager's drivers, ten a page, page 0 first. */
    private Object drivers(StubBackend.Call c) {
        if (!s.hasRole(c.user, "FLMANAGER")) throw fail(403, "Only fleet managers list drivers");
        int page = parsePage(c.query.get("page"));
        List<JsonObject> drivers = s.where("users", u -> isColleague(c.user, u) && s.hasRole(u, "driver")
                && contains(fullName(u) + " " + str(u, "email") + " " + str(u, "empId"), c.query.get("searchString")));
        JsonArray out = new JsonArray();
        for (JsonObject u : drivers.subList(Math.min(drivers.size(), page * PAGE), Math.min(drivers.size(), page * PAGE + PAGE))) {
            JsonObject d = StubBackend.person(u, "userId");
            JsonObject v = s.first("vehicles", o -> num(o, "vehicleId") == num(u, "vehicleId"));
            d.addProperty("vehicleId", v == null ? 0 : num(v, "vehicleId"));
            d.addProperty("vehicleName", str(v, "name"));
            d.addProperty("active", s.tokens.containsValue(num(u, "id")));
            d.addProperty("empId", str(u, "empId"));
            out.add(d);
        }
        return out;
    }

    static int parsePage(String page) {
        try {
            return Math.max(0, Integer.parseInt(String.valueOf(page)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isColleague(JsonObject me, JsonObject other) {
        return num(other, "companyId") == num(me, "companyId") && num(other, "id") != num(me, "id");
    }

    private JsonObject policy(StubBackend.Call c, JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.add("type", p.get("type"));
        out.addProperty("link", c.base + "/files/policies/" + str(p, "id") + ".pdf");
        out.addProperty("signed", signedBy(p, c.myId()));
        return out;
    }

    private static boolean signedBy(JsonObject policy, long userId) {
        for (JsonElement id : arr(policy, "_signedBy")) if (id.getAsLong() == userId) return true;
        return false;
    }

    /** Files the seed implies: policy documents, seeded signatures, reseller info and logo. */
    private void seedFiles() {
        for (JsonObject p : s.table("policies")) {
            List<String> lines = new ArrayList<>();
            for (JsonElement line : arr(p, "text")) lines.add(line.getAsString());
            s.saveFile("", "files/policies/" + str(p, "id") + ".pdf", Pdf.of(str(obj(p, "type"), "fullName"), lines), "application/pdf");
        }
        for (JsonObject u : s.table("users")) {
            String link = str(u, "signatureLink");
            if (link != null) s.saveFile("", link.substring(1), StubBackend.png(0x1A237E), "image/png");
        }
        for (JsonObject r : s.table("resellers")) {
            String dir = "uploads/" + str(r, "path") + "/";
            s.saveFile("", dir + "reseller_info.json", StubBackend.GSON.toJson(r).getBytes(StandardCharsets.UTF_8), "application/json");
            s.saveFile("", dir + str(r, "logo"), StubBackend.png(0x1565C0), "image/png");
        }
    }
}
