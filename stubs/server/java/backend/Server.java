// Replacement of the app's backend server (not available here): a small HTTP + HTTPS server on
// the JDK's com.sun.net.httpserver. It answers every host the app names (stubs/server/hosts maps
// them to this machine): the old API under /trainweb-service/, the new one under /app-api/, and
// the files the answers point at (videos under /media/, uploads under /files/, images under
// /img/, certificate PDFs under /cert/, the agreement pages under /banner/).
// Start: Server.start(dataDir) or `java backend.Server [dataDir] [httpPort] [httpsPort]`.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PASS = "changeit";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Data data;
    private final File dataDir;
    private final File workDir;
    private final int httpPort;
    private final int httpsPort;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;
    private SSLContext serverContext;
    private KeyStore trustStore;
    private X509TrustManager trustManager;
    private SSLContext clientContext;
    private final OldApi oldApi;
    private final NewApi newApi;
    /** Key and CBC vector of the request encryption; also -Dbackend.aesKey / -Dbackend.aesIv. */
    String aesKey = System.getProperty("backend.aesKey", "");
    String aesIv = System.getProperty("backend.aesIv", "");

    /** One request as the APIs see it. */
    static class Req {
        String path;
        com.sun.net.httpserver.Headers headers;
        byte[] raw;
        JsonObject body = new JsonObject();
        String text = "";
        Map<String, Part> parts = new HashMap<>();
        int userId;
    }

    static class Part {
        String filename;
        byte[] bytes;

        String value() {
            return new String(bytes, StandardCharsets.UTF_8).trim();
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply with its own message. */
    static class Res {
        final Object data;
        final String message;

        Res(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    public Server(File dataDir, int httpPort, int httpsPort) throws Exception {
        this.dataDir = dataDir;
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        this.workDir = Files.createTempDirectory("backend-work").toFile();
        this.data = new Data(new File(dataDir, "seed.json"), workDir);
        this.oldApi = new OldApi(this);
        this.newApi = new NewApi(this);
    }

    /** Starts a server on ports 80 and 443 with the data in dataDir (stubs/server). */
    public static Server start(File dataDir) throws Exception {
        return start(dataDir, 80, 443);
    }

    public static Server start(File dataDir, int httpPort, int httpsPort) throws Exception {
        Server s = new Server(dataDir, httpPort, httpsPort);
        s.startServers();
        return s;
    }

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "stubs/server");
        Server s = start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 80, args.length > 2 ? Integer.parseInt(args[2]) : 443);
        System.out.println("Backend on http :" + s.httpPort + " and https :" + s.httpsPort
                + "; trust store " + s.writeTrustStore() + " (password " + PASS + "); work dir " + s.workDir);
    }

    private void startServers() throws Exception {
        makeCertificate();
        pool = Executors.newCachedThreadPool();
        HttpHandler h = this::serve;
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
        http.createContext("/", h);
        http.setExecutor(pool);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        https.createContext("/", h);
        https.setExecutor(pool);
        https.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** The code last sent to a phone (as written to the log), or null. */
    public String lastCode(String phone) {
        synchronized (data) {
            String[] c = data.codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    public File workDir() {
        return workDir;
    }

    /** Key and CBC vector of the AES request text (as CommonConfig.ENCRYPTION_KEY / ENCY_RANDOM). */
    public void setCipher(String key, String iv) {
        aesKey = key == null ? "" : key;
        aesIv = iv == null ? "" : iv;
    }

    // ---------------------------------------------------------------- TLS

    /** Host names of stubs/server/hosts: the certificate names all of them. */
    private List<String> hostNames() throws Exception {
        List<String> r = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dataDir, "hosts").toPath())) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int n = 1; n < f.length; n++) r.add(f[n]);
        }
        return r;
    }

    /** Makes a self-signed key pair and certificate for every host with the JDK's keytool. */
    private void makeCertificate() throws Exception {
        File ks = new File(workDir, "server.p12");
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : new java.util.LinkedHashSet<>(hostNames())) san.append(",dns:").append(h);
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=train.example", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            key.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(key, PASS.toCharArray());
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        Certificate cert = key.getCertificate("backend");
        // The run's trust: the JDK's usual authorities plus this certificate.
        trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        TrustManagerFactory sys = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        sys.init((KeyStore) null);
        int n = 0;
        for (TrustManager tm : sys.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                for (java.security.cert.X509Certificate c : ((X509TrustManager) tm).getAcceptedIssuers()) {
                    trustStore.setCertificateEntry("ca" + (n++), c);
                }
            }
        }
        trustStore.setCertificateEntry("backend", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        for (TrustManager tm : tmf.getTrustManagers()) if (tm instanceof X509TrustManager) trustManager = (X509TrustManager) tm;
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, new TrustManager[]{trustManager}, null);
    }

    /** Trusts this server's certificate (and the usual authorities). */
    public X509TrustManager trustManager() {
        return trustManager;
    }

    public SSLSocketFactory clientSocketFactory() {
        return clientContext.getSocketFactory();
    }

    public SSLContext clientContext() {
        return clientContext;
    }

    /** Writes the trust store (PKCS12, password "changeit") into the work dir. */
    public File writeTrustStore() throws Exception {
        File f = new File(workDir, "truststore.p12");
        try (OutputStream out = new FileOutputStream(f)) {
            trustStore.store(out, PASS.toCharArray());
        }
        return f;
    }

    /**
     * Makes this JVM trust the server: default SSLContext, HttpsURLConnection's default factory,
     * and javax.net.ssl.trustStore (read by every TrustManagerFactory initialised afterwards, e.g.
     * OkHttp's default trust manager).
     */
    public void installTrust() throws Exception {
        File f = writeTrustStore();
        System.setProperty("javax.net.ssl.trustStore", f.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    // ---------------------------------------------------------------- requests

    private void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/trainweb-service/")) {
                Req r = request(ex, path.substring("/trainweb-service/".length()), raw);
                json(ex, oldApi.handle(r));
            } else if (path.startsWith("/app-api/")) {
                Req r = request(ex, path.substring("/app-api/".length()), raw);
                json(ex, newApi.handle(r));
            } else if (path.equals("/v3/geocode/regeo")) {
                // the map service's reverse geocoding (location=LNG,LAT), for the location stand-in
                String[] at = ex.getRequestURI().getQuery().replaceAll(".*location=([^&]*).*", "$1").split(",");
                JsonObject address;
                synchronized (data) {
                    address = data.nearestCity(Double.parseDouble(at[1]), Double.parseDouble(at[0]));
                }
                json(ex, Data.o("status", "1", "regeocode", Data.o("addressComponent", address)));
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/files/")) {
                File f;
                synchronized (data) {
                    f = data.uploadFile(path.substring("/files/".length()));
                }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "image/jpeg", Files.readAllBytes(f.toPath()));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("/cert/")) {
                byte[] pdf;
                synchronized (data) {
                    pdf = newApi.certPdf(path.substring("/cert/".length()));
                }
                if (pdf == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/pdf", pdf);
            } else if (path.startsWith("/banner/")) {
                String name = path.contains("privacy") ? "隐私政策" : path.contains("service") ? "用户服务协议" : "活动介绍";
                send(ex, 200, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>" + name
                        + "</title></head><body><h3>" + name + "</h3><p>本页面由培训平台提供。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                json(ex, Data.o("status", "404", "success", false, "msg", "接口不存在", "message", "接口不存在"));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                json(ex, Data.o("status", "500", "success", false, "msg", "服务器内部错误", "message", "服务器内部错误"));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private Req request(HttpExchange ex, String path, byte[] raw) {
        Req r = new Req();
        r.path = path;
        r.headers = ex.getRequestHeaders();
        r.raw = raw;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            r.parts = multipart(raw, type);
        }
        return r;
    }

    /** Reads a JSON text the way the app sends it: plain, or AES as CommonConfig configures. */
    JsonObject parse(String text) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) return new JsonObject();
        if (!t.startsWith("{") && !t.startsWith("[")) t = decrypt(t).trim();
        try {
            JsonElement e = JsonParser.parseString(t);
            if (e.isJsonObject()) return e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("list", e);
            return o;
        } catch (RuntimeException e) {
            throw Data.fail("请求参数格式错误");
        }
    }

    String decrypt(String t) {
        if (aesKey.isEmpty()) throw Data.fail("请求参数格式错误");
        try {
            SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
            if (aesIv.isEmpty()) {
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, key);
                return new String(c.doFinal(Base64.getMimeDecoder().decode(t)), StandardCharsets.UTF_8);
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
            byte[] in = new byte[t.length() / 2];
            for (int n = 0; n < in.length; n++) in[n] = (byte) Integer.parseInt(t.substring(2 * n, 2 * n + 2), 16);
            return new String(c.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw Data.fail("请求参数解密失败");
        }
    }

    private static Map<String, Part> multipart(byte[] raw, String type) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > raw.length || (raw[start] == '-' && raw[start + 1] == '-')) break;
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            int end = next - 2; // CRLF before the delimiter
            p.bytes = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, end));
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1").trim();
            if (head.contains("filename=\"")) p.filename = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
            parts.put(name, p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int n = from; n <= a.length - b.length; n++) {
            for (int m = 0; m < b.length; m++) if (a[n + m] != b[m]) continue outer;
            return n;
        }
        return -1;
    }

    /**
     * Video bytes of a kpoint (a stand-in stream as long as its credential says, sent at a steady pace
     * over six seconds, as a network does) or a file in media/ (at once).
     */
    private void media(HttpExchange ex, String name) throws Exception {
        byte[] body;
        long pace = 0;
        File f = new File(new File(dataDir, "media"), name);
        if (!name.contains("..") && f.isFile()) {
            body = Files.readAllBytes(f.toPath());
        } else {
            pace = 6000;
            JsonObject k;
            synchronized (data) {
                k = data.one("kpoints", "videoId", name);
            }
            if (k == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            long ms = Data.i(k, "duration") * 1000L;
            byte[] head = ("TRAIN-MEDIA vid=" + name + " duration=" + ms + "\n").getBytes(StandardCharsets.UTF_8);
            body = new byte[(int) (Data.i(k, "duration") * 256L) + head.length];
            System.arraycopy(head, 0, body, 0, head.length);
            for (int n = head.length; n < body.length; n++) body[n] = (byte) (n * 31 + name.hashCode());
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] se = range.substring(6).split("-", -1);
            int from = Integer.parseInt(se[0]);
            int to = se[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(se[1]));
            if (from < body.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                send(ex, 206, "application/octet-stream", java.util.Arrays.copyOfRange(body, from, to + 1), pace);
                return;
            }
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4", body, pace);
    }

    private void json(HttpExchange ex, JsonObject o) throws Exception {
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        send(ex, code, type, body, 0);
    }

    /** Sends the body at once, or in even parts, one each tenth of a second, over paceMs. */
    private static void send(HttpExchange ex, int code, String type, byte[] body, long paceMs) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                int parts = (int) Math.max(1, paceMs / 100);
                for (int n = 0; n < parts; n++) {
                    if (n > 0) Thread.sleep(100);
                    out.write(body, body.length * n / parts, body.length * (n + 1) / parts - body.length * n / parts);
                    out.flush();
                }
            } catch (java.io.IOException e) {
                if (paceMs == 0) throw e; // else the client stopped the download: nothing to answer
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static String trace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
