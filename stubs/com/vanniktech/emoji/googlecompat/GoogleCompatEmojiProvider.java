// Stand-in for Vanniktech's emoji-google-compat GoogleCompatEmojiProvider (com.vanniktech:emoji-google-compat,
// not served for the emoji 0.8.0 the app uses): an EmojiProvider over the system's EmojiCompat. Emoji in text
// are left to the system font (what EmojiCompat draws): it replaces nothing with images. Its picker offers one
// page with one emoji (EmojiManager takes no provider without one), drawn with the library's own icon.
package com.vanniktech.emoji.googlecompat;

import android.content.Context;
import android.text.Spannable;

import androidx.emoji2.text.EmojiCompat;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.EmojiReplacer;
import com.vanniktech.emoji.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class GoogleCompatEmojiProvider implements EmojiProvider, EmojiReplacer {
    private final EmojiCompat emojiCompat;

    public GoogleCompatEmojiProvider(EmojiCompat emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[] {new EmojiCategory() {
            @Override
            public Emoji[] getEmojis() {
                return new Emoji[] {new Emoji(0x1F600, new String[] {"grinning"}, R.drawable.emoji_recent, false)};
            }

            @Override
            public int getIcon() {
                return R.drawable.emoji_recent;
            }

            @Override
            public int getCategoryName() {
                return R.string.emoji_category_recent;
            }
        }};
    }

    @Override
    public void replaceWithImages(Context context, Spannable text, float emojiSize, EmojiReplacer fallback) {
    }
}
