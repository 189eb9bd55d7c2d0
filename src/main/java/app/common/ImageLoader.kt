package app.common

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import a6.i_2
import app.res2.DrawableIds
import com.bumptech.glide.Glide
import d6.d_2
import l5.j_2

fun ImageView.loadImage(context: Context, imageUrl: String) {
    val options = i_2()
        .x0(false)
        .j(j_2.e) as i_2

    val signature = d_2(imageUrl)
    val unit = options.v0(signature) as i_2

    // Casting to Activity throws ClassCastException for an application or service Context.
    Glide.with(context as Activity)
        .a(unit)
        .load(imageUrl)
        .b(i_2().m0(DrawableIds.ic_app_placeholder))
        .into(this)
}
