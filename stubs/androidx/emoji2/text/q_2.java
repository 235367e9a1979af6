// Stand-in for emoji2 FontRequestMetadataLoader (obfuscated q_2): M = lock, O = loading executor, a = load.
package androidx.emoji2.text;

import androidx.camera.extensions.internal.sessionprocessor.c_2;

import java.util.concurrent.Executor;

public abstract class q_2 {
    public final Object M = new Object();
    public Executor O;

    public abstract void a(c_2 callback);
}
