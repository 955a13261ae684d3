// Stand-in for the app's servers: a local HTTP proxy (with TLS for the https hosts) that answers
// every address the app's models call from the data in data.json. The JVM's proxy settings point
// the app's hosts at it, so no URL in the app is changed.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Handlers are registered by host + path ("conf.example/App_Config/menuGroup/city"), one class per
 * app part ({@link CityHandlers}); they read and change {@link #data()}, which {@link #reset()}
 * reloads from the shipped file. Handlers run one at a time.
 */
public final class StandInServer {
    /** Where data.json and the parts' data files lie, on the class path and under stubs/. */
    private static final String DATA_FOLDER = "standin/server/";
    private static final String SAN = "dns:conf.portal.example,dns:conf.app.example,dns:localhost";
    private static final String STORE_PASSWORD = "standin";
    private static final int TIMEOUT_MS = 30000;

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static JsonObject data;
    private static StandInServer running;

    private final ServerSocket serverSocket;
    private final SSLContext tls;

    private StandInServer(ServerSocket serverSocket, SSLContext tls) {
        this.serverSocket = serverSocket;
        this.tls = tls;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server on port " + port());
        Thread.sleep(Long.MAX_VALUE);
    }

    /**
     * Starts the server once and points the JVM's proxy and trust store settings at it. Each
     * Robolectric sandbox loads this class anew and starts its own server, so a later call points
     * the proxy back at this one.
     */
    public static synchronized StandInServer start() {
        if (running != null) {
            proxyHere();
            return running;
        }
        try {
            data();
            registerParts();
            SSLContext tls = makeTls();
            ServerSocket serverSocket = new ServerSocket(Integer.getInteger("standin.port", 0), 50,
                    InetAddress.getByName("127.0.0.1"));
            running = new StandInServer(serverSocket, tls);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        proxyHere();
        daemon(running::acceptLoop, "standin-accept");
        return running;
    }

    /** Points the JVM's proxy settings at this server. */
    private static void proxyHere() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
    }

    /** The port the server listens on, or -1 before start(). */
    public static synchronized int port() {
        return running == null ? -1 : running.serverSocket.getLocalPort();
    }

    /** Drops all state (votes, logins, ...), reloads the shipped data and the parts' handlers. */
    public static void reset() {
        synchronized (LOCK) {
            data = loadData();
            registerParts();
        }
    }

    /** The handlers of every part of the app. */
    private static void registerParts() {
        ROUTES.clear();
        CityHandlers.register();
        NewsHandlers.register();
        PoliticianHandlers.register();
        LuckDrawHandlers.register();
        CouponHandlers.register();
        UserHandlers.register();
        LiveHandlers.register();
        UnionHandlers.register();
        HomeHandlers.register();
        CampaignHandlers.register();
        CircleHandlers.register();
        PictureHandlers.register();
    }

    /** The server's data; handlers may change it, and it stays changed until reset(). */
    public static JsonObject data() {
        synchronized (LOCK) {
            if (data == null) {
                data = loadData();
            }
            return data;
        }
    }

    /**
     * Registers the handler of one address, keyed by host + path; an address whose "method"
     * parameter picks the action may take one handler per action, keyed host + path + "#" + method;
     * a host whose every path one handler answers is keyed by the host alone.
     */
    public static void register(String hostAndPath, Handler handler) {
        ROUTES.put(hostAndPath, handler);
    }

    /** The usual answer shape {"code":..,"message":..,"data":..}; a null data is left out. */
    public static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static JsonObject loadData() {
        return load("data.json");
    }

    /** Adds the top-level sections of a part's data file (beside data.json) to the data. */
    static void addData(String file) {
        for (Map.Entry<String, JsonElement> section : load(file).entrySet()) {
            data.add(section.getKey(), section.getValue());
        }
    }

    private static JsonObject load(String file) {
        try {
            InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(DATA_FOLDER + file);
            if (in == null) {
                in = new FileInputStream("stubs/" + DATA_FOLDER + file);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not found: " + file, e);
        }
    }

    /**
     * Loads the key the JVM's trust store setting names (the build makes it for the tests), or
     * makes a self-signed one with keytool and has the JVM trust it.
     */
    private static SSLContext makeTls() throws Exception {
        String configured = System.getProperty("javax.net.ssl.trustStore");
        File store = configured != null ? new File(configured) : null;
        if (store == null || !store.isFile()) {
            File dir = Files.createTempDirectory("standin").toFile();
            store = new File(dir, "standin.p12");
            dir.deleteOnExit();
            store.deleteOnExit();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                    "-keysize", "2048", "-dname", "CN=standin", "-validity", "3650", "-storetype", "PKCS12",
                    "-ext", "SAN=" + SAN, "-keystore", store.getPath(),
                    "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = process.getInputStream().read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output.toString("UTF-8"));
            }
        }
        char[] password = STORE_PASSWORD.toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return context;
    }

    private static void daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop() {
        while (true) {
            try {
                final Socket socket = serverSocket.accept();
                daemon(() -> serve(socket), "standin-connection");
            } catch (IOException e) {
                System.err.println("stand-in server: " + e);
                return;
            }
        }
    }

    /** Serves one connection: a plain proxy request, or a CONNECT tunnel carrying one https request. */
    private void serve(Socket socket) {
        Socket s = socket;
        try {
            s.setSoTimeout(TIMEOUT_MS);
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null) {
                return;
            }
            Map<String, String> headers = readHeaders(in);
            String tunnelHost = null;
            if (line.startsWith("CONNECT ")) {
                tunnelHost = hostOnly(line.split(" ")[1]);
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, tunnelHost, s.getPort(), true);
                ssl.setUseClientMode(false);
                s = ssl;
                in = ssl.getInputStream();
                line = readLine(in);
                if (line == null) {
                    return;
                }
                headers = readHeaders(in);
            }
            exchange(s, in, line, headers, tunnelHost);
        } catch (Exception e) {
            System.err.println("stand-in server: " + e);
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    private void exchange(Socket s, InputStream in, String line, Map<String, String> headers, String tunnelHost)
            throws Exception {
        String[] parts = line.split(" ");
        String method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        String host = tunnelHost != null ? tunnelHost : headers.get("host");
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            String rest = target.substring(scheme + 3);
            int end = 0;
            while (end < rest.length() && "/?#".indexOf(rest.charAt(end)) < 0) {
                end++;
            }
            host = rest.substring(0, end);
            target = end < rest.length() && rest.charAt(end) == '/' ? rest.substring(end) : "/" + rest.substring(end);
        }
        host = hostOnly(host == null ? "" : host);
        int hash = target.indexOf('#');
        if (hash >= 0) {
            target = target.substring(0, hash);
        }
        int question = target.indexOf('?');
        String path = question < 0 ? target : target.substring(0, question);

        Map<String, String> params = new LinkedHashMap<>();
        if (question >= 0) {
            parseForm(target.substring(question + 1), params);
        }
        String body = new String(readBody(in, headers), StandardCharsets.UTF_8);
        String key = key(host, params.get("timestamp"));
        String decrypted = key == null || body.trim().isEmpty() ? null : DesEde.decrypt(key, body);
        String contentType = headers.get("content-type");
        if (decrypted != null) {
            parseText(decrypted, params);
        } else if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
            parseForm(body, params);
        }

        Request req = new Request(method, host, path, params, body, decrypted);
        Handler handler = ROUTES.get(host + path + "#" + params.get("method"));
        if (handler == null) {
            handler = ROUTES.get(host + path);
        }
        if (handler == null) {
            handler = ROUTES.get(host);
        }
        int status = 200;
        String text;
        byte[] picture = null;
        if (handler == null) {
            status = 404;
            text = GSON.toJson(answer(404, "no stand-in for " + host + path, null));
        } else {
            try {
                synchronized (LOCK) {
                    Object result = handler.handle(req);
                    picture = result instanceof byte[] ? (byte[]) result : null;
                    text = result instanceof String ? (String) result : picture != null ? "" : GSON.toJson(result);
                }
                if (key != null) {
                    text = DesEde.encrypt(key, text);
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                text = GSON.toJson(answer(500, String.valueOf(e), null));
            }
        }
        byte[] bytes = picture != null ? picture : text.getBytes(StandardCharsets.UTF_8);
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : "Internal Server Error";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\n"
                + "Content-Type: " + (picture != null ? "image/png" : "application/json;charset=utf-8") + "\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        OutputStream out = s.getOutputStream();
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /** The DESede key string of a request, from its host's rule in data.json and its timestamp. */
    private static String key(String host, String timestamp) {
        if (timestamp == null) {
            return null;
        }
        JsonObject rules = data().getAsJsonObject("keyRules");
        JsonArray rule = rules == null ? null : rules.getAsJsonArray(host);
        return rule == null ? null : rule.get(0).getAsString() + timestamp + rule.get(1).getAsString();
    }

    /** Puts the fields of a JSON object text, or of a=1&b=2 text, into the parameters. */
    private static void parseText(String text, Map<String, String> params) {
        String trimmed = text.trim();
        if (trimmed.startsWith("{")) {
            for (Map.Entry<String, JsonElement> field : new JsonParser().parse(trimmed).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString()
                        : value.isJsonNull() ? null : value.toString());
            }
        } else {
            parseForm(trimmed, params);
        }
    }

    private static void parseForm(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static String hostOnly(String hostAndPort) {
        int colon = hostAndPort.lastIndexOf(':');
        String host = colon >= 0 && hostAndPort.indexOf(']') < colon ? hostAndPort.substring(0, colon) : hostAndPort;
        return host.trim().toLowerCase(Locale.ROOT);
    }

    /** Reads one line ending in \n (a trailing \r is dropped); null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    /** Header names are lower-cased. */
    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String size = readLine(in);
                int length = size == null ? 0 : Integer.parseInt(size.split(";")[0].trim(), 16);
                if (length == 0) {
                    while (size != null && !size.isEmpty()) {
                        size = readLine(in);
                    }
                    break;
                }
                copy(in, body, length);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, int length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, length));
            if (n == -1) {
                throw new IOException("body ended early");
            }
            out.write(buffer, 0, n);
            length -= n;
        }
    }
}
