package app.camera;

import futures.Function;

// Maps the still-capture results to nothing (kind 7, the only one): takePicture's future carries no value.
public final class IndexedFunction implements Function {
    public IndexedFunction(int kind) {
    }

    @Override
    public Object apply(Object captureResults) {
        return null;
    }
}
