// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which needs native code and Baidu servers: it
// searches the small POI file stubs/baidu_pois.csv. Only the members the app calls.
// Not an SDK class: reads the POI file (name,address,city,latitude,longitude,tags; "#" starts a comment line)
// from the working directory, once; a missing file gives no POIs. The location stand-in (com.baidu.location) takes
// a fix's address from it too.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiData {
    public static final String FILE = "stubs/baidu_pois.csv";
    private static List<String[]> rows;

    private static synchronized List<String[]> rows() {
        if (rows == null) {
            List<String[]> read = new ArrayList<>();
            File file = new File(FILE);
            if (file.isFile()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                        StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        String[] cells = line.split(",", -1);
                        if (!line.startsWith("#") && cells.length >= 6) {
                            read.add(cells);
                        }
                    }
                } catch (IOException e) {
                    read.clear();
                }
            }
            rows = read;
        }
        return rows;
    }

    /** Metres between two points on the sphere. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** POIs within radius metres of center whose name or tags contain the keyword (any if null), nearest first. */
    public static List<PoiInfo> near(final LatLng center, int radius, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (String[] row : rows()) {
            if (keyword != null && !keyword.isEmpty() && !row[0].contains(keyword) && !row[5].contains(keyword)) {
                continue;
            }
            PoiInfo info = new PoiInfo();
            info.name = row[0];
            info.address = row[1];
            info.city = row[2];
            try {
                info.location = new LatLng(Double.parseDouble(row[3].trim()), Double.parseDouble(row[4].trim()));
            } catch (NumberFormatException e) {
                continue;
            }
            if (distance(center, info.location) <= radius) {
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(center, a.location), distance(center, b.location));
            }
        });
        return found;
    }
}
