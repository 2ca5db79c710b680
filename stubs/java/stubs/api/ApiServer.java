/*
 * Answers every request from the JSON files it reads once in its constructor, through a single
 * handler that routes by path and hands each result to send. Nothing it serves changes while it
 * runs, unlike a live server whose data moves on. Every reply that carries Last-Modified gives the
 * same constant, so any parsable If-Modified-Since at or after it always gets 304. ETags are only
 * a hash of the reply body.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the app's REST API server (AppModule's API_BASE_URL, the Retrofit interface
 * app.network.NpsApi). It serves its own small data set (stubs/resources/stubs/api/*.json), and
 * answers each endpoint by selecting, filtering (parkCode, id, galleryId, dateStart/dateEnd),
 * searching (q), sorting (sort) and paging (start/limit, pageNumber/pageSize) that data. Keys are
 * the field names the app's response classes read with Gson. Unknown paths, ids and park codes
 * answer 404; Last-Modified/If-Modified-Since and ETag/If-None-Match answer 304 when unchanged.
 */
public final class ApiServer {

    private static final String PREFIX = "/api/v1/";
    private static final String LAST_MODIFIED = "Tue, 01 Jul 2025 00:00:00 GMT";
    private static final String[] FILES = {"parks", "places", "visitorcenters", "campgrounds", "thingstodo",
            "tours", "events", "newsreleases", "alerts", "amenities", "feespasses", "webcams", "multimedia",
            "trails", "roads", "globalhome", "globalmessage", "misc"};

    private final Gson gson = new Gson();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Set<String> parkCodes = new HashSet<>();
    private HttpServer server;
    private String baseUrl;

    public ApiServer() {
        for (String name : FILES) {
            InputStream in = ApiServer.class.getResourceAsStream(name + ".json");
            if (in == null) throw new IllegalStateException("missing stubs/api/" + name + ".json");
            data.put(name, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        for (JsonElement park : data.get("parks").getAsJsonArray()) {
            parkCodes.add(park.getAsJsonObject().get("parkCode").getAsString());
        }
    }

    /** Starts on 127.0.0.1 with a free port and returns the base URL (ending in "/api/v1/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // One thread per exchange, so a client that reads a media file slowly holds up no other request.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Reply reply = path.startsWith(PREFIX) ? route(ex, path.substring(PREFIX.length()), q) : null;
            if (reply == null) reply = new Reply(404, json(error("No such resource: " + path)));
            send(ex, reply);
        } catch (RuntimeException e) {
            send(ex, new Reply(400, json(error(String.valueOf(e.getMessage())))));
        }
    }

    private Reply route(HttpExchange ex, String p, Map<String, String> q) throws IOException {
        JsonObject misc = obj("misc");
        if (ex.getRequestMethod().equals("POST")) {
            return p.equals("feedback") ? feedback(ex) : null;
        }
        switch (p) {
            case "parks": return list(arr("parks"), "parks", q);
            case "places": return list(arr("places"), "places", q);
            case "visitorcenters": return list(arr("visitorcenters"), "visitorCenters", q);
            case "campgrounds": return list(arr("campgrounds"), "campgrounds", q);
            case "thingstodo": return list(arr("thingstodo"), "thingsToDo", q);
            case "tours": return list(arr("tours"), "tours", q);
            case "tours/ordinals": return list(misc.getAsJsonArray("tourordinals"), "tours", q);
            case "alerts": return list(arr("alerts"), "alerts", q);
            case "newsreleases": return list(arr("newsreleases"), "news", q);
            case "webcams": return list(arr("webcams"), "webCamsList", q);
            case "trails": return list(obj("trails").getAsJsonArray("trails"), "trails", q);
            case "topics": return list(misc.getAsJsonArray("topics"), "topics", q);
            case "activities": return list(misc.getAsJsonArray("activities"), "activities", q);
            case "locationcategories": return list(misc.getAsJsonArray("locationcategories"), "locationCategory", q);
            case "passportstamplocations": return list(misc.getAsJsonArray("passportstamps"), "passportStampCenters", q);
            case "amenities": return list(obj("amenities").getAsJsonArray("categories"), "amenities", q);
            case "amenities/parksplaces": return nested(obj("amenities").getAsJsonArray("parksplaces"), q);
            case "amenities/parksvisitorcenters": return nested(obj("amenities").getAsJsonArray("parksvisitorcenters"), q);
            case "feespasses": return list(arr("feespasses"), "data", q);
            case "events": return events(q);
            case "multimedia/audio": case "multimedia/videos": case "multimedia/galleries":
                return list(kind(obj("multimedia").getAsJsonArray("items"), p.substring(11)), "data", q);
            case "multimedia/galleries/assets": return assets(q);
            case "trails/events": return ok(obj("trails").getAsJsonArray("events"));
            case "trails/relatedsites": return filtered(obj("trails").getAsJsonArray("relatedsites"), q, null);
            case "trails/pdfmaps": return trailsInfo(obj("trails").getAsJsonArray("pdfmaps"), q, ex);
            case "roads/statuses": return ok(obj("roads").get("statuses"));
            case "roads/incidents": return ok(obj("roads").get("incidents"));
            case "roads/construction": return ok(obj("roads").get("construction"));
            case "roads": return ok(obj("roads").get("roads"));
            case "roads/snowplows": return ok(obj("roads").get("snowplows"));
            case "roadevents": return first(obj("roads").getAsJsonArray("events"), q);
            case "pages": return filtered(misc.getAsJsonArray("pages"), q, ex);
            case "search/suggestions": return filtered(misc.getAsJsonObject("suggestions").getAsJsonArray("data"), q, ex);
            case "auto/tourstops": return filtered(misc.getAsJsonArray("tourstops"), q, ex);
            case "typeahead/parks": return ok(misc.get("typeaheadparks"));
            case "typeahead/places": return ok(misc.get("typeaheadplaces"));
            case "search/parks": return ok(misc.get("parksearch"));
            case "search/words": return ok(misc.get("wordssearch"));
            case "search/externalcontent": return ok(misc.get("externalcontent"));
            case "safetynotifications": return ok(misc.get("safetynotifications"));
            case "volunteeropportunities": return ok(misc.get("volunteeropportunities"));
            case "globalmessage": return ok(data.get("globalmessage"));
            case "globalhome": return etagged(ex, json(data.get("globalhome")));
            case "parks/boundingboxes": return boundingBoxes(q);
            case "designations": return designations(q);
            case "learn": return modified(ex, misc.get("learn"));
            case "brochuremaps": return modified(ex, misc.get("brochuremaps"));
            case "transit": return modified(ex, misc.get("transit"));
            case "weather/locations": return modified(ex, misc.get("weatherlocations"));
            case "weather/forecast/hourly": return forecast(misc.getAsJsonObject("weatherlocations"), q.get("location"));
            case "geyser/predictions": return ok(misc.get("geyser"));
            case "iem": return modified(ex, misc.get("iem"));
            case "auto/tours": return modified(ex, misc.get("autotours"));
            case "podcasts": return modified(ex, misc.get("podcasts"));
            case "ar": return modified(ex, misc.get("ar"));
            case "ar/wip": return modified(ex, misc.get("arwip"));
            default: break;
        }
        if (p.startsWith("weather/points/")) return weatherPoint(misc.getAsJsonObject("weatherlocations"), p.substring(15));
        if (p.startsWith("iem/")) return iemArchive(ex, p.substring(4));
        if (p.startsWith("files/gtfs/") && p.endsWith(".zip")) return gtfsFeed(ex, p.substring(11, p.length() - 4));
        if (p.startsWith("files/ar/") && p.endsWith(".zip")) return arPackage(ex, p.substring(9, p.length() - 4));
        if (p.startsWith("files/")) {
            JsonElement file = misc.getAsJsonObject("files").get(p.substring(6));
            if (file == null) return binaryFile(ex, p.substring(6));
            Reply reply = etagged(ex, file.getAsString().replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8));
            if (p.endsWith(".pdf")) reply.type = "application/pdf";
            return reply;
        }
        return null;
    }

    /** Filters by id, parkCode and q, sorts by sort, pages by start/limit. */
    private Reply list(JsonArray items, String key, Map<String, String> q) {
        List<JsonObject> found = select(items, q);
        if (found == null) return null;
        String sort = q.get("sort");
        if (sort != null) {
            String field = sort.replace("-", "");
            Comparator<JsonObject> by = Comparator.comparing(o -> str(o, field));
            found.sort(sort.startsWith("-") ? by.reversed() : by);
        }
        int start = num(q.get("start"), 0);
        int limit = num(q.get("limit"), 50);
        JsonObject out = new JsonObject();
        out.add(key, page(found, start, limit));
        out.addProperty("total", found.size());
        out.addProperty("limit", limit);
        out.addProperty("start", start);
        return ok(out);
    }

    /** Events: parkCode/id/q, then dateStart..dateEnd against each event's dates (or a daily rule's window), paged by pageNumber/pageSize (from 1). */
    private Reply events(Map<String, String> q) {
        List<JsonObject> found = select(arr("events"), q);
        if (found == null) return null;
        String from = q.getOrDefault("dateStart", "0000-00-00");
        String to = q.getOrDefault("dateEnd", "9999-99-99");
        found.removeIf(e -> {
            // A daily recurring event takes place on every day of its recurrence window.
            if ("true".equals(str(e, "isrecurring")) && str(e, "recurrencerule").contains("FREQ=DAILY")) {
                return str(e, "recurrencedatestart").compareTo(to) > 0 || str(e, "recurrencedateend").compareTo(from) < 0;
            }
            for (JsonElement d : e.getAsJsonArray("dates")) {
                String day = d.getAsString();
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) return false;
            }
            return true;
        });
        // Each event comes with "date": its first day in the asked range, as the events API sends it.
        for (int i = 0; i < found.size(); i++) {
            JsonObject e = found.get(i).deepCopy();
            String day = null;
            for (JsonElement d : e.getAsJsonArray("dates")) {
                if (day == null && d.getAsString().compareTo(from) >= 0 && d.getAsString().compareTo(to) <= 0) day = d.getAsString();
            }
            if (day == null) day = from.compareTo(str(e, "recurrencedatestart")) > 0 ? from : str(e, "recurrencedatestart");
            e.addProperty("date", day);
            found.set(i, e);
        }
        int size = num(q.get("pageSize"), 50);
        int pageNumber = Math.max(1, num(q.get("pageNumber"), 1));
        JsonObject out = new JsonObject();
        JsonArray items = page(found, (pageNumber - 1) * size, size);
        out.add("events", items);
        // The number of events on this page: the park events fetch pages until one comes back short.
        out.addProperty("pagesize", items.size());
        out.addProperty("pagenumber", pageNumber);
        out.addProperty("total", found.size());
        return ok(out);
    }

    /** The weather point of "lat,lon": the hourly forecast URL of the nearest weather location. */
    private Reply weatherPoint(JsonObject weather, String latLon) {
        String[] at = latLon.split(",");
        double lat = Double.parseDouble(at[0]), lon = Double.parseDouble(at[1]);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject location : weatherLocations(weather)) {
            JsonObject point = location.getAsJsonObject("location");
            double dLat = point.get("latitude").getAsDouble() - lat, dLon = point.get("longitude").getAsDouble() - lon;
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = location;
            }
        }
        if (nearest == null) return null;
        JsonObject properties = new JsonObject();
        properties.addProperty("forecastHourly", "{base}weather/forecast/hourly?location="
                + URLEncoder.encode(str(nearest, "name"), StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.add("properties", properties);
        return ok(out);
    }

    /** The hourly forecast periods of the weather location named {@code name}. */
    private Reply forecast(JsonObject weather, String name) {
        for (JsonObject location : weatherLocations(weather)) {
            if (!str(location, "name").equals(name)) continue;
            JsonObject properties = new JsonObject();
            properties.add("periods", location.get("forecast"));
            JsonObject out = new JsonObject();
            out.add("properties", properties);
            return ok(out);
        }
        return null;
    }

    /** Every park's weather locations. */
    private static List<JsonObject> weatherLocations(JsonObject weather) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement park : weather.getAsJsonArray("data")) {
            for (JsonElement location : park.getAsJsonObject().getAsJsonArray("locations")) all.add(location.getAsJsonObject());
        }
        return all;
    }

    /** One box a park (parkCode filters), its corners from the park's latitude/longitude, as "lat: .., long: .." strings. */
    private Reply boundingBoxes(Map<String, String> q) {
        List<JsonObject> found = select(arr("parks"), q);
        if (found == null) return null;
        JsonArray boxes = new JsonArray();
        for (JsonObject park : found) {
            double lat = Double.parseDouble(str(park, "latitude")), lng = Double.parseDouble(str(park, "longitude"));
            JsonArray corners = new JsonArray();
            corners.add(String.format(Locale.ROOT, "lat: %.2f, long: %.2f", lat - 0.25, lng - 0.25));
            corners.add(String.format(Locale.ROOT, "lat: %.2f, long: %.2f", lat + 0.25, lng + 0.25));
            JsonObject box = new JsonObject();
            box.addProperty("parkCode", str(park, "parkCode"));
            box.add("coordinates", corners);
            boxes.add(box);
        }
        JsonObject out = new JsonObject();
        out.add("data", boxes);
        return ok(out);
    }

    /** Parks (parkCode filters) grouped by their designation, in order of first appearance. */
    private Reply designations(Map<String, String> q) {
        List<JsonObject> found = select(arr("parks"), q);
        if (found == null) return null;
        Map<String, JsonArray> byDesignation = new java.util.LinkedHashMap<>();
        for (JsonObject park : found) {
            JsonObject unit = new JsonObject();
            for (String key : new String[] {"parkCode", "fullName", "states"}) unit.addProperty(key, str(park, key));
            byDesignation.computeIfAbsent(str(park, "designation"), d -> new JsonArray()).add(unit);
        }
        JsonArray data = new JsonArray();
        byDesignation.forEach((designation, units) -> {
            JsonObject group = new JsonObject();
            group.addProperty("designation", designation);
            group.add("units", units);
            data.add(group);
        });
        JsonObject out = new JsonObject();
        // A fixed value, not taken from the data, so this reply never reports a newer update.
        out.addProperty("updateDate", "2025-06-01");
        out.add("data", data);
        return ok(out);
    }

    private Reply assets(Map<String, String> q) {
        String gallery = q.get("galleryId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement a : obj("multimedia").getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("galleryId").getAsString().equals(gallery)) found.add(a.getAsJsonObject());
        }
        if (found.isEmpty()) return null;
        JsonObject out = new JsonObject();
        out.add("data", page(found, 0, found.size()));
        return ok(out);
    }

    /** Amenities per park: one inner list per amenity id, as the app's AmenitiesParksResponse reads it. */
    private Reply nested(JsonArray items, Map<String, String> q) {
        List<JsonObject> found = select(items, q);
        if (found == null) return null;
        JsonArray outer = new JsonArray();
        for (JsonObject o : found.subList(Math.min(num(q.get("start"), 0), found.size()), found.size())) {
            JsonArray inner = new JsonArray();
            inner.add(o);
            outer.add(inner);
        }
        JsonObject out = new JsonObject();
        out.add("amenities", outer);
        out.addProperty("total", String.valueOf(found.size()));
        return ok(out);
    }

    /** A park-filtered list wrapped in "data" (or a bare array when ex is null), honouring If-Modified-Since. */
    private Reply filtered(JsonArray items, Map<String, String> q, HttpExchange ex) {
        List<JsonObject> found = select(items, q);
        if (found == null) return null;
        JsonArray list = page(found, 0, found.size());
        if (ex == null) return ok(list);
        JsonObject out = new JsonObject();
        out.add("data", list);
        return modified(ex, out);
    }

    /** The asked park's trails info (one object, as the app reads it), Last-Modified aware. */
    private Reply trailsInfo(JsonArray items, Map<String, String> q, HttpExchange ex) {
        List<JsonObject> found = select(items, q);
        return found == null || found.isEmpty() ? null : modified(ex, found.get(0));
    }

    private Reply first(JsonArray items, Map<String, String> q) {
        List<JsonObject> found = select(items, q);
        return found == null || found.isEmpty() ? null : ok(found.get(0));
    }

    /** null (= 404) when an asked id or park code is unknown. */
    private List<JsonObject> select(JsonArray items, Map<String, String> q) {
        Set<String> codes = split(q.get("parkCode"));
        for (String code : codes) if (!parkCodes.contains(code)) return null;
        Set<String> ids = split(q.get("id"));
        String[] words = q.containsKey("q") ? q.get("q").toLowerCase(Locale.ROOT).trim().split("\\s+") : new String[0];
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (!ids.isEmpty() && !ids.contains(str(o, "id"))) continue;
            if (!codes.isEmpty() && !matchesPark(o, codes)) continue;
            if (!matchesWords(o, words)) continue;
            found.add(o);
        }
        return !ids.isEmpty() && found.isEmpty() ? null : found;
    }

    private static boolean matchesPark(JsonObject o, Set<String> codes) {
        if (o.has("parkCode") && !o.get("parkCode").isJsonNull()) {
            for (String c : o.get("parkCode").getAsString().split(",")) if (codes.contains(c.trim())) return true;
        }
        for (String field : new String[] {"relatedParks", "parks"}) {
            if (o.has(field) && o.get(field).isJsonArray()) {
                for (JsonElement r : o.getAsJsonArray(field)) if (codes.contains(str(r.getAsJsonObject(), "parkCode"))) return true;
            }
        }
        return o.has("park") && codes.contains(str(o.getAsJsonObject("park"), "parkCode"));
    }

    private static boolean matchesWords(JsonObject o, String[] words) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (f.getValue().isJsonPrimitive()) text.append(f.getValue().getAsString().toLowerCase(Locale.ROOT)).append(' ');
        }
        for (String w : words) if (!w.isEmpty() && text.indexOf(w) < 0) return false;
        return true;
    }

    /**
     * Only counts the fields of the posted JSON object. Nothing is kept or forwarded, so a later
     * request can never see the feedback. The one check is that the object is not empty, which
     * answers 422.
     */
    private Reply feedback(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (body.size() == 0) return new Reply(422, json(error("Empty feedback")));
        JsonObject form = new JsonObject();
        form.addProperty("successText", "Thank you for your feedback (" + body.size() + " fields received).");
        JsonObject submission = new JsonObject();
        submission.add("form", form);
        JsonObject out = new JsonObject();
        out.add("submission", submission);
        return ok(out);
    }

    /** A park's static GTFS feed: the data set's tables for that park code, each as <table>.txt in a zip. */
    private Reply gtfsFeed(HttpExchange ex, String code) throws IOException {
        JsonObject tables = obj("misc").getAsJsonObject("gtfs").getAsJsonObject(code);
        if (tables == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                zip.putNextEntry(new ZipEntry(table.getKey() + ".txt"));
                zip.write(table.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        Reply reply = etagged(ex, bytes.toByteArray());
        reply.type = "application/zip";
        return reply;
    }

    /** An AR site's package (the URL a scene site names): its data file as data.json in a zip. */
    private Reply arPackage(HttpExchange ex, String name) throws IOException {
        JsonElement data = obj("misc").getAsJsonObject("files").get("ar/" + name + ".json");
        if (data == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("data.json"));
            zip.write(data.getAsString().replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        Reply reply = etagged(ex, bytes.toByteArray());
        reply.type = "application/zip";
        return reply;
    }

    /**
     * The park's audio-described tours as a zip of the three CSV sheets the app reads: its exhibits
     * (buildings and areas), their rooms, and the room details (exhibits of a room).
     */
    private Reply iemArchive(HttpExchange ex, String code) throws IOException {
        JsonArray entries = byPark(obj("misc").getAsJsonObject("iem").getAsJsonArray("data"), code);
        if (entries.isEmpty()) return null;
        if (notModified(ex)) return new Reply(304, new byte[0]);
        JsonObject tour = entries.get(0).getAsJsonObject();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            csvEntry(zip, code + "/EXHIBITS.csv", tour.getAsJsonArray("exhibits"), "ID", "Title", "Summary", "Description");
            csvEntry(zip, code + "/DETAILS.csv", tour.getAsJsonArray("details"), "Room ID", "Title", "Description");
            csvEntry(zip, code + "/ROOMS.csv", tour.getAsJsonArray("rooms"),
                    "ID", "Title", "Exhibit ID", "Overview", "Beacon Major", "Beacon Minor", "UUID");
        }
        Reply reply = new Reply(200, bytes.toByteArray());
        reply.type = "application/zip";
        reply.headers.put("Last-Modified", LAST_MODIFIED);
        return reply;
    }

    /** One sheet of the tour archive: a header row of the columns, then one row a record. */
    private static void csvEntry(ZipOutputStream zip, String name, JsonArray records, String... columns) throws IOException {
        StringBuilder csv = new StringBuilder(String.join(",", columns)).append('\n');
        for (JsonElement record : records) {
            List<String> cells = new ArrayList<>();
            for (String column : columns) {
                JsonElement value = record.getAsJsonObject().get(column);
                cells.add(value == null ? "" : "\"" + value.getAsString().replace("\"", "\"\"") + "\"");
            }
            csv.append(String.join(",", cells)).append('\n');
        }
        zip.putNextEntry(new ZipEntry(name));
        zip.write(csv.toString().getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private Reply modified(HttpExchange ex, JsonElement body) {
        if (notModified(ex)) return new Reply(304, new byte[0]);
        Reply reply = ok(body);
        reply.headers.put("Last-Modified", LAST_MODIFIED);
        return reply;
    }

    private static boolean notModified(HttpExchange ex) {
        String since = ex.getRequestHeaders().getFirst("If-Modified-Since");
        if (since == null) return false;
        try {
            DateTimeFormatter f = DateTimeFormatter.RFC_1123_DATE_TIME;
            return !ZonedDateTime.parse(since, f).isBefore(ZonedDateTime.parse(LAST_MODIFIED, f));
        } catch (RuntimeException unparsable) {
            return false;
        }
    }

    /** A binary file of the data set (stubs/api/files/...: media the records name), or null when there is none;
     *  an image's small copy (its address + "/proxy.lores") is the image, already small. */
    private Reply binaryFile(HttpExchange ex, String name) {
        name = name.replaceFirst("(\\.(jpg|png))/proxy\\.lores$", "$1");
        try (InputStream in = ApiServer.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : etagged(ex, in.readAllBytes());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private Reply etagged(HttpExchange ex, byte[] body) {
        String tag = "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"";
        if (tag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) return new Reply(304, new byte[0]);
        Reply reply = new Reply(200, body);
        reply.headers.put("ETag", tag);
        return reply;
    }

    private JsonArray byPark(JsonArray items, String code) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (code.equals(str(e.getAsJsonObject(), "parkCode"))) out.add(e);
        return out;
    }

    private static JsonArray kind(JsonArray items, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (kind.equals(str(e.getAsJsonObject(), "kind"))) out.add(e);
        return out;
    }

    private static JsonArray page(List<JsonObject> items, int start, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < items.size() && i < (long) start + limit; i++) out.add(items.get(i));
        return out;
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, json(body));
    }

    private byte[] json(JsonElement body) {
        return gson.toJson(body).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private JsonArray arr(String name) {
        return data.get(name).getAsJsonArray();
    }

    private JsonObject obj(String name) {
        return data.get(name).getAsJsonObject();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Set<String> split(String value) {
        Set<String> out = new HashSet<>();
        if (value != null) for (String s : value.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        // A HEAD request (the AR file downloader's first call) gets the headers only.
        boolean empty = reply.body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.code, empty ? -1 : reply.body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        ex.close();
    }

    private static final class Reply {
        final int code;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();
        String type = "application/json; charset=utf-8";

        Reply(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }
}
