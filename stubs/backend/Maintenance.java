/*
 * Stand-in for the backend's inspection and paperwork calls (part of the server behind
 * ApiInterface, and the presigned upload URLs of ImageApiInterface): inspection forms and
 * sections, presigned photo uploads, posted inspections with their reports, work orders raised
 * from failed inspections and worked by mechanics, parts inventory, service centres, daily
 * documents, accidents and fuel receipts.
 */
package backend;

import static backend.StubBackend.arr;
import static backend.StubBackend.contains;
import static backend.StubBackend.dbl;
import static backend.StubBackend.fail;
import static backend.StubBackend.fullName;
import static backend.StubBackend.num;
import static backend.StubBackend.obj;
import static backend.StubBackend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class Maintenance {

    private static final List<String> STATES = Arrays.asList("NOT_STARTED", "SCHEDULED", "IN_PROGRESS", "AWAITING_PARTS",
            "COMPLETED", "CLOSED", "APPROVED");

    private final StubBackend s;

    Maintenance(StubBackend s) {
        this.s = s;
        // The seed's work orders carry their vehicle, as those raised from inspections do.
        for (JsonObject w : s.table("workOrders")) {
            if (!w.has("vehicle")) w.add("vehicle", s.vehicleJson(s.need("vehicles", "vehicleId", num(w, "idVehicle")), -1));
        }
        s.on("GET", "v1/advancedInspection", c -> s.seed.get("advancedSections"));
        s.on("GET", "v1/customInspection/{vehicleIdPub}", c -> {
            JsonObject v = s.need("vehicles", "vehicleId", c.id("vehicleIdPub"));
            if (num(v, "companyId") != num(c.user, "companyId")) throw fail(404, "No such vehicle");
            JsonObject form = s.seed.getAsJsonObject("inspectionForm").deepCopy();
            form.addProperty("vehicleId", num(v, "vehicleId"));
            return form;
        });
        s.on("POST", "v1/presignedUrl", this::presign);
        s.on("POST", "v2/inspection", this::inspection);
        s.on("GET", "v1/latestInspections", c -> inspections(c));
        s.on("GET", "v1/inspection/list", c -> {
            JsonObject out = new JsonObject();
            JsonArray ok = new JsonArray(), failed = new JsonArray();
            for (JsonObject i : inspections(c)) (StubBackend.bool(i, "_ok") ? ok : failed).add(i);
            out.add("success", ok);
            out.add("failure", failed);
            return out;
        });

        s.on("GET", "v1/workOrder/NOT_STARTED", c -> orders(c, "NOT_STARTED"));
        s.on("GET", "v1/workOrder/SCHEDULED", c -> orders(c, "SCHEDULED"));
        s.on("GET", "v1/workOrder/history", c -> s.where("workOrders", w -> num(w, "companyId") == num(c.user, "companyId")
                && !Arrays.asList("NOT_STARTED", "SCHEDULED").contains(str(w, "state"))));
        s.on("GET", "v1/workordersForApprove", c -> awaitingReview(c));
        s.on("GET", "v1/completedWorkordersCount", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("count", awaitingReview(c).size());
            return out;
        });
        s.on("POST", "workOrder", this::updateOrder);
        s.on("POST", "v1/approveRejectWorkorder", this::review);
        s.on("POST", "v1/parts/add", c -> {
            JsonObject sent = c.obj();
            usePart(order(c, num(sent, "workorderId")), arr(sent, "parts"));
            return null;
        });
        s.on("GET", "v1/parts/search/{searchString}", c -> s.where("parts", p -> num(p, "company") == num(c.user, "companyId")
                && contains(str(p, "partName"), c.params.get("searchString"))));
        s.on("GET", "v1/serviceCenter/search/{search_key}", c -> s.where("serviceCenters",
                sc -> contains(str(sc, "name") + " " + str(sc, "address"), c.params.get("search_key"))));

        s.on("GET", "v1/dailyDocuments", c -> s.where("dailyDocuments", d -> num(d, "_owner") == c.myId()));
        s.on("POST", "v1/dailyDocuments", this::dailyDocument);
        s.on("DELETE", "v1/dailyDocuments/{documentId}", c -> {
            JsonObject doc = s.first("dailyDocuments", d -> num(d, "_owner") == c.myId()
                    && c.params.get("documentId").equals(str(d, "id")));
            if (doc == null) throw fail(404, "No such document");
            s.table("dailyDocuments").remove(doc);
            s.deleteFile(str(doc, "_key"));
            return str(doc, "id");
        });
        s.on("POST", "v1/accident", c -> alert(c, "ACCIDENT"));
        s.on("POST", "v1/accident911", c -> alert(c, "EMERGENCY_911"));
        s.on("POST", "v1/uploadAccident", c -> {
            attach(c, s.record("accidents", c.user, c.field("accident")), "accidents");
            return null;
        });
        s.on("POST", "v1/fuel", this::fuel);
    }

    /** POST v1/presignedUrl: one upload URL per file name, ending in "/" as Retrofit needs. */
    private Object presign(StubBackend.Call c) {
        JsonArray names = arr(c.obj(), "fileNames");
        if (names.size() == 0) throw fail(400, "No file names");
        JsonArray out = new JsonArray();
        for (JsonElement name : names) {
            long id = s.nextId();
            JsonObject row = new JsonObject();
            row.addProperty("fileName", name.getAsString());
            row.addProperty("serverFileName", "inspections/" + id + "/" + name.getAsString());
            row.addProperty("_key", "presigned/" + id + "/");
            s.record("presigned", c.user, row);
            JsonObject content = new JsonObject();
            content.addProperty("presignedUrl", c.base + "/presigned/" + id + "/");
            content.add("serverFileName", row.get("serverFileName"));
            JsonObject item = new JsonObject();
            item.add("fileName", name);
            item.add("content", content);
            out.add(item);
        }
        return out;
    }

    /** POST v2/inspection: stores it, links its uploaded photos, writes the report, raises a work order on defects. */
    private Object inspection(StubBackend.Call c) {
        JsonObject sent = c.obj();
        JsonObject dto = obj(sent, "inspectionDto");
        if (dto == null) throw fail(400, "No inspection");
        dto = dto.deepCopy();
        Map<String, String> links = new HashMap<>();
        for (JsonElement f : arr(sent, "files")) {
            JsonObject file = f.getAsJsonObject();
            JsonObject upload = s.first("presigned", p -> String.valueOf(str(file, "serverFileName")).equals(str(p, "serverFileName")));
            if (upload != null) links.put(str(file, "originalFileName"), c.base + "/" + str(upload, "_key"));
        }
        List<JsonArray> fileLists = new ArrayList<>();
        fileLists.add(arr(dto, "files"));
        JsonArray defects = new JsonArray();
        List<String> lines = new ArrayList<>();
        for (JsonElement e : arr(dto, "conditions")) {
            JsonObject condition = e.getAsJsonObject();
            fileLists.add(arr(condition, "files"));
            if (!StubBackend.bool(condition, "fail")) continue;
            JsonObject defect = new JsonObject();
            for (String k : new String[]{"sectionName", "categoryType", "info"}) defect.add(k, condition.get(k));
            defect.addProperty("mechanicFixStatus", false);
            defect.add("inspectionFiles", arr(condition, "files"));
            defects.add(defect);
            lines.add("Defect: " + str(condition, "sectionName") + " - " + str(condition, "info"));
        }
        for (JsonArray list : fileLists) {
            for (JsonElement f : list) {
                String link = links.get(str(f.getAsJsonObject(), "fileName"));
                if (link != null) f.getAsJsonObject().addProperty("link", link);
            }
        }
        JsonObject parameters = obj(dto, "parameters");
        boolean ok = defects.size() == 0 && !"false".equals(str(parameters, "acceptable"));
        String type = str(dto, "type") == null ? "DVIR" : str(dto, "type").toUpperCase();
        JsonObject vehicle = s.first("vehicles", v -> num(v, "vehicleId") == num(obj(sent, "inspectionDto"), "idVehicle"));
        lines.add(0, "Driver: " + fullName(c.user) + "   Vehicle: " + str(vehicle, "name"));
        lines.add(1, "Day: " + str(dto, "day") + "   Location: " + str(dto, "geocodedLocation") + "   Odometer: " + str(parameters, "odometr"));
        lines.add(2, "Result: " + (ok ? "satisfactory" : "defects found"));
        long id = s.nextId();
        JsonObject row = new JsonObject();
        JsonObject docType = new JsonObject();
        docType.addProperty("name", type);
        docType.addProperty("order", 1);
        docType.addProperty("fullName", type + " inspection");
        docType.addProperty("documentGroup", "INSPECTION");
        row.addProperty("id", id);
        row.add("type", docType);
        row.addProperty("link", s.saveFile(c.base, "files/inspections/" + id + ".pdf",
                Pdf.of(type + " " + StubBackend.text(dto, "prePost") + " inspection", lines), "application/pdf"));
        row.add("date", dto.get("day"));
        row.add("time", dto.get("time"));
        row.add("prePost", dto.get("prePost"));
        row.addProperty("_ok", ok);
        row.add("_dto", dto);
        s.record("inspections", c.user, row);
        if (!ok && !"false".equals(str(dto, "assignToServiceCenter"))) {
            JsonObject order = new JsonObject();
            order.addProperty("companyId", num(c.user, "companyId"));
            order.addProperty("createDate", StubBackend.now());
            order.addProperty("type", "SAFETY_REPAIR");
            order.addProperty("state", "NOT_STARTED");
            order.addProperty("idVehicle", String.valueOf(num(vehicle, "vehicleId")));
            order.add("vehicle", vehicle == null ? null : s.vehicleJson(vehicle, -1));
            order.addProperty("reporterName", fullName(c.user));
            order.addProperty("concern", "Defects found in the " + type + " inspection of " + str(dto, "day"));
            order.add("mileage", parameters == null ? null : parameters.get("odometr"));
            JsonObject inspection = new JsonObject();
            for (String k : new String[]{"prePost", "conditions", "day", "files", "geocodedLocation", "idVehicle", "parameters",
                "time", "timeZone", "type"}) {
                inspection.add(k, dto.get(k));
            }
            inspection.add("pdfLink", row.get("link"));
            order.add("inspection", inspection);
            order.add("defects", defects);
            order.add("parts", new JsonArray());
            order.add("files", new JsonArray());
            order.add("serviceCenterId", dto.get("serviceCenterId"));
            s.record("workOrders", c.user, order);
        }
        return row;
    }

    private List<JsonObject> inspections(StubBackend.Call c) {
        List<JsonObject> mine = s.where("inspections", i -> num(i, "_owner") == c.myId());
        mine.sort(Comparator.comparing((JsonObject i) -> String.valueOf(str(i, "date")))
                .thenComparing(i -> num(i, "time")).reversed());
        return mine;
    }

    private List<JsonObject> orders(StubBackend.Call c, String state) {
        return s.where("workOrders", w -> num(w, "companyId") == num(c.user, "companyId") && state.equals(str(w, "state")));
    }

    private JsonObject order(StubBackend.Call c, long id) {
        JsonObject order = s.need("workOrders", "id", id);
        if (num(order, "companyId") != num(c.user, "companyId")) throw fail(404, "No such work order");
        return order;
    }

    /** Completed work on the vehicle I drive, waiting for my review. */
    private List<JsonObject> awaitingReview(StubBackend.Call c) {
        return s.where("workOrders", w -> "COMPLETED".equals(str(w, "state")) && num(c.user, "vehicleId") >= 0
                && num(w, "idVehicle") == num(c.user, "vehicleId"));
    }

    /** POST workOrder: the mechanic's update, with receipt images. */
    private Object updateOrder(StubBackend.Call c) {
        JsonObject sent = c.field("workOrder");
        JsonObject order = order(c, num(sent, "id"));
        String state = str(sent, "state");
        if (state != null && !STATES.contains(state)) throw fail(400, "Unknown state " + state);
        if (sent.has("parts") && !sent.get("parts").isJsonNull()) usePart(order, arr(sent, "parts"));
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (!e.getValue().isJsonNull() && !Arrays.asList("id", "parts", "companyId").contains(e.getKey())) order.add(e.getKey(), e.getValue());
        }
        attach(c, order, "workOrders");
        return null;
    }

    /** Saves the call's file parts under the row; receipts named like a file get its link. */
    private void attach(StubBackend.Call c, JsonObject row, String folder) {
        if (!row.has("files") || !row.get("files").isJsonArray()) row.add("files", new JsonArray());
        JsonArray list = row.getAsJsonArray("files");
        for (StubBackend.Part p : c.fileParts()) {
            String link = s.saveFile(c.base, "files/" + folder + "/" + num(row, "id") + "/" + p.filename, p.data, p.type);
            JsonObject entry = null;
            for (JsonElement e : list) if (e.isJsonObject() && p.filename.equals(str(e.getAsJsonObject(), "fileName"))) entry = e.getAsJsonObject();
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("fileName", p.filename);
                entry.addProperty("fileType", p.type != null && p.type.startsWith("audio") ? "AUDIO" : "IMAGE");
                list.add(entry);
            }
            entry.addProperty("link", link);
        }
    }

    /** Sets a work order's parts, taking the change out of (or back into) the inventory. */
    private void usePart(JsonObject order, JsonArray parts) {
        Map<Long, Long> change = new HashMap<>();
        for (JsonElement p : arr(order, "parts")) change.merge(num(p.getAsJsonObject(), "id"), -num(p.getAsJsonObject(), "orderedQty"), Long::sum);
        for (JsonElement p : parts) change.merge(num(p.getAsJsonObject(), "id"), num(p.getAsJsonObject(), "orderedQty"), Long::sum);
        Map<JsonObject, Long> stocks = new IdentityHashMap<>();
        for (Map.Entry<Long, Long> e : change.entrySet()) {
            JsonObject stock = s.first("parts", p -> num(p, "id") == e.getKey() && num(p, "company") == num(order, "companyId"));
            if (stock == null) throw fail(404, "No part " + e.getKey() + " in the inventory");
            if (num(stock, "partsInInventory") < e.getValue()) {
                throw fail(400, "Only " + num(stock, "partsInInventory") + " of " + str(stock, "partName") + " left");
            }
            stocks.put(stock, e.getValue());
        }
        stocks.forEach((stock, used) -> stock.addProperty("partsInInventory", num(stock, "partsInInventory") - used));
        double cost = 0;
        for (JsonElement p : parts) cost += num(p.getAsJsonObject(), "orderedQty") * dbl(p.getAsJsonObject(), "cost");
        order.add("parts", parts.deepCopy());
        order.addProperty("partCost", cost);
    }

    /** POST v1/approveRejectWorkorder: the driver signs off the work, or sends it back to the shop. */
    private Object review(StubBackend.Call c) {
        JsonObject sent = c.obj();
        JsonObject order = order(c, num(sent, "id"));
        if (!awaitingReview(c).contains(order)) throw fail(400, "This work order is not waiting for your review");
        String action = String.valueOf(str(sent, "action"));
        if (!action.equals("APPROVE") && !action.equals("REJECT")) throw fail(400, "Unknown action " + action);
        order.addProperty("state", action.equals("APPROVE") ? "APPROVED" : "NOT_STARTED");
        order.add("driverNotes", sent.get("driverNotes"));
        if (sent.has("defects") && sent.get("defects").isJsonArray()) order.add("defects", sent.get("defects"));
        return null;
    }

    /** POST v1/dailyDocuments: one document image and its description. */
    private Object dailyDocument(StubBackend.Call c) {
        JsonObject description = c.field("description");
        List<StubBackend.Part> files = c.fileParts();
        if (files.isEmpty()) throw fail(400, "No document attached");
        String id = String.valueOf(s.nextId());
        JsonObject doc = description.deepCopy();
        JsonObject type = new JsonObject();
        type.add("name", description.get("type"));
        type.addProperty("documentGroup", "DAILY_DOC");
        doc.add("type", type);
        doc.addProperty("id", id);
        doc.addProperty("_key", "files/documents/" + id + "-" + files.get(0).filename);
        doc.addProperty("link", s.saveFile(c.base, str(doc, "_key"), files.get(0).data, files.get(0).type));
        s.record("dailyDocuments", c.user, doc);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    private Object alert(StubBackend.Call c, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("driverId", c.myId());
        row.addProperty("vehicleId", num(c.user, "vehicleId"));
        row.addProperty("time", StubBackend.now());
        s.record("accidentAlerts", c.user, row);
        return null;
    }

    /** POST v1/fuel: receipt photos plus the fuel JSON (the one part without a file name). */
    private Object fuel(StubBackend.Call c) {
        StubBackend.Part json = c.parts().stream().filter(p -> p.filename == null).findFirst().orElse(null);
        if (json == null) throw fail(400, "No fuel details");
        JsonObject fuel;
        try {
            fuel = com.google.gson.JsonParser.parseString(json.text()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(400, "The fuel details are not a JSON object");
        }
        String jurisdiction = str(fuel, "jurisdiction");
        if (jurisdiction != null && !s.seed.get("states").toString().contains("\"key\":\"" + jurisdiction + "\"")) {
            throw fail(400, "Unknown jurisdiction " + jurisdiction);
        }
        fuel.addProperty("vehicleId", num(c.user, "vehicleId"));
        attach(c, s.record("fuelReceipts", c.user, fuel), "fuel");
        return null;
    }
}
