// Stand-in for Guava/CameraX AsyncFunction: maps a value to a future.
package futures;

import async.ListenableResult;

public interface AsyncFunction {
    ListenableResult apply(Object input) throws Exception;
}
