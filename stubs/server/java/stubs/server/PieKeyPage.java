// Stand-in for the payment processor's card-encryption key script (Safetech Page Encryption's
// getkey.js). Not the real script: it defines the same PIE object (L and E, the card digits kept in
// clear at the start and end; K, the key; key_id; phase) with a key made for this server's run.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

/** GET /pie/v1/{merchant}/getkey.js: the key script. The app runs it in a web view and reads PIE. */
final class PieKeyPage {
    private final String key;
    private final String keyId = UUID.randomUUID().toString();

    PieKeyPage() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        key = Base64.getEncoder().encodeToString(bytes);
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
