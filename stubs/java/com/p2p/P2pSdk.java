// Stand-in for the native P2P SDK (com.p2p), not in any registry: a local m3u8 proxy.
package com.p2p;

import android.util.Log;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class P2pSdk {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static int port = -1;

    public static synchronized int start(String config) {
        Log.i("P2pSdk", "start " + config);
        if (port < 0) {
            try {
                ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                port = server.getLocalPort();
                daemon(() -> {
                    while (true) {
                        try {
                            Socket s = server.accept();
                            daemon(() -> handle(s));
                        } catch (IOException e) {
                            return;
                        }
                    }
                });
            } catch (IOException e) {
                Log.e("P2pSdk", "start failed", e);
            }
        }
        return port;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private static void handle(Socket s) {
        try (Socket sock = s; OutputStream out = sock.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
            String[] req = String.valueOf(in.readLine()).split(" ");
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                // skip headers
            }
            String path = req.length > 1 ? req[1] : "";
            byte[] body = null;
            for (String kv : path.startsWith("/resource.m3u8?") ? path.substring(15).split("&") : new String[0]) {
                if (kv.startsWith("src=")) {
                    try (Response r = CLIENT.newCall(new Request.Builder()
                            .url(URLDecoder.decode(kv.substring(4), "UTF-8")).build()).execute()) {
                        body = r.isSuccessful() ? r.body().bytes() : null;
                    } catch (Exception ignored) {
                    }
                }
            }
            String head = body == null ? "502 Bad Gateway\r\nContent-Length: 0" : "200 OK\r\nContent-Type: "
                    + "application/vnd.apple.mpegurl\r\nContent-Length: " + body.length;
            out.write(("HTTP/1.1 " + head + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (body != null) {
                out.write(body);
            }
        } catch (Exception ignored) {
        }
    }
}
