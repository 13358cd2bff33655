/*
 * Serves files packaged in the app's assets over HTTP on port 9997 through NanoHTTPD. Each request
 * path, minus its leading slash, names an asset, and the root path maps to index.html. The content
 * type is picked from the path's extension, the asset stream is sent chunked, and any failure to
 * open it becomes a plain-text 404.
 */
package com.elnorex.daohang.server;

import com.elnorex.daohang.base.MyApplication;

import fi.iki.elonen.NanoHTTPD;

public class LocalWebServer extends NanoHTTPD {

    private static final int PORT = 9997;

    public LocalWebServer() {
        super(PORT);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        String destPath = uri.substring(1);
        if (uri.equals("/")) {
            destPath = "index.html";
        }
        // Paths matching none of the checks below are labelled as JavaScript; because the checks
        // use contains, a path such as "a.css.js" is sent as CSS.
        String mime = "application/javascript";
        if (destPath.contains(".css")) {
            mime = "text/css";
        } else if (destPath.contains(".html") || destPath.contains(".htm")) {
            mime = "text/html";
        } else if (destPath.contains(".ico")) {
            mime = "image/x-icon";
        }
        Response response;
        try {
            response = newChunkedResponse(Response.Status.OK, mime, MyApplication.getContext().getAssets().open(destPath));
        } catch (Exception e) {
            System.out.println("---------error:" + e);
            response = newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Failed Html");
        }
        return response;

    }
}
