// Stand-in for Volley: Response.Listener under another name (see network.TaskSink).
package app.network;

public interface ResponseListener extends network.TaskSink {
}
