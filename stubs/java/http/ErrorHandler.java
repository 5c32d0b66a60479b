// Stand-in for Volley: Response.ErrorListener under another name (see app.network.VolleyErrorListener).
package http;

public interface ErrorHandler extends app.network.VolleyErrorListener {
}
