package model;

import androidx.lifecycle.y_2;

/**
 * State of the magnifier screen, one live data per value; zoom, exposure, flashlight and freeze start set.
 */
public class MagnifierViewModel {
    public final y_2 zoom = new y_2(1.0f);
    public final y_2 minZoom = new y_2();
    public final y_2 maxZoom = new y_2();
    public final y_2 zoomEnabled = new y_2();
    public final y_2 exposure = new y_2(0.0f);
    public final y_2 exposureRange = new y_2();
    public final y_2 exposureSupported = new y_2();
    public final y_2 flashlightEnabled = new y_2(false);
    public final y_2 freezeEnabled = new y_2(false);
    public final y_2 effectsSupported = new y_2();
    public final y_2 brightness = new y_2();
    public final y_2 contrast = new y_2();
}
