/*
 * Pairs a dashboard title with three ints, an icon and screen and menu values, all fixed at
 * construction since there are no setters.
 */
package com.brimevik.model;

public class AppDashboardItem {

    private String title;
    private int icon;
    private int currentScreen;
    private int currentMenu;

    public AppDashboardItem(String title, int icon, int currentScreen, int currentMenu) {
        this.title = title;
        this.icon = icon;
        this.currentScreen = currentScreen;
        this.currentMenu = currentMenu;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public int getCurrentMenu() {
        return currentMenu;
    }
}
