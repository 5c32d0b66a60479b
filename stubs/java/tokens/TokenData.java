// Stand-in for Firebase Installations: a token result, built by ResponseHandler type 19.
package tokens;

public class TokenData {
    public final String content;

    public TokenData(String content) {
        this.content = content;
    }
}
