// Stand-in for AndroidX appcompat MenuBuilder.
package menu;

public class MenuContainer {
}
