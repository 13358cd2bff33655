/*
 * Checks the local web server that the test expects to be listening on port 9997 once the main
 * activity is set up. The home page must come back as HTML containing nativeinject, and a missing
 * file must give 404 with the body Failed Html.
 */
package com.elnorex.daohang.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ww.daohang.base.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalWebServerTest {

    @Test
    public void servesTheHomePageAsHtmlAndAnswersNotFoundForAMissingAsset() throws IOException {
        Robolectric.buildActivity(MainActivity.class).setup();

        HttpURLConnection page = (HttpURLConnection) new URL("http://localhost:9997/index.html").openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        assertTrue(read(page.getInputStream()).contains("nativeinject"));

        HttpURLConnection missing = (HttpURLConnection) new URL("http://localhost:9997/missing.js").openConnection();
        assertEquals(404, missing.getResponseCode());
        assertEquals("Failed Html", read(missing.getErrorStream()));
    }

    private static String read(InputStream in) {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream gives an empty string.
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
