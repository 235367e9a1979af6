// Stand-in for CameraX CaptureConfig: template, options, surfaces, callbacks and tags of one capture request.
package impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaptureSettings {
    public static final OptionKey QUALITY_OPTION = new OptionKey("camerax.core.captureConfig.jpegQuality");
    public int templateType;
    public final Map options = new HashMap();
    public final Set surfaces = new HashSet();
    public final List callbacks = new ArrayList();
    public final TagBundle tagBundle = new TagBundle();
}
