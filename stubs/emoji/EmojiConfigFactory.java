// Stand-in for emoji2 DefaultEmojiCompatConfig.create: null when no emoji font provider is installed, as on this host.
package emoji;

import android.content.Context;

public final class EmojiConfigFactory {
    public static androidx.emoji2.text.f_2 create(Context context) {
        return null;
    }
}
