// R8 name of com.auth0.android.jwt.JWT: the field i is its payload, with a the expiry (exp) and b the issue
// time (iat).
package y1;

import com.auth0.android.jwt.JWT;
import java.util.Date;

public class a_2 extends JWT {
    /** payload */
    public final Payload i;

    public a_2(String token) {
        super(token);
        i = new Payload(getExpiresAt(), getIssuedAt());
    }

    /** JWTPayload: a exp, b iat */
    public static final class Payload {
        public final Date a;
        public final Date b;

        Payload(Date expiresAt, Date issuedAt) {
            a = expiresAt;
            b = issuedAt;
        }
    }
}
