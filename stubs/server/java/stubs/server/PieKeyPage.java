// Stand-in for the payment processor's card-encryption key script (Safetech Page Encryption's
// getkey.js). Not the real script: it defines the same PIE object (L and E, the card digits kept in
// clear at the start and end; K, the key as hex (four 32-bit words); key_id, hex; phase) with a key
// made for this server's run, in the form the app's AppHelpers.encryptPan reads.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/** GET /pie/v1/{merchant}/getkey.js: the key script. The app runs it in a web view and reads PIE. */
final class PieKeyPage {
    private final String key;
    private final String keyId;

    PieKeyPage() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        key = hex.toString();
        keyId = String.format("%08x", random.nextInt());
    }

    void handle(HttpExchange ex) throws IOException {
        boolean found = ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().matches("/pie/v1/[^/]+/getkey\\.js");
        byte[] body = (found ? "var PIE = {\"L\":6,\"E\":4,\"K\":\"" + key + "\",\"key_id\":\"" + keyId + "\",\"phase\":0};\n"
                : "// not found\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/javascript");
        ex.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
