package app.discuss

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.model4.ColorTheme

/** Colours [view]'s text with [color]'s dark or light value for the context's theme; no value leaves it as it is. */
fun applyTextColor(view: TextView, context: Context, color: ColorTheme?) {
    val value = if (context.isDarkMode()) color?.darkColor else color?.lightColor
    if (!value.isNullOrEmpty()) view.setTextColor(Color.parseColor(value))
}

/** This theme colour's dark or light value for the context's theme (null when it has none). */
fun ColorTheme.pickColorForTheme(context: Context): String? = if (context.isDarkMode()) darkColor else lightColor
