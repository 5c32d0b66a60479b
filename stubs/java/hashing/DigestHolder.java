// Stand-in for Glide SafeKeyGenerator.PoolableDigestContainer.
package hashing;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
