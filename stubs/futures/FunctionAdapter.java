// Stand-in for CameraX Futures' Function-to-AsyncFunction adapter (same as FunctionWrapper).
package futures;

public class FunctionAdapter extends FunctionWrapper {
    public FunctionAdapter(Function function) {
        super(function);
    }
}
