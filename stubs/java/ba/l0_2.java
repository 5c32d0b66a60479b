// Stand-in for OkHttp ResponseBody.
package ba;

public class l0_2 {
}
