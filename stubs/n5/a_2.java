// Stand-in for the Firebase analytics connector's event rules: excluded origins, valid names and parameters, which origin may log which event.
package n5;

import android.os.Bundle;

import java.util.Set;
import java.util.regex.Pattern;

public final class a_2 {
    /** Origins that may not log through the bridge: the measurement library's own. */
    public static final Set<String> c = Set.of("auto", "am");
    static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,39}");

    /** A name of up to 40 letters, digits and underscores, not starting with a digit, with parameters whose keys are such names. */
    public static boolean a(String name, Bundle params) {
        if (name == null || params == null || !NAME.matcher(name).matches())
            return false;
        for (String key : params.keySet())
            if (!NAME.matcher(key).matches())
                return false;
        return true;
    }

    /** Internal event names (a leading underscore) may come only from the connectors, "fiam" and "clx". */
    public static boolean b(String origin, String name, Bundle params) {
        return !name.startsWith("_") || "fiam".equals(origin) || "clx".equals(origin);
    }
}
