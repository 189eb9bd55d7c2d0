package app.intro;

import android.content.Context;
import android.content.SharedPreferences;

// File ini bertanggung jawab untuk menyimpan dan membaca status apakah intro sudah pernah tampil.
public class IntroPrefs {

    // Menyimpan referensi `SharedPreferences` sebagai tempat penyimpanan key-value aplikasi.
    private SharedPreferences prefs;

    // Constructor menerima `Context` untuk membuka preferences "material_intro_preferences".
    public IntroPrefs(Context context) {
        // MODE_PRIVATE keeps this preferences file readable and writable by this app only.
        prefs = context.getSharedPreferences(
                "material_intro_preferences",
                Context.MODE_PRIVATE);
    }

    // Method ini mengecek apakah sebuah key tertentu sudah tercatat sebagai `true`.
    public boolean isShown(String key) {
        // A key that was never set reads as false, so every key starts out as not shown.
        return prefs.getBoolean(key, false);
    }

    // Method ini menandai key tertentu sebagai `true`.
    // Nilai disimpan secara asinkron lewat `apply()`.
    public void setShown(String key) {
        // Only ever writes true. Nothing in this class resets a key to false.
        prefs.edit().putBoolean(key, true).apply();
    }
}
