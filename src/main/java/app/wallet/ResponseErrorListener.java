/*
 * Network error callback whose logging depends on switchingField: 0 logs the error text, 1 does
 * nothing, and any other value logs the message and then tries to decode the response body.
 * matchesPattern uses target as an ApiCallback to compile the pattern, so that method needs an
 * ApiCallback target. WalletFragment builds this listener in mode 1 with itself as target.
 */
package app.wallet;

import android.util.Log;

import network.RequestError;
import network.ErrorListener;

import app.search.SearchRequest;

import app.tasks2.ApiCallback;

import utils.CharsetUtils;

import java.util.regex.Matcher;

public final class ResponseErrorListener
        implements ErrorListener {

    public final int switchingField;
    public final Object target;

    public ResponseErrorListener(Object target, int switchingField) {
        this.switchingField = switchingField;
        this.target = target;
    }

    /**
     * Returns true only when the whole text matches a non-empty pattern. With pattern "ab" and
     * text "abc", lookingAt passes but matches fails, so the result is false; an empty pattern
     * returns false without compiling anything.
     */
    public final boolean matchesPattern(CharSequence text, SearchRequest request) {
        final int length = request.pattern.length();
        boolean match = false;
        if (length == 0) {
            match = false;
        } else {
            final Matcher matcher = ((ApiCallback) target).getPattern(request.pattern).matcher(text);
            if (matcher.lookingAt()) {
                match = matcher.matches();
            }
        }
        return match;
    }


    @Override
    public final void onErrorResponse(RequestError error) {
        switch (switchingField) {
            case 0:
                Log.e("Volley","Error "+error.toString());

                break;
            case 1:
                break;
            case 2:
                Log.e("Dynamic RESPONSEerror",""+error.getMessage());
                if (error.response != null && error.response.data != null) {
                    try {
                        String jsonString =
                                new String(error.response.data, CharsetUtils.parseCharset(error.response.headers));
                        Log.e("error_userpost", jsonString + "");
                    } catch (Exception e) {
                        // body could not be decoded
                    }
                }
                break;
            default:
                Log.e("Dynamic RESPONSEerror",""+error.getMessage());
                if (error.response != null && error.response.data != null) {
                    try {
                        String jsonString =
                                new String(error.response.data, CharsetUtils.parseCharset(error.response.headers));
                        Log.e("error_userpost", jsonString + "");
                    } catch (Exception e) {
                        // body could not be decoded
                    }
                }
                break;

        }



    }


    /**
     * Defaults to mode 4, which takes the default branch, with a new ApiCallback(100) as target.
     */
    public ResponseErrorListener() {
        this.switchingField = 4;
        this.target = new ApiCallback(100);
    }
}
