// Stand-in for emoji2 EmojiCompat.Config (obfuscated f_2): a = its metadata loader.
package androidx.emoji2.text;

public class f_2 {
    public q_2 a;
}
