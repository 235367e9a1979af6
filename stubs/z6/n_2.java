// Stand-in for Gson as the app's obfuscated build calls it: a(json) reads the more-apps list (App[]).
package z6;

import com.beautifulessentials.bebase.App;
import com.google.gson.Gson;

public class n_2 {
    public Object a(String json) {
        return new Gson().fromJson(json, App[].class);
    }
}
