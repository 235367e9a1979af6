// Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback under an obfuscated name (d = onFailed).
package androidx.camera.extensions.internal.sessionprocessor;

public interface c_2 {
    void d(Throwable error);
}
