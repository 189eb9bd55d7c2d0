/*
 * Reads and writes MenuItem as a JSON object keyed by the names in options, and skips unknown
 * keys. fromJson stores each value in a local and clears one bit of mask0 for each optional key it
 * sees. If every optional key was seen, the object is built with the plain constructor. Any other
 * mask uses the Kotlin defaults constructor instead, which is looked up by reflection and cached
 * in constructorRef. toJson writes all nine keys in a fixed order.
 */
package id.mit.cts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<MenuItem>() {
  /**
   * selectName returns a key's index in this list, from 0 for menu_title to 8 for sub_menus, so
   * reordering keys means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menu_title", "menu_key",
      "menu_isexpand", "menu_icon", "menu_color", "menu_ext_label", "icon", "iconColor",
      "sub_menus")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val isExpandAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isExpand")

  private val iconThemeAdapter: JsonAdapter<IconUrl> = moshi.adapter(IconUrl::class.java, emptySet(),
      "iconTheme")

  private val colorThemeAdapter: JsonAdapter<ColorTheme> = moshi.adapter(ColorTheme::class.java,
      emptySet(), "colorTheme")

  private val extLabelAdapter: JsonAdapter<MenuLabel> = moshi.adapter(MenuLabel::class.java,
      emptySet(), "extLabel")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "icon")

  private val subMenusAdapter: JsonAdapter<List<MenuItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
      "submenu")

  @Volatile
  private var constructorRef: Constructor<MenuItem>? = null

  override fun fromJson(reader: JsonReader): MenuItem {
    var title: String? = null
    var key: String? = null
    var isExpand: Boolean? = null
    var iconTheme: IconUrl? = null
    var colorTheme: ColorTheme? = null
    var extLabel: MenuLabel? = null
    var icon: Int? = null
    var iconColor: Int? = null
    var submenu: List<MenuItem>? = null
    // Bits 2 to 8 stand for isExpand through submenu. A bit is cleared when its key appears, even
    // if the value is null. A bit that is still set makes the defaults constructor use that
    // parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for title or key fails here with unexpectedNull, while a key that never
          // appears fails later with missingProperty.
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "menu_title", reader)
        }
        1 -> {
          key = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "menu_key", reader)
        }
        2 -> {
          isExpand = isExpandAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          iconTheme = iconThemeAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          colorTheme = colorThemeAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          extLabel = extLabelAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          icon = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          iconColor = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          submenu = subMenusAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe03 has exactly bits 2 to 8 cleared, so this branch runs only when all seven optional
    // keys appeared. For example, JSON with only menu_title, menu_key and icon leaves -1 and not
    // 64 = 0xffffffbf and takes the reflective path.
    if (mask0 == 0xfffffe03.toInt()) {
      return MenuItem(
          title = title ?: throw Util.missingProperty("title", "menu_title", reader),
          key = key ?: throw Util.missingProperty("key", "menu_key", reader),
          isExpand = isExpand,
          iconTheme = iconTheme,
          colorTheme = colorTheme,
          extLabel = extLabel,
          icon = icon,
          iconColor = iconColor,
          submenu = submenu
      )
    }
    // The nine property types come first, then the Int mask and the marker type of the defaults
    // constructor. They must match exactly, or getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor = constructorRef
        ?: MenuItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            IconUrl::class.java,
            ColorTheme::class.java,
            MenuLabel::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // The trailing null fills the marker parameter, and title and key are still checked for
    // absence before the call.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "menu_title", reader),
        key ?: throw Util.missingProperty("key", "menu_key", reader),
        isExpand,
        iconTheme,
        colorTheme,
        extLabel,
        icon,
        iconColor,
        submenu,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: MenuItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menu_title")
    titleAdapter.toJson(writer, value.title)
    writer.name("menu_key")
    titleAdapter.toJson(writer, value.key)
    writer.name("menu_isexpand")
    isExpandAdapter.toJson(writer, value.isExpand)
    writer.name("menu_icon")
    iconThemeAdapter.toJson(writer, value.iconTheme)
    writer.name("menu_color")
    colorThemeAdapter.toJson(writer, value.colorTheme)
    writer.name("menu_ext_label")
    extLabelAdapter.toJson(writer, value.extLabel)
    writer.name("icon")
    nullableIntAdapter.toJson(writer, value.icon)
    writer.name("iconColor")
    nullableIntAdapter.toJson(writer, value.iconColor)
    writer.name("sub_menus")
    subMenusAdapter.toJson(writer, value.submenu)
    writer.endObject()
  }

  /**
   * The capacity of 30 is the exact length of the result: 21 characters for the prefix, 8 for
   * MenuItem and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MenuItem").append(')')
  }
}
