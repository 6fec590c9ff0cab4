/*
 * Fetches a URL with a blocking GET and parses the whole body as one JSON object.
 */
package com.lanrobex.housefurnituredesign.Json;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JSONParser {

    /**
     * GETs url and returns its body as a JSONObject, or null on any failure: no server, an
     * HTTP error, an empty body or one that is not a JSON object.
     */
    public JSONObject getJSONFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole body as one token; an empty body makes it throw, giving null.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            Log.d("JSONParser", url + ": " + e);
            return null;
        } finally {
            // Runs on success and failure alike; connection is null only when the URL or
            // openConnection failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
