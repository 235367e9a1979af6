package androidx.activity;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;

/**
 * RuntimeShader helpers (API 33+): the camera shader, its brightness and contrast uniforms, and its render
 * effect.
 */
public final class o_2 {
    /** Runtime shaders need API 33. */
    public static void l() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) throw new UnsupportedOperationException("RuntimeShader needs API 33");
    }

    public static RuntimeShader b(String source) {
        return new RuntimeShader(source);
    }

    public static void q(RuntimeShader shader, Float brightness) {
        shader.setFloatUniform("brightness", brightness);
    }

    public static void m(RuntimeShader shader, Float contrast) {
        shader.setFloatUniform("contrast", contrast);
    }

    /** The view's own image goes to the shader as "image". */
    public static RenderEffect a(RuntimeShader shader) {
        return RenderEffect.createRuntimeShaderEffect(shader, "image");
    }
}
