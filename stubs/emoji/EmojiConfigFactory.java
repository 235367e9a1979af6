// Stand-in for emoji2 DefaultEmojiCompatConfig.create: it looks for no font provider and always gives no config.
package emoji;

import android.content.Context;

public final class EmojiConfigFactory {
    public static androidx.emoji2.text.f_2 create(Context context) {
        return null;
    }
}
