package app.screen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks a page as it moves off to the right, while a page to the left of centre stays
 * fully shown, giving a stacked depth effect.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float pos) {
        final float width = page.getWidth();
        if (pos < -1f) {                    // solun çok uzağı
            page.setAlpha(0f);
        } else if (pos <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (pos <= 1f) {
            page.setAlpha(1f - pos);        // yavaşça soluklaş
            // Cancels the pager's own horizontal offset so the page stays underneath the current
            // one; at pos 0.5 it sits in place at alpha 0.5 and scale 0.875.
            page.setTranslationX(-pos * width);
            float scale = 0.75f + (1f - Math.abs(pos)) * 0.25f; // 0.75 → 1.0
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {                            // sağın çok uzağı
            page.setAlpha(0f);
        }
    }
}
