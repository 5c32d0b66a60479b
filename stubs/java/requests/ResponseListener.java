// Stand-in for Volley: Response.Listener under another name (see network.TaskSink).
package requests;

public interface ResponseListener extends network.TaskSink {
}
