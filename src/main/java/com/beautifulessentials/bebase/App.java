package com.beautifulessentials.bebase;

/** One entry of the maker's app list, read by Gson from be-apps.json. */
public class App {
    public String packageName;
    public String name;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
