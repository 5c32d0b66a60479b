/*
 * Wraps one token string as a value object whose equality, hash and string form all come from that
 * single field, so equal Tokens hash alike.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        Token token = (Token) obj;
        // Objects.equal counts two null tokens as equal.
        return Objects.equal(this.token, token.token);
    }

    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }

}
