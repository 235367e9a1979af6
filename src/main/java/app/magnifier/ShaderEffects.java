package app.magnifier;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;

/**
 * RuntimeShader helpers (API 33+): the camera shader, its brightness and contrast uniforms, and its render
 * effect.
 */
public final class ShaderEffects {
    /** Runtime shaders need API 33. */
    public static void checkSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) throw new UnsupportedOperationException("RuntimeShader needs API 33");
    }

    public static RuntimeShader createShader(String source) {
        return new RuntimeShader(source);
    }

    public static void setBrightness(RuntimeShader shader, Float brightness) {
        shader.setFloatUniform("brightness", brightness);
    }

    public static void setContrast(RuntimeShader shader, Float contrast) {
        shader.setFloatUniform("contrast", contrast);
    }

    /** The view's own image goes to the shader as "image". */
    public static RenderEffect createRenderEffect(RuntimeShader shader) {
        return RenderEffect.createRuntimeShaderEffect(shader, "image");
    }
}
