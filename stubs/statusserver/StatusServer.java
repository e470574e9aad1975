// Stand-in for the payment-status socket server, which can't be had here: a small web-socket server on
// this machine. A client that connects with ?txnid=... gets an engine.io open packet, then a message
// packet with that transaction's status, and a close packet once the status is final.
package statusserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class StatusServer {
    /** Each transaction's status; one that no one has set is "pending". A test's own call sets it. */
    public final Map<String, String> statuses = new HashMap<>();
    private final ServerSocket serverSocket;

    /** Listens on localhost at [port] (0 picks a free one). */
    public StatusServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
        Thread accepting = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket client = serverSocket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accepting.setDaemon(true);
        accepting.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String target = line(in).split(" ")[1];
            String key = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = header.substring(18).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            String txnId = target.contains("txnid=") ? target.substring(target.indexOf("txnid=") + 6).split("&")[0] : "";
            String status;
            synchronized (statuses) {
                status = statuses.getOrDefault(txnId, "pending");
            }
            send(out, 0x81, "0" + new JSONObject().put("sid", txnId));
            send(out, 0x81, "4" + new JSONObject().put("txnid", txnId).put("status", status));
            if (!"pending".equals(status)) {
                send(out, 0x81, "1");
            }
            // Reads the client's frames until it closes, then answers the close.
            while (true) {
                int opcode = in.readUnsignedByte() & 0x0F;
                long length = in.readUnsignedByte() & 0x7F;
                length = length == 126 ? in.readUnsignedShort() : length == 127 ? in.readLong() : length;
                in.skipNBytes(4 + length);
                if (opcode == 8) {
                    send(out, 0x88, "");
                    return;
                }
            }
        } catch (IOException | JSONException | NoSuchAlgorithmException e) {
            // The client went away.
        }
    }

    private static String line(DataInputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                text.append((char) c);
            }
        }
        return text.toString();
    }

    /** Writes one unmasked frame: [first] (FIN and opcode), the length, the text. */
    private static void send(OutputStream out, int first, String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        out.write(first);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        }
        out.write(payload);
        out.flush();
    }
}
