// Stand-in for CameraX CaptureConfig.Builder: fills a capture config; build() gives a copy.
package core;

import impl.CaptureSettings;

import java.util.List;
import java.util.Map;

public class CaptureConfigBuilder extends CaptureSettings {
    public void addOptions(Object options) {
        this.options.putAll((Map) options);
    }

    public void addCaptureCallback(CaptureCallbackBase callback) {
        // Duplicates are added too, whereas the CameraX builder skips a callback already in its
        // list.
        callbacks.add(callback);
    }

    public void addAllCaptureCallbacks(List callbacks) {
        this.callbacks.addAll(callbacks);
    }

    public Object build() {
        CaptureSettings config = new CaptureSettings();
        config.templateType = templateType;
        config.options.putAll(options);
        config.surfaces.addAll(surfaces);
        config.callbacks.addAll(callbacks);
        config.tagBundle.tags.putAll(tagBundle.tags);
        return config;
    }
}
