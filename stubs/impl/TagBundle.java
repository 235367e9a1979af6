// Stand-in for CameraX MutableTagBundle.
package impl;

import java.util.HashMap;
import java.util.Map;

public class TagBundle {
    public final Map tags = new HashMap();
}
