// Stand-in for Vanniktech's emoji-google-compat GoogleCompatEmojiProvider (com.vanniktech:emoji-google-compat,
// not served for the emoji 0.8.0 the app uses): an EmojiProvider over the system's EmojiCompat. It offers no
// emoji categories of its own, so EmojiManager counts as installed and emoji in text stay the system font's
// characters (what EmojiCompat draws); the emoji picker shows no pages.
package com.vanniktech.emoji.googlecompat;

import androidx.emoji2.text.EmojiCompat;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class GoogleCompatEmojiProvider implements EmojiProvider {
    private final EmojiCompat emojiCompat;

    public GoogleCompatEmojiProvider(EmojiCompat emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[0];
    }
}
