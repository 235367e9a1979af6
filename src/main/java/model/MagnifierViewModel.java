/*
 * Holds the magnifier screen's state as separate untyped MutableLiveData fields that views observe
 * and controls set. Only zoom (1.0), exposure (0.0), flashlight and freeze (false) start with a
 * value; the range, support, brightness and contrast fields have none until something sets them,
 * so their observers get no first callback.
 */
package model;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the magnifier screen, one live data per value; zoom, exposure, flashlight and freeze start set.
 */
public class MagnifierViewModel {
    public final MutableLiveData zoom = new MutableLiveData(1.0f);
    public final MutableLiveData minZoom = new MutableLiveData();
    public final MutableLiveData maxZoom = new MutableLiveData();
    public final MutableLiveData zoomEnabled = new MutableLiveData();
    public final MutableLiveData exposure = new MutableLiveData(0.0f);
    public final MutableLiveData exposureRange = new MutableLiveData();
    public final MutableLiveData exposureSupported = new MutableLiveData();
    public final MutableLiveData flashlightEnabled = new MutableLiveData(false);
    public final MutableLiveData freezeEnabled = new MutableLiveData(false);
    public final MutableLiveData effectsSupported = new MutableLiveData();
    public final MutableLiveData brightness = new MutableLiveData();
    public final MutableLiveData contrast = new MutableLiveData();
}
