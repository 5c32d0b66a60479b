// Stand-in for Volley: Response.Listener under another name (see network.TaskSink).
package net;

public interface ResultListener extends network.TaskSink {
}
