// Stand-in for the app's backend (not app code): the stand-in server's small made-up world:
// land as a few lat/lon boxes (water everywhere else) for the static-map pixel, a short list of
// places for the geocoder, and a few anonymous "other boats".
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class World {
    /** The colours app.water.WaterMapState compares the pixel with. */
    static final int WATER_RGB = 0xABDBFF, LAND_RGB = 0xE7E7E7;

    /** Land boxes: {latMin, latMax, lonMin, lonMax}. The Mediterranean and Adriatic stay water. */
    static final double[][] LAND = {
        {30, 70, -125, -70},    // North America
        {-55, 10, -80, -35},    // South America
        {-35, 31, -17, 51},     // Africa
        {46, 71, -10, 40},      // Europe north of the Alps
        {36, 43.5, -9.5, 3},    // Iberia
        {41, 46, 17.5, 28},     // Balkans (east of the Croatian coast)
        {20, 75, 45, 145},      // Asia
        {-39, -11, 113, 154},   // Australia
        {-90, -65, -180, 180},  // Antarctica
    };

    /** Places for the geocoder: name, description, latitude, longitude. */
    static final Object[][] PLACES = {
        {"Split", "Split, Croatia", 43.5081, 16.4402},
        {"Hvar", "Hvar, Croatia", 43.1729, 16.4411},
        {"Dubrovnik", "Dubrovnik, Croatia", 42.6507, 18.0944},
        {"Zadar", "Zadar, Croatia", 44.1194, 15.2314},
        {"Venice", "Venice, Italy", 45.4408, 12.3155},
        {"Marseille", "Marseille, France", 43.2965, 5.3698},
        {"Nice", "Nice, France", 43.7102, 7.2620},
        {"Palma", "Palma de Mallorca, Spain", 39.5696, 2.6502},
        {"Piraeus", "Piraeus, Greece", 37.9420, 23.6465},
        {"Valletta", "Valletta, Malta", 35.8989, 14.5146},
    };

    /** Anonymous boats for locations/nearby (OtherBoat keys; speed is a string). */
    final List<JsonObject> boats = new ArrayList<>();

    World() {
        addBoat("Sea Star", 43.49, 16.38);
        addBoat("Blue Wind", 43.20, 16.60);
        addBoat("Adriana", 42.62, 18.05);
    }

    synchronized void addBoat(String name, double lat, double lon) {
        boats.add(Backend.obj("name", name, "orientation", 90.0, "longitude", lon, "latitude", lat,
            "distance", 0.0, "speed", "3.5", "status", "Under way", "type", "Sailing", "provider", "AIS"));
    }

    static boolean isWater(double lat, double lon) {
        for (double[] b : LAND) if (lat >= b[0] && lat <= b[1] && lon >= b[2] && lon <= b[3]) return false;
        return true;
    }

    /** Boats inside the box spanned by two corners (in any order); a "null" corner gives none. */
    synchronized JsonArray boatsIn(String lat1, String lon1, String lat2, String lon2) {
        JsonArray out = new JsonArray();
        try {
            double a = Double.parseDouble(lat1), b = Double.parseDouble(lat2);
            double c = Double.parseDouble(lon1), d = Double.parseDouble(lon2);
            for (JsonObject boat : boats) {
                double lat = boat.get("latitude").getAsDouble(), lon = boat.get("longitude").getAsDouble();
                if (lat >= Math.min(a, b) && lat <= Math.max(a, b) && lon >= Math.min(c, d) && lon <= Math.max(c, d))
                    out.add(boat);
            }
        } catch (NumberFormatException ignored) {
            // a corner sent as "null"
        }
        return out;
    }

    static JsonArray search(String q, int limit) {
        JsonArray out = new JsonArray();
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) return out;
        for (Object[] p : PLACES) {
            if (out.size() >= limit) break;
            if (((String) p[0]).toLowerCase(Locale.ROOT).contains(needle) || ((String) p[1]).toLowerCase(Locale.ROOT).contains(needle))
                out.add(Backend.obj("name", p[0], "description", p[1], "latitude", p[2], "longitude", p[3]));
        }
        return out;
    }

    /** A PNG of w x h pixels, all of one RGB colour (8-bit truecolour, no alpha). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16 & 0xFF);
                        z.write(rgb >> 8 & 0xFF);
                        z.write(rgb & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
