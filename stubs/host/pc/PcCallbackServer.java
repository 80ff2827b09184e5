// Stands in for the PC side of wireless ADB: the HTTP server behind the callback
// URL of the QR code. It answers a report with its ADB public key and, to mirror-status queries,
// RUNNING after a few queries when the report said READY, FAILED otherwise.
// The callback URL must be a private IPv4, so start() makes a network namespace with a veth pair on
// a private /30 and runs the server in it (a child JVM, `ip netns exec`); close() removes both.
// start(url) serves the U of a given QR payload; start() picks a /30 and a free port.
// Needs root and iproute2. Nothing is sent to a private address outside that namespace.
package pc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class PcCallbackServer implements AutoCloseable {
    public static final String CALLBACK_PATH = "/qualerix/wireless-adb/callback";
    /** Mirror-status queries after a READY report before the PC answers RUNNING. */
    static final int QUERIES_BEFORE_RUNNING = 3;

    /** The callback URL to put in the QR code's U. */
    public final String callbackUrl;
    /** The other end of the /30: the address the glasses' Wi-Fi gets. */
    public final String deviceAddress;
    /** Each request body the PC received, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final String namespace;
    private final String hostLink;
    private final Process process;

    /** Runs the server on address and port, until stdin closes (the parent went) or ten minutes pass. */
    public static void main(String[] args) throws Exception {
        HttpServer server = serve(new InetSocketAddress(args[0], Integer.parseInt(args[1])), System.out::println);
        System.out.println("LISTENING " + server.getAddress().getPort());
        Thread watchdog = new Thread(() -> {
            try {
                while (System.in.read() != -1) {
                    // Reads until the parent closes the pipe.
                }
            } catch (IOException ignored) {
                // The parent is gone.
            }
            System.exit(0);
        });
        watchdog.setDaemon(true);
        watchdog.start();
        Thread.sleep(TimeUnit.MINUTES.toMillis(10));
        System.exit(0);
    }

    /** Serves the callback path on address; each request body goes to received. */
    public static HttpServer serve(InetSocketAddress address, Consumer<String> received)
            throws IOException, GeneralSecurityException {
        String adbPublicKey = newAdbPublicKey();
        String[] reportState = {""};
        int[] queries = {0};
        HttpServer server = HttpServer.create(address, 0);
        server.createContext(CALLBACK_PATH, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.accept(body.replace('\n', ' '));
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("mirrorAckSupported", true);
            synchronized (queries) {
                if ("QUERY_MIRROR_STATUS".equals(text(request, "T"))) {
                    queries[0]++;
                    answer.addProperty("mirrorStatus", !"READY".equals(reportState[0]) ? "FAILED"
                            : queries[0] < QUERIES_BEFORE_RUNNING ? "WAITING" : "RUNNING");
                } else {
                    reportState[0] = text(request, "state");
                    queries[0] = 0;
                    answer.addProperty("alreadyMirroring", false);
                    answer.addProperty("adbPublicKey", adbPublicKey);
                }
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A new key in adbkey.pub form: base64 of adbd's RSA key blob, a space, a comment. */
    public static String newAdbPublicKey() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
        BigInteger modulus = key.getModulus();
        BigInteger word = BigInteger.ONE.shiftLeft(32);
        ByteBuffer blob = ByteBuffer.allocate(524).order(ByteOrder.LITTLE_ENDIAN);
        blob.putInt(64);
        blob.putInt(modulus.mod(word).modInverse(word).negate().mod(word).intValue());
        putLittleEndian(blob, modulus);
        putLittleEndian(blob, BigInteger.ONE.shiftLeft(4096).mod(modulus));
        blob.putInt(key.getPublicExponent().intValue());
        return Base64.getEncoder().encodeToString(blob.array()) + " pc@melvitra-standin";
    }

    private static void putLittleEndian(ByteBuffer blob, BigInteger value) {
        byte[] bigEndian = value.toByteArray();
        for (int i = 0; i < 256; i++) {
            int index = bigEndian.length - 1 - i;
            blob.put(index >= 0 ? bigEndian[index] : 0);
        }
    }

    /** Starts the server on a private /30 of its own, on any free port. */
    public static PcCallbackServer start() throws Exception {
        return start("http://10.254." + ProcessHandle.current().pid() % 256 + ".2:0" + CALLBACK_PATH);
    }

    /**
     * Starts the server at the host and port of callbackUrl (port 0: any free port): the namespace
     * gets that host on a /30, the glasses' end the other address of the /30.
     */
    public static PcCallbackServer start(String callbackUrl) throws Exception {
        URL url = new URL(callbackUrl);
        String host = url.getHost();
        int last = Integer.parseInt(host.substring(host.lastIndexOf('.') + 1));
        if (last % 4 == 0 || last % 4 == 3) {
            throw new IllegalArgumentException("not a host address of a /30: " + host);
        }
        String prefix = host.substring(0, host.lastIndexOf('.') + 1);
        String device = prefix + (last % 4 == 1 ? last + 1 : last - 1);
        long pid = ProcessHandle.current().pid();
        String namespace = "mvpc" + pid;
        String hostLink = "mvd" + pid % 100000;
        String pcLink = "mvp" + pid % 100000;
        ip("netns", "add", namespace);
        try {
            ip("link", "add", hostLink, "type", "veth", "peer", "name", pcLink, "netns", namespace);
            ip("addr", "add", device + "/30", "dev", hostLink);
            ip("link", "set", hostLink, "up");
            ip("-n", namespace, "addr", "add", host + "/30", "dev", pcLink);
            ip("-n", namespace, "link", "set", pcLink, "up");
            ip("-n", namespace, "link", "set", "lo", "up");
            Process process = new ProcessBuilder("ip", "netns", "exec", namespace,
                    System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                    PcCallbackServer.class.getName(), host, String.valueOf(Math.max(url.getPort(), 0)))
                    .redirectErrorStream(true).start();
            return new PcCallbackServer(namespace, hostLink, host, device, process);
        } catch (Exception e) {
            remove(namespace, hostLink);
            throw e;
        }
    }

    private PcCallbackServer(String namespace, String hostLink, String host, String device, Process process)
            throws Exception {
        this.namespace = namespace;
        this.hostLink = hostLink;
        this.process = process;
        this.deviceAddress = device;
        CompletableFuture<String> port = new CompletableFuture<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    if (line.startsWith("LISTENING ")) {
                        port.complete(line.substring(10));
                    } else {
                        received.add(line);
                    }
                }
            } catch (IOException ignored) {
                // The server ended.
            }
            port.complete("");
        }, "pc-callback-output");
        reader.setDaemon(true);
        reader.start();
        Runtime.getRuntime().addShutdownHook(new Thread(this::close));
        String listening;
        try {
            listening = port.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            listening = "";
        }
        if (listening.isEmpty()) {
            close();
            throw new IOException("PC callback server did not start: " + received);
        }
        callbackUrl = "http://" + host + ":" + listening + CALLBACK_PATH;
    }

    @Override
    public void close() {
        process.destroy();
        try {
            process.waitFor(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        remove(namespace, hostLink);
    }

    private static void remove(String namespace, String hostLink) {
        try {
            ip("netns", "del", namespace);
        } catch (Exception ignored) {
            // Already gone.
        }
        try {
            ip("link", "del", hostLink);
        } catch (Exception ignored) {
            // Went with the namespace.
        }
    }

    private static void ip(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("ip");
        Collections.addAll(command, args);
        Process ip = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(ip.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!ip.waitFor(10, TimeUnit.SECONDS) || ip.exitValue() != 0) {
            throw new IOException(command + ": " + output.trim());
        }
    }
}
