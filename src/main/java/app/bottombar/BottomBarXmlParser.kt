/*
 * Reads bottom bar entries from an XML resource whose parser is opened at construction. readItems
 * walks every parser event to the end of the document and turns each start tag named item, at any
 * depth, into a BottomBarItem through parseItem. It closes the parser even when parsing throws, so
 * readItems can be called at most once per instance.
 */
package app.bottombar

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import androidx.annotation.XmlRes
import androidx.core.content.ContextCompat
import org.xmlpull.v1.XmlPullParser

class BottomBarXmlParser(
    private val context: Context,
    @XmlRes res: Int
) {

    private val parser: XmlResourceParser = context.resources.getXml(res)

    private fun parseItem(parser: XmlResourceParser): BottomBarItem {
        var title: String? = null
        var icon: Drawable? = null
        for (i in 0 until parser.attributeCount) {
            when (parser.getAttributeName(i)) {
                "title" -> title = try {
                    // A title is first read as a string resource. A literal such as title="Home"
                    // has resource value 0, so getString throws and the raw attribute text is used
                    // instead.
                    context.getString(parser.getAttributeResourceValue(i, 0))
                } catch (err: Resources.NotFoundException) {
                    parser.getAttributeValue(i)
                }
                "icon" -> {
                    val iconRes = parser.getAttributeResourceValue(i, 0)
                    icon = ContextCompat.getDrawable(context, iconRes)
                }
            }
        }
        // An item with no icon attribute leaves icon null and stops the whole read with this
        // throwable.
        if (icon == null) throw Throwable("Item icon can not be null!")
        // A missing title becomes an empty string. Alpha starts at 0, and rect starts as an empty
        // RectF.
        return BottomBarItem(title = title ?: "", icon = icon, alpha = 0)
    }

    fun readItems(): List<BottomBarItem> {
        val items = mutableListOf<BottomBarItem>()
        var eventType: Int
        try {
            do {
                eventType = parser.next()
                if (eventType == XmlPullParser.START_TAG && parser.name == "item")
                    items += parseItem(parser)
            } while (eventType != XmlPullParser.END_DOCUMENT)
        } finally {
            parser.close()
        }
        return items
    }

    companion object
}
