// Stand-in for a library marker argument.
package app.http;

public class c_2 {
}
