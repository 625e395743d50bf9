/*
 * Stand-in for the backend's vehicle calls (part of the server behind ApiInterface): vehicles and
 * trailers searched, added, updated, assigned and removed, a vehicle's state, the hardware device
 * list, the firmware check, and co-driver requests between two drivers of a vehicle.
 */
package backend;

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
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Fleet {

    private final StubBackend s;

    Fleet(StubBackend s) {
        this.s = s;
        s.on("GET", "v1/vehicle/search/{key}", c -> found(c, "vehicles", "vehicles"));
        s.on("POST", "v1/vehicle/addVehicle", c -> s.vehicleJson(save(c, "vehicles", "vehicleId", true), c.myId()));
        s.on("PUT", "v1/vehicle/update", c -> s.vehicleJson(save(c, "vehicles", "vehicleId", false), c.myId()));
        s.on("PUT", "v1/vehicle/assign/{id}", c -> {
            JsonObject v = own(c, "vehicles", "vehicleId", c.id("id"));
            c.user.addProperty("vehicleId", num(v, "vehicleId"));
            return s.vehicleJson(v, c.myId());
        });
        s.on("POST", "v1/declineVehicle", c -> {
            c.user.remove("vehicleId");
            return null;
        });
        s.on("PUT", "v1/vehicle/mechanic/assign/{id}", c -> {
            JsonObject v = own(c, "vehicles", "vehicleId", c.id("id"));
            JsonObject mechanic = new JsonObject();
            mechanic.addProperty("id", c.myId());
            v.add("mechanic", mechanic);
            return s.vehicleJson(v, c.myId());
        });
        s.on("PUT", "v1/vehicle/mechanic/declineVehicle/{id}", c -> {
            JsonObject v = own(c, "vehicles", "vehicleId", c.id("id"));
            if (num(obj(v, "mechanic"), "id") != c.myId()) throw fail(400, "This vehicle is not yours to decline");
            v.remove("mechanic");
            return s.vehicleJson(v, c.myId());
        });
        s.on("GET", "v1/vehicle/checkState/{id}", c -> {
            JsonObject v = own(c, "vehicles", "vehicleId", c.id("id"));
            JsonObject state = new JsonObject();
            state.addProperty("isOutOfService", "OUT_OF_SERVICE".equals(str(v, "vehicleState")));
            JsonArray trailerIds = new JsonArray();
            for (JsonObject t : s.where("trailers", t -> num(t, "vehicleIdPub") == num(v, "vehicleId")
                    && "OUT_OF_SERVICE".equals(str(t, "trailerState")))) {
                trailerIds.add(num(t, "trailerId"));
            }
            state.add("trailerIds", trailerIds);
            return state;
        });
        s.on("GET", "v1/vehicle/hardwareDevices/retrieveAll", c -> s.seed.get("hardwareDevices"));
        s.on("GET", "v1/activity/isfirmwareUpdateNeeded/{deviceName}", c -> {
            JsonObject fw = s.first("firmware", f -> c.params.get("deviceName").equalsIgnoreCase(str(f, "firmwareName")));
            if (fw == null) throw fail(404, "No firmware for " + c.params.get("deviceName"));
            JsonObject out = fw.deepCopy();
            out.addProperty("isfirmwareUpdateNeeded", true);
            return out;
        });

        s.on("GET", "v1/trailer/search/{key}", c -> found(c, "trailers", "trailers"));
        s.on("POST", "v1/trailer/addTrailer", c -> save(c, "trailers", "trailerId", true));
        s.on("PUT", "v1/trailer/update", c -> save(c, "trailers", "trailerId", false));
        s.on("PUT", "v1/trailer/assign/{id}", c -> {
            JsonObject t = own(c, "trailers", "trailerId", c.id("id"));
            if (num(c.user, "vehicleId") < 0) throw fail(400, "Pick a vehicle before a trailer");
            t.addProperty("vehicleIdPub", num(c.user, "vehicleId"));
            return t;
        });
        s.on("PUT", "v1/trailer/remove/{id}", c -> {
            JsonObject t = own(c, "trailers", "trailerId", c.id("id"));
            t.remove("vehicleIdPub");
            return t;
        });

        s.on("GET", "v1/vehicle/drivers/{vehicleId}", c -> drivers(c, null));
        s.on("GET", "v1/vehicle/drivers/{vehicleId}/{date}", c -> drivers(c, c.params.get("date")));
        s.on("GET", "v1/vehicle/pendingCoDriverRequest", this::pendingRequests);
        s.on("PUT", "v1/vehicle/assignCoDriver", this::request);
        s.on("PUT", "v1/vehicle/coDriverApproval", c -> answer(c, "PENDING", "APPROVED"));
        s.on("PUT", "v1/vehicle/coDriverReject", c -> answer(c, "PENDING", "DECLINED"));
        s.on("PUT", "v1/vehicle/deleteCoDriver", c -> answer(c, "DELETE", "DELETED"));
        s.on("PUT", "v1/vehicle/rejectDelete", c -> answer(c, "DELETE", "APPROVED"));
    }

    /** A row of the caller's company, or a 404. */
    private JsonObject own(StubBackend.Call c, String table, String idKey, long id) {
        JsonObject row = s.need(table, idKey, id);
        if (num(row, "companyId") != num(c.user, "companyId")) throw fail(404, "No " + table + " row with " + idKey + " " + id);
        return row;
    }

    /** {"vehicles"|"trailers": [...], "count": n}: the company's units whose name or VIN has the key. */
    private Object found(StubBackend.Call c, String table, String listKey) {
        JsonArray list = new JsonArray();
        for (JsonObject row : s.where(table, r -> num(r, "companyId") == num(c.user, "companyId") && !bool(r, "isDummyVehicle")
                && (contains(str(r, "name"), c.params.get("key")) || contains(str(r, "vin"), c.params.get("key"))))) {
            list.add(table.equals("vehicles") ? s.vehicleJson(row, c.myId()) : row);
        }
        JsonObject out = new JsonObject();
        out.add(listKey, list);
        out.addProperty("count", list.size());
        return out;
    }

    /** Add or update a vehicle or trailer from the request's JSON names; names are unique per company. */
    private JsonObject save(StubBackend.Call c, String table, String idKey, boolean add) {
        JsonObject sent = c.obj();
        long company = num(c.user, "companyId");
        String name = str(sent, "name");
        JsonObject row = add ? new JsonObject() : own(c, table, idKey, num(sent, idKey));
        if (add && (name == null || name.trim().isEmpty())) throw fail(400, "A name is required");
        if (name != null && s.first(table, r -> num(r, "companyId") == company && name.equalsIgnoreCase(str(r, "name"))
                && num(r, idKey) != num(row, idKey)) != null) {
            throw fail(409, "The name " + name + " is already used");
        }
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (!e.getValue().isJsonNull() && !Arrays.asList(idKey, "companyId").contains(e.getKey())) row.add(e.getKey(), e.getValue());
        }
        if (add) {
            row.addProperty(idKey, s.nextId());
            row.addProperty("companyId", company);
            row.addProperty(table.equals("vehicles") ? "vehicleState" : "trailerState", "ACTIVE");
            s.table(table).add(row);
        }
        return row;
    }

    /** The other drivers on a vehicle; with a date, also those whose log of that day names it. */
    private Object drivers(StubBackend.Call c, String day) {
        long vid = c.id("vehicleId");
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject u : s.where("users", u -> num(u, "vehicleId") == vid)) ids.add(num(u, "id"));
        if (day != null) {
            for (JsonObject log : s.where("dailyLogs", l -> day.equals(str(l, "day")) && num(l, "idVehicle") == vid)) ids.add(num(log, "_owner"));
        }
        ids.remove(c.myId());
        JsonArray out = new JsonArray();
        for (long id : ids) {
            JsonObject u = s.user(id);
            if (u != null && num(u, "companyId") == num(c.user, "companyId")) out.add(StubBackend.person(u, "id"));
        }
        return out;
    }

    /** PUT v1/vehicle/assignCoDriver: ask a driver to join (PENDING) or to leave (DELETE) my vehicle. */
    private Object request(StubBackend.Call c) {
        JsonObject sent = c.obj();
        long vid = num(sent, "vehicleIdPub");
        long driverId = num(sent, "driverId");
        String status = String.valueOf(str(sent, "coDriverStatus"));
        if (vid < 0 || vid != num(c.user, "vehicleId")) throw fail(400, "Co-drivers join the vehicle you drive");
        JsonObject coDriver = s.user(driverId);
        if (coDriver == null || driverId == c.myId() || num(coDriver, "companyId") != num(c.user, "companyId")
                || !s.hasRole(coDriver, "driver")) {
            throw fail(404, "No such driver");
        }
        boolean onVehicle = num(coDriver, "vehicleId") == vid;
        if (status.equals("PENDING") && onVehicle) throw fail(409, fullName(coDriver) + " is already on this vehicle");
        if (status.equals("DELETE") && !onVehicle) throw fail(400, fullName(coDriver) + " is not on this vehicle");
        if (!status.equals("PENDING") && !status.equals("DELETE")) throw fail(400, "Unknown status " + status);
        s.table("coDriverRequests").removeIf(r -> num(r, "coDriverId") == driverId && num(r, "vehicleId") == vid
                && Arrays.asList("PENDING", "DELETE").contains(str(r, "status")));
        JsonObject req = new JsonObject();
        req.addProperty("vehicleId", vid);
        req.addProperty("assignerId", c.myId());
        req.addProperty("coDriverId", driverId);
        req.addProperty("status", status);
        s.record("coDriverRequests", c.user, req);
        return null;
    }

    /** Requests waiting for my answer, as ApprovedCoDriverDetails. */
    private Object pendingRequests(StubBackend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject r : s.where("coDriverRequests", r -> num(r, "coDriverId") == c.myId()
                && Arrays.asList("PENDING", "DELETE").contains(str(r, "status")))) {
            JsonObject v = s.need("vehicles", "vehicleId", num(r, "vehicleId"));
            JsonObject assigner = s.user(num(r, "assignerId"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"name", "type", "year", "make", "model", "plateNumber", "gvw", "lienholder", "vin"}) {
                if (v.has(k)) d.add(k, v.get(k));
            }
            d.addProperty("vehicleId", num(v, "vehicleId"));
            d.addProperty("companyId", String.valueOf(num(v, "companyId")));
            JsonArray onBoard = new JsonArray();
            for (JsonObject u : s.where("users", u -> num(u, "vehicleId") == num(v, "vehicleId"))) onBoard.add(num(u, "id"));
            d.add("codrivers", onBoard);
            d.addProperty("coDriverId", c.myId());
            d.addProperty("codriverEmail", str(c.user, "email"));
            d.addProperty("coDriverAssignmentStatus", str(r, "status"));
            d.addProperty("assignerId", num(assigner, "id"));
            d.addProperty("assignerName", fullName(assigner));
            d.addProperty("assignerEmail", str(assigner, "email"));
            d.addProperty("assignerRole", "driver");
            d.addProperty("assignerVehicleId", num(v, "vehicleId"));
            d.addProperty("assignerVehicleName", str(v, "name"));
            out.add(d);
        }
        return out;
    }

    /** Answer a request addressed to me: join the vehicle, decline, leave it, or stay. */
    private Object answer(StubBackend.Call c, String from, String to) {
        long vid = num(c.obj(), "vehicleIdPub");
        List<JsonObject> open = s.where("coDriverRequests", r -> num(r, "coDriverId") == c.myId()
                && num(r, "vehicleId") == vid && from.equals(str(r, "status")));
        if (open.isEmpty()) throw fail(404, "No such co-driver request");
        JsonObject req = open.get(0);
        req.addProperty("status", to);
        req.addProperty("answeredDay", StubBackend.today());
        if (from.equals("PENDING") && to.equals("APPROVED")) c.user.addProperty("vehicleId", vid);
        if (to.equals("DELETED")) c.user.remove("vehicleId");
        return s.vehicleJson(s.need("vehicles", "vehicleId", vid), c.myId());
    }
}
