// Stand-in for AndroidX appcompat: MenuBuilder, as passed to its callback.
package menu;

public class MenuBuilder {
}
