/*
 * Stand-in for the practice's GraphQL server: signs and checks its JSON Web Tokens (HS256, a
 * random key per server start). Not the real server.
 */
package stubs.server;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    private static final Gson GSON = new Gson();
    private static final String HEADER = b64(GSON.toJson(Map.of("alg", "HS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8));
    private final byte[] key = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(key);
    }

    /** A token of the given type ("access", "refresh", "reset") for the e-mail, valid for ttl seconds. */
    String make(String email, String type, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("email", email);
        payload.put("type", type);
        payload.put("iat", now);
        payload.put("exp", now + ttlSeconds);
        String body = HEADER + "." + b64(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(sign(body));
    }

    /** The e-mail of a well-signed, unexpired token of the type, or a Fail saying what is wrong. */
    String check(String token, String type) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(b64(sign(parts[0] + "." + parts[1])).getBytes(StandardCharsets.UTF_8),
                parts[2].getBytes(StandardCharsets.UTF_8))) {
            throw new Store.Fail("Error decoding signature");
        }
        Map<?, ?> payload = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
        if (!type.equals(payload.get("type"))) throw new Store.Fail("Invalid token type");
        if (((Number) payload.get("exp")).longValue() <= System.currentTimeMillis() / 1000) throw new Store.Fail("Signature has expired");
        return (String) payload.get("email");
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
