/*
 * Stand-in for the backend's hours-of-service calls (part of the server behind ApiInterface):
 * daily logs stored and returned (incomplete, certified, pending carrier or co-driver edits,
 * reassigned, edit history), certified logs turned into documents, e-mail, FMCSA sends and bulk
 * download, the fleet manager's log list, unidentified logs, coordinates, alerts, connection-log
 * status and upload, and malfunction reports.
 */
package backend;

import static backend.StubBackend.arr;
import static backend.StubBackend.contains;
import static backend.StubBackend.fail;
import static backend.StubBackend.fullName;
import static backend.StubBackend.num;
import static backend.StubBackend.obj;
import static backend.StubBackend.str;
import static backend.StubBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Logs {

    private final StubBackend s;

    Logs(StubBackend s) {
        this.s = s;
        s.on("GET", "v1/dailyLog", c -> mine(c, "signed"));
        s.on("POST", "v1/dailyLog", this::sign);
        s.on("GET", "v1/incompleteDailyLogs", c -> mine(c, "incomplete"));
        s.on("POST", "v1/incompleteDailyLogs", c -> {
            for (JsonElement log : c.data().getAsJsonArray()) store("incomplete", c.myId(), log.getAsJsonObject());
            return null;
        });
        s.on("GET", "v1/pendingDailyLogs", c -> mine(c, "pending"));
        s.on("POST", "v1/pendingDailyLogs", this::approve);
        s.on("GET", "v1/reassignedLogs", c -> mine(c, "reassigned"));
        s.on("POST", "v1/assignDailyLog", this::reassign);
        s.on("POST", "v1/dailyLogHistory", c -> {
            JsonArray saved = new JsonArray();
            for (JsonElement log : c.data().getAsJsonArray()) saved.add(s.record("dailyLogHistory", c.user, log));
            return saved;
        });
        s.on("POST", "v1/lastDocuments", this::lastDocuments);
        s.on("POST", "v1/sendToEmail", this::email);
        s.on("POST", "v1/dailyLogs/sendLogsToFMCSA", this::fmcsa);
        s.on("GET", "v1/fmcsaResponse", c -> {
            List<JsonObject> sent = s.where("fmcsaTransfers", t -> num(t, "_owner") == c.myId());
            return sent.isEmpty() ? null : sent.get(sent.size() - 1);
        });
        s.on("POST", "v1/dailyLogs/download", this::bulkDownload);
        s.on("GET", "v1/dailylog/list", this::fleetLogs);
        s.on("GET", "v1/unidentifiedLogs", c -> {
            String since = LocalDate.now().minusDays(Accounts.parsePage(c.query.get("days"))).toString();
            return s.where("udLogs", u -> String.valueOf(c.query.get("eldAuthValue")).equals(str(u, "eldAuthValue"))
                    && String.valueOf(str(u, "day")).compareTo(since) >= 0);
        });
        s.on("POST", "v1/unidentifiedDriverLog", c -> {
            for (JsonElement e : c.data().getAsJsonArray()) {
                JsonObject ud = e.getAsJsonObject();
                s.table("udLogs").removeIf(o -> ud.has("id") ? num(o, "id") == num(ud, "id")
                        : String.valueOf(str(o, "eldAuthValue")).equals(str(ud, "eldAuthValue"))
                        && String.valueOf(str(o, "day")).equals(str(ud, "day")) && num(o, "vehicleId") == num(ud, "vehicleId"));
                s.record("udLogs", c.user, ud);
            }
            return null;
        });
        s.on("POST", "v1/coordinates", c -> {
            JsonObject sent = c.obj();
            if (!sent.has("coordinates")) throw fail(400, "No coordinates");
            for (JsonElement p : arr(sent, "coordinates")) {
                JsonObject row = s.record("coordinates", c.user, p);
                row.add("driverStatus", sent.get("driverStatus"));
            }
            return null;
        });
        s.on("POST", "v1/alerts", c -> {
            s.record("alerts", c.user, c.obj());
            return null;
        });
        s.on("GET", "v1/mobileLog/logStatus", c -> str(c.user, "_mobileLogStatus") == null ? "COMPLETED" : str(c.user, "_mobileLogStatus"));
        s.on("POST", "v1/mobileLog", c -> {
            upload(c, "mobileLogs", null);
            c.user.addProperty("_mobileLogStatus", "COMPLETED");
            return null;
        });
        s.on("POST", "v1/reportMalfunction", c -> {
            upload(c, "malfunctions", c.field("malfunction"));
            return null;
        });
    }

    /** Stores the files of a multipart call with its JSON as one row. */
    private void upload(StubBackend.Call c, String table, JsonObject json) {
        if (c.fileParts().isEmpty()) throw fail(400, "No file attached");
        JsonObject row = s.record(table, c.user, json);
        JsonArray links = new JsonArray();
        for (StubBackend.Part p : c.fileParts()) {
            links.add(s.saveFile(c.base, "files/" + table + "/" + num(row, "id") + "/" + p.filename, p.data, p.type));
        }
        row.add("files", links);
    }

    private List<JsonObject> logs(String kind, long owner) {
        return s.where("dailyLogs", l -> kind.equals(str(l, "_kind")) && num(l, "_owner") == owner);
    }

    private List<JsonObject> mine(StubBackend.Call c, String kind) {
        return logs(kind, c.myId());
    }

    /** Upserts one log of a kind, by its "id" if known, else by driver and day. */
    private JsonObject store(String kind, long owner, JsonObject log) {
        String day = str(log, "day");
        if (day == null) throw fail(400, "A daily log needs its day");
        JsonObject row = log.deepCopy();
        for (JsonObject old : logs(kind, owner)) {
            if (day.equals(str(old, "day")) || (log.has("id") && String.valueOf(str(log, "id")).equals(str(old, "id")))) {
                if (!row.has("id") || row.get("id").isJsonNull()) row.add("id", old.get("id"));
                s.table("dailyLogs").remove(old);
            }
        }
        if (!row.has("id") || row.get("id").isJsonNull()) row.addProperty("id", String.valueOf(s.nextId()));
        if (num(row, "idDriver") < 0) row.addProperty("idDriver", owner);
        row.addProperty("_kind", kind);
        row.addProperty("_owner", owner);
        s.table("dailyLogs").add(row);
        return row;
    }

    void signFor(String base, long owner, JsonObject log) {
        document(base, store("signed", owner, log), "DAILY_LOG");
    }

    /** POST v1/dailyLog: certifies the day; the incomplete copy goes and a document is made. */
    private Object sign(StubBackend.Call c) {
        JsonObject log = c.data().getAsJsonObject().deepCopy();
        for (JsonObject old : logs("incomplete", c.myId())) {
            if (!String.valueOf(str(old, "day")).equals(str(log, "day"))) continue;
            if (!log.has("id") || log.get("id").isJsonNull()) log.add("id", old.get("id"));
            s.table("dailyLogs").remove(old);
        }
        document(c.base, store("signed", c.myId(), log), "DAILY_LOG");
        return null;
    }

    /** A PDF record of duty status for one log, kept as the owner's document of that day and type. */
    private JsonObject document(String base, JsonObject log, String type) {
        long owner = num(log, "_owner");
        String day = str(log, "day");
        for (JsonObject old : s.where("documents", d -> num(d, "_owner") == owner && String.valueOf(day).equals(str(d, "date"))
                && type.equals(str(obj(d, "type"), "name")))) {
            s.table("documents").remove(old);
            s.deleteFile(str(old, "_key"));
        }
        JsonObject docType = new JsonObject();
        docType.addProperty("name", type);
        docType.addProperty("order", type.equals("DAILY_LOG") ? 1 : 2);
        docType.addProperty("fullName", type.equals("DAILY_LOG") ? "Daily log" : "Incomplete daily log");
        docType.addProperty("documentGroup", "DAILY_LOG");
        JsonObject doc = new JsonObject();
        long id = s.nextId();
        String key = "files/logs/" + id + ".pdf";
        doc.addProperty("id", id);
        doc.add("type", docType);
        doc.addProperty("fileName", day + ".pdf");
        doc.addProperty("link", s.saveFile(base, key, Pdf.of("Record of duty status " + day, describe(log)), "application/pdf"));
        doc.addProperty("date", day);
        doc.addProperty("time", System.currentTimeMillis());
        doc.add("cycleRule", log.get("cycleRule"));
        doc.addProperty("_owner", owner);
        doc.addProperty("_key", key);
        s.table("documents").add(doc);
        return doc;
    }

    private List<String> describe(JsonObject log) {
        List<String> lines = new ArrayList<>();
        JsonObject driver = s.user(num(log, "_owner") >= 0 ? num(log, "_owner") : num(log, "idDriver"));
        lines.add("Driver: " + (driver == null ? text(log, "driverName") : fullName(driver)));
        lines.add("Vehicle: " + text(log, "vehilceName") + "   Trailers: " + text(log, "trailerNames"));
        lines.add("Carrier: " + text(log, "carrierName") + "   Cycle rule: " + text(log, "cycleRule"));
        lines.add("Distance: " + text(log, "distance") + "   Shipping documents: " + text(log, "shippingDocs"));
        lines.add("Status: " + text(log, "status"));
        for (JsonElement e : arr(log, "dailyLogEntries")) {
            JsonObject entry = e.getAsJsonObject();
            lines.add(clock(num(entry, "startTime")) + " - " + clock(num(entry, "endTime")) + "  "
                    + text(entry, "driverState") + "  " + text(entry, "location"));
        }
        return lines;
    }

    private static String clock(long minutes) {
        return minutes < 0 ? "--:--" : String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** POST v1/lastDocuments: the driver's documents, with today's uncertified log made fresh. */
    private Object lastDocuments(StubBackend.Call c) {
        JsonObject today = obj(c.obj(), "data");
        if (today != null && str(today, "day") != null && logs("signed", c.myId()).stream()
                .noneMatch(l -> str(today, "day").equals(str(l, "day")))) {
            JsonObject log = today.deepCopy();
            log.addProperty("_owner", c.myId());
            document(c.base, log, "INCOMPLETE_DAILY_LOG");
        }
        List<JsonObject> docs = s.where("documents", d -> num(d, "_owner") == c.myId());
        docs.sort(Comparator.comparing((JsonObject d) -> String.valueOf(str(d, "date"))).reversed());
        return docs;
    }

    /** A carrier's or co-driver's edit, waiting for the driver's approval. */
    String propose(JsonObject driver, JsonObject log, String assignerRole, String assignerName, JsonObject from) {
        JsonObject pending = log.deepCopy();
        String id = String.valueOf(s.nextId());
        pending.addProperty("id", id);
        pending.addProperty("idDriver", num(driver, "id"));
        pending.addProperty("status", "PENDING");
        pending.addProperty("assignerRole", assignerRole);
        pending.addProperty("assignerName", assignerName);
        pending.addProperty("_kind", "pending");
        pending.addProperty("_owner", num(driver, "id"));
        if (from != null) pending.addProperty("_from", num(from, "id"));
        s.table("dailyLogs").add(pending);
        return id;
    }

    /** POST v1/pendingDailyLogs: approve or reject a proposed edit. */
    private Object approve(StubBackend.Call c) {
        JsonObject req = c.obj();
        String action = String.valueOf(str(req, "action"));
        JsonObject pending = s.first("dailyLogs", l -> "pending".equals(str(l, "_kind")) && num(l, "_owner") == c.myId()
                && String.valueOf(str(req, "id")).equals(str(l, "id")));
        if (pending == null) throw fail(404, "No pending log " + str(req, "id"));
        if (!action.equals("APPROVE") && !action.equals("REJECT")) throw fail(400, "Unknown action " + action);
        if (action.equals("REJECT") && (str(req, "annotation") == null || str(req, "annotation").trim().isEmpty())) {
            throw fail(400, "Say why the edit is rejected");
        }
        s.table("dailyLogs").remove(pending);
        JsonObject out = new JsonObject();
        out.add("id", pending.get("id"));
        if (action.equals("APPROVE")) {
            JsonObject log = pending.deepCopy();
            log.remove("id");
            for (String kind : new String[]{"signed", "incomplete"}) {
                for (JsonObject own : logs(kind, c.myId())) {
                    if (!String.valueOf(str(own, "day")).equals(str(pending, "day"))) continue;
                    if (!log.has("id")) log.add("id", own.get("id"));
                    s.table("dailyLogs").remove(own);
                }
            }
            if (!log.has("id")) log.add("id", pending.get("id"));
            log.add("annotation", req.get("annotation"));
            log.add("logSigningLocation", req.get("location"));
            boolean carrier = "Fleet Manager".equals(str(pending, "assignerRole"));
            log.addProperty("status", carrier ? "SIGNED" : "");
            JsonObject saved = store(carrier ? "signed" : "incomplete", c.myId(), log);
            if (carrier) out.add("link", document(c.base, saved, "DAILY_LOG").get("link"));
        }
        JsonObject origin = s.first("dailyLogs", l -> "reassigned".equals(str(l, "_kind")) && num(l, "_owner") == num(pending, "_from")
                && String.valueOf(str(l, "day")).equals(str(pending, "day")));
        if (origin != null && action.equals("APPROVE")) s.table("dailyLogs").remove(origin);
        if (origin != null && action.equals("REJECT")) origin.addProperty("status", "CODRIVER_REJECTED");
        return out;
    }

    /** POST v1/assignDailyLog: hand an entry to the co-driver named in it, for his approval. */
    private Object reassign(StubBackend.Call c) {
        JsonObject log = c.data().getAsJsonObject();
        JsonArray entries = arr(log, "dailyLogEntries");
        if (entries.size() == 0) throw fail(400, "No entry to reassign");
        JsonObject coDriver = s.user(num(entries.get(0).getAsJsonObject(), "driverId"));
        if (coDriver == null || num(coDriver, "id") == c.myId() || num(coDriver, "companyId") != num(c.user, "companyId")) {
            throw fail(400, "Entries go to a co-driver of the same carrier");
        }
        String id = propose(coDriver, log, "Driver", fullName(c.user), c.user);
        JsonObject mine = log.deepCopy();
        for (String kind : new String[]{"signed", "incomplete"}) {
            for (JsonObject own : logs(kind, c.myId())) if (String.valueOf(str(own, "day")).equals(str(log, "day"))) mine = own.deepCopy();
        }
        mine.remove("_kind");
        mine.addProperty("status", "CODRIVER_ASSIGNED");
        store("reassigned", c.myId(), mine);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("action", "PENDING");
        out.addProperty("annotation", "Reassigned to co-driver " + fullName(coDriver));
        return out;
    }

    /** POST v1/sendToEmail: the day's log goes out as a PDF attachment. */
    private Object email(StubBackend.Call c) {
        JsonObject sent = c.obj();
        String to = str(sent, "email");
        if (to == null || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "Invalid e-mail address");
        JsonObject log = obj(sent, "imcompleteDailyLog") == null ? new JsonObject() : obj(sent, "imcompleteDailyLog");
        log.addProperty("_owner", c.myId());
        mail(c, to, "Daily log " + str(log, "day"), str(sent, "notation"), Pdf.of("Record of duty status " + str(log, "day"), describe(log)));
        return null;
    }

    private void mail(StubBackend.Call c, String to, String subject, String text, byte[] pdf) {
        long id = s.nextId();
        JsonObject mail = new JsonObject();
        mail.addProperty("id", id);
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("text", text);
        mail.addProperty("attachment", s.saveFile(c.base, "files/outbox/" + id + ".pdf", pdf, "application/pdf"));
        s.record("outbox", c.user, mail);
    }

    /** POST v1/dailyLogs/sendLogsToFMCSA: writes the output file and records the transfer. */
    private Object fmcsa(StubBackend.Call c) {
        JsonObject sent = c.obj();
        JsonObject log = obj(sent, "todayDailyLog");
        if (log == null) throw fail(400, "No daily log to send");
        long id = s.nextId();
        StringBuilder file = new StringBuilder("ELD File Header Segment:\n").append(str(sent, "outputFileComment")).append('\n');
        for (String line : describe(log)) file.append(line).append('\n');
        String name = "ELD_" + str(log, "day") + "_" + id + ".csv";
        s.saveFile(c.base, "files/fmcsa/" + name, file.toString().getBytes(StandardCharsets.UTF_8), "text/csv");
        JsonObject transfer = new JsonObject();
        transfer.addProperty("driverId", c.myId());
        transfer.addProperty("vehicleId", num(log, "idVehicle"));
        transfer.add("day", log.get("day"));
        transfer.addProperty("originalName", name);
        transfer.addProperty("serverName", "files/fmcsa/" + name);
        transfer.addProperty("response", "ACCEPTED");
        transfer.addProperty("responseMessage", "Output file received");
        transfer.addProperty("updateDate", System.currentTimeMillis());
        transfer.addProperty("dtcmType", 0);
        transfer.addProperty("submissionId", "SUB-" + id);
        s.record("fmcsaTransfers", c.user, transfer);
        return null;
    }

    /** POST v1/dailyLogs/download: certified logs of a date range, mailed to the driver. */
    private Object bulkDownload(StubBackend.Call c) {
        JsonObject sent = c.obj();
        String start = str(sent, "startDate");
        String end = str(sent, "endDate");
        if (start == null || end == null || start.compareTo(end) > 0) throw fail(400, "Pick a start date before the end date");
        List<String> lines = new ArrayList<>();
        for (JsonObject log : logs("signed", c.myId())) {
            String day = String.valueOf(str(log, "day"));
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) lines.addAll(describe(log));
        }
        mail(c, str(c.user, "email"), "Daily logs " + start + " to " + end, lines.isEmpty() ? "No certified logs" : null,
                Pdf.of("Daily logs " + start + " to " + end, lines));
        return StubBackend.envelope(200, null, "Daily logs " + start + " to " + end + " were sent to " + str(c.user, "email"));
    }

    /** GET v1/dailylog/list: the fleet manager's certified logs, newest first, ten a page. */
    private Object fleetLogs(StubBackend.Call c) {
        if (!s.hasRole(c.user, "FLMANAGER")) throw fail(403, "Only fleet managers list logs");
        String start = c.query.get("startDate"), end = c.query.get("endDate"), search = c.query.get("searchString");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : s.where("dailyLogs", l -> "signed".equals(str(l, "_kind")))) {
            JsonObject driver = s.user(num(log, "_owner"));
            String day = String.valueOf(str(log, "day"));
            if (driver == null || num(driver, "companyId") != num(c.user, "companyId")) continue;
            if ((start != null && !start.isEmpty() && day.compareTo(start) < 0) || (end != null && !end.isEmpty() && day.compareTo(end) > 0)) continue;
            JsonObject vehicle = s.first("vehicles", v -> num(v, "vehicleId") == num(log, "idVehicle"));
            String vehicleName = str(log, "vehilceName") != null ? str(log, "vehilceName") : str(vehicle, "name");
            if (!contains(fullName(driver) + " " + vehicleName, search)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("idPub", num(log, "id"));
            row.addProperty("driverId", num(driver, "id"));
            row.addProperty("vehicleId", Math.max(0, num(log, "idVehicle")));
            row.addProperty("day", day);
            row.addProperty("driverName", fullName(driver));
            row.addProperty("vehicleName", vehicleName);
            row.add("lastDocument", s.first("documents", d -> num(d, "_owner") == num(driver, "id") && day.equals(str(d, "date"))
                    && "DAILY_LOG".equals(str(obj(d, "type"), "name"))));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "day")).reversed());
        int page = Accounts.parsePage(c.query.get("page"));
        return rows.subList(Math.min(rows.size(), page * 10), Math.min(rows.size(), page * 10 + 10));
    }
}
