// Compile stand-in for an internal class of the AppCompat menu code; no job of the app reaches it.
package app.work;

public class MenuInfo {
    public MenuModel menu;
}
