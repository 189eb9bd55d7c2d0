/*
 * Builds random inventory demo data in memory: asset groups per asset type, sample assets spread
 * over those groups, component overview items with form pages under them, and single typed asset
 * records. Group and component lists sit behind lazy properties, so each is generated once on
 * first access and the same list is returned afterwards. Sample assets read groups through
 * getAssets and form pages read components through getComponentList, so building either forces the
 * other first. Typed records share one Ref holder, and each create function writes its type name
 * into it before the code, group and name helpers read it.
 */
package app.inventory

import android.util.Log
import app.maintenance.JsonHelper
import id.mit.ineom.m.android.model.CGISite
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Generates random dummy data for assets, asset groups and components.
 */
object DummyAssetGenerator {

    private val sites: List<CGISite> = listOf(
        CGISite().also {
            it.siteCode = "CGI-CODE"
            it.siteCGI = "CGI-Site"
            it.siteLatitude = 10.1
            it.siteLongitude = 20.1
            it.siteOperatorName = "CGI-Operator-Name"
        },
        CGISite().also {
            it.siteCode = "CGI-CODE-2"
            it.siteCGI = "CGI-Site-2"
            it.siteLatitude = 20.1
            it.siteLongitude = 30.1
            it.siteOperatorName = "CGI-Operator-Name-2"
        },
    )

    /**
     * A set keeps insertion order, so component ids stay fixed: Electrical is "1", Mechanical "2",
     * Transmission "3".
     */
    private val componentTypes = setOf("Electrical", "Mechanical", "Transmission")

    private val componentList by lazy {
        buildComponentTypes()
    }

    private val componentItems by lazy {
        buildComponentItems()
    }

    private val brands = setOf("Hitachi", "Panasonic", "Apple", "MacDonals")
    private val assetPrefixes = setOf("MD", "UB", "TP", "JMP", "HI", "MONAS", "KFC", "GACO", "AW")
    private val assetTypes = setOf("Air Conditioner", "Computer", "Genset", "Tower", "Fuel Tank")
    private val locations = listOf("Indoor", "Outdoor", "Combatant")

    /**
     * Keys are raw field names, the form DummyDataUtil.describeFields uses to look up a guide;
     * values carry HTML bold tags.
     */
    private val guideMap = mapOf(
        "tselBarcode" to "ACTL barcode adalah barcode asset yang terdapat <b>logo Acmetel</b>, berbentuk <b>QR Code</b>, dan diawali huruf " +
                "<b>CME</b>, <b>RAN</b>, <b>TRN</b>, atau <b>GPN</b>",
        "serialNumber" to "Masukkan Serial Number yang ada pada perangkat, generator SN <b>hanya digunakan</b>" +
                " jika SN tidak terdeteksi",
    )

    private val assets by lazy {
        buildAccessories()
    }
    private val nullAsset = AssetData("<null>", "<null>", "<null>", "<null>",
        "<null>", "<null>", "<null>", "<null>")

    private val sampleAssets by lazy {
        buildSampleAssets()
    }


    private fun buildComponentTypes(): List<OverviewItemData> {
        return componentTypes.mapIndexed { index, type ->
            OverviewItemData("${index + 1}", type, "Anything about ${type.lowercase()} components")
        }
    }

    /**
     * Each group gets 1 to 4 brand passes, because the inclusive range ends at a random index
     * 0..3, and each pass adds 1 to 9 assets. Example: group type "Genset", brand "Apple", content
     * "KFC" and number 1500 give the name "Genset App-KFC-1500" and the value "KFC-1500". Ids come
     * from one pre-incremented counter, so they run "1", "2", ... across all groups.
     */
    private fun buildSampleAssets(): List<AssetData> {
        val acc = mutableListOf<AssetData>()
        var index = 0
        getAssets().forEach { accessory ->
            // a random number of brands, each with a random number of prefixes
            val brandList = brands.toList()
            for (b in 0..brandList.indices.random()) {
                val brand = JsonHelper.randomItem(brandList)
                val prefixList = assetPrefixes.toList()
                for (i in 0..prefixList.indices.random()) {
                    // The first three letters of the brand, "Hit" for "Hitachi"; the random asset
                    // prefix becomes content instead.
                    val prefix = brand.take(3)
                    val content = JsonHelper.randomItem(prefixList)
                    val number = Random.nextInt(1001, 3007)
                    acc.add(AssetData(
                        "${++index}",
                        accessory.id,
                        "${accessory.type} $prefix-$content-$number",
                        brand,
                        "$content-$number",
                        DummyDataUtil.randomAlphanumeric(),
                        makePrefixedId("CME"),
                        "ACMETEL"
                    ))
                }
            }
        }
        Log.d("DUMMY", "all assets = \n ${acc.joinToString("\n")}")
        return acc
    }

    /**
     * Each asset type gets 1 to 3 groups, since the loop runs from 0 to a random index of the
     * three locations. Each group's location comes from JsonHelper.randomItem, so nothing here
     * stops two groups of one type from sharing a name such as "Genset Outdoor".
     */
    private fun buildAccessories(): List<AssetGroupData> {
        val acc = mutableListOf<AssetGroupData>()
        var index = 0
        assetTypes.forEach { type ->
            val locationList = locations.toList()
            for (i in 0..locationList.indices.random())
                acc.add(AssetGroupData("${++index}", "$type ${JsonHelper.randomItem(locationList)}", type))
        }
        return acc
    }

    /**
     * Writes "AC" into the shared holder first because the helpers read it at call time. With
     * index 42 and content "Indoor MD1500" this gives code "AC42", group "AC-Group-42" and name
     * "AC Indoor MD1500". The last value is 0 to 199.
     */
    private fun createAc(type: Ref.ObjectRef<String>, brand: String, tselBarcode: String, serialNumber: String, installLevel: String,
                         index: Int, content: String): AcData {
        type.element = "AC"
        return AcData(
            code = codeWithNumber(type, index),
            groupWithNumber(type, index),
            prefixedName(type, content),
            brand,
            makePrefixedId("ACTL"),
            makePrefixedId("CME"),
            tselBarcode,
            serialNumber,
            installLevel,
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.UPPER_ALPHANUMERIC),
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.NUMERIC),
            Random.nextInt(200)
        )
    }

    private fun createGenset(type: Ref.ObjectRef<String>, brand: String, tselBarcode: String, serialNumber: String, installLevel: String,
                             index: Int, content: String): GensetData {
        type.element = "Genset"
        val fuelTankTypes = listOf("Injection", "Convention", "Round")
        // Each double is a fraction in [0,1) times a random whole number, so the first stays below
        // 999 and the second below 9999, and either is 0 when that whole number is 0.
        return GensetData(
            code = codeWithNumber(type, index),
            groupWithNumber(type, index),
            prefixedName(type, content),
            brand,
            makePrefixedId("ACTL"),
            makePrefixedId("CME"),
            tselBarcode,
            serialNumber,
            installLevel,
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.UPPER_ALPHANUMERIC),
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.NUMERIC),
            Random.nextDouble() * Random.nextInt(1000),
            fuelTankType = fuelTankTypes.random(),
            Random.nextDouble() * Random.nextInt(10000),
        )
    }

    private fun createPrinter(type: Ref.ObjectRef<String>, brand: String, tselBarcode: String, serialNumber: String, installLevel: String,
                              index: Int, content: String): PrinterData {
        // Same order as createAc: "Printer" goes into the holder before any helper reads it; the
        // last value is 0 to 999999.
        type.element = "Printer"
        val tonerTypes = listOf("Injection", "Catridge", "Removable")
        return PrinterData(
            code = codeWithNumber(type, index),
            groupWithNumber(type, index),
            prefixedName(type, content),
            brand,
            makePrefixedId("ACTL"),
            makePrefixedId("CME"),
            tselBarcode,
            serialNumber,
            installLevel,
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.UPPER_ALPHANUMERIC),
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.NUMERIC),
            tonerType = tonerTypes.random(),
            Random.nextInt(0, 1000000),
        )
    }

    private fun createTower(type: Ref.ObjectRef<String>, brand: String, tselBarcode: String, serialNumber: String, installLevel: String,
                            index: Int, content: String): TowerData {
        type.element = "Tower"
        // The three unnamed doubles each scale a full-range random Int, so they can be negative
        // and reach about two billion in size; legPosition is one letter A to Z.
        return TowerData(
            code = codeWithNumber(type, index),
            groupWithNumber(type, index),
            prefixedName(type, content),
            brand,
            makePrefixedId("ACTL"),
            makePrefixedId("CME"),
            tselBarcode,
            serialNumber,
            installLevel,
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.UPPER_ALPHANUMERIC),
            JsonHelper.FormatterRegistry.randomString(charSet = JsonHelper.FormatterRegistry.CharacterSet.NUMERIC),
            Random.nextDouble() * Random.nextInt(),
            azimuth = Random.nextInt() * Random.nextDouble(),
            Random.nextInt() * Random.nextDouble(),
            legPosition = "${('A'..'Z').random()}",
        )
    }

    /**
     * Picks one of four builders with equal chance, runs only that one and returns its record.
     * status, quality and pos fill the tselBarcode, serialNumber and installLevel parameters by
     * position. The default number is any Int, so a negative one gives codes like "AC-5" and
     * groups like "AC-Group--5".
     */
    fun createRandomAssetData2(number: Int = Random.nextInt()): IdToken? {
        val statuses = listOf("OK", "Not OK", "Worn")
        val goodness = listOf("Bad", "Good", "Excellent")
        val position = listOf("Installed", "Removed")
        val status = statuses.random()
        val quality = goodness.random()
        val pos = position.random()
        val prefix = assetPrefixes.random()
        // n is 1000..2999, so content looks like "Outdoor TP1234".
        val n = Random.nextInt(1000, 3000)
        val newbrand = brands.random()
        val content = "${locations.random()} $prefix$n"
        val group = Ref.ObjectRef<String>().also { it.element = "" }
        return listOf(
            { createAc(group, newbrand, status, quality, pos, number, content) },
            { createGenset(group, newbrand, status, quality, pos, number, content) },
            { createPrinter(group, newbrand, status, quality, pos, number, content) },
            { createTower(group, newbrand, status, quality, pos, number, content) },
        ).random().invoke()
    }

    /**
     * These read the holder's current value, so the calling create function must set it first.
     */
    private fun groupWithNumber(type: Ref.ObjectRef<String>, number: Int) = "${type.element}-Group-$number"
    private fun codeWithNumber(type: Ref.ObjectRef<String>, number: Int) = "${type.element}$number"
    private fun prefixedName(type: Ref.ObjectRef<String>, content: String) = "${type.element} $content"

    /**
     * The first call runs buildAccessories; later calls return that same random list.
     */
    fun getAssets(): List<AssetGroupData> = assets

    fun getComponentList(): List<OverviewItemData> = componentList

    /**
     * Make an id with prefix with length of [numberLen] (default 10)
     * The amount of zero padding before ID number will be:
     * ([numberLen] - length-of-number)
     */
    fun makePrefixedId(prefix: String, numberLen: Int = 10): String {
        // The draw is 123..2147483646, at most 10 digits, so with the default length the
        // truncation never applies; a shorter numberLen keeps the leading digits.
        var cme = Random.nextInt(123, Int.MAX_VALUE).toString()
        if (cme.length > numberLen)
            cme = cme.take(numberLen)
        val content = cme
        // Example: a draw of 4567 with prefix "CME" gets six leading zeros, giving
        // "CME0000004567".
        val toAdd = numberLen - content.length
        val sb = StringBuilder(content)
        repeat(toAdd) {
            sb.insert(0, "0")
        }
        sb.insert(0, prefix)
        return sb.toString()
    }

    /**
     * Make a unique id with given [existingIds].
     * Will try [limitItr] times to generate random IDs from [randomRange].
     * If [limitItr] reached, then return null.
     */
    fun makeUniqueId(prefix: String = "", existingIds: Collection<String> = emptyList(), randomRange: IntRange = IntRange(100, 1_000_000),
                     limitItr: Int = 100): String? {
        var counter = 0
        var newId: String? = null
        // Runs at most limitItr times and stops at the first candidate not in existingIds.
        while (counter++ < limitItr) {
            newId = "$prefix${randomRange.random()}"
            if (newId in existingIds)
                continue
            break
        }
        // The second check turns an id still taken after the last try into null; with limitItr 0
        // the loop never runs and newId stays null. Example: prefix "A" with existing ["A500"]
        // drawing "A500" then "A731" returns "A731".
        return if (newId in existingIds) null else newId
    }

    /**
     * Each component gets 1 to 10 pages, titled like "Electrical-1" and linked by the component
     * id; page ids come from one counter shared by all components.
     */
    private fun buildComponentItems(): List<FormPageData> {
        val itemList = mutableListOf<FormPageData>()
        var index = 0
        getComponentList().forEach { component ->
            val numItems = IntRange(1, 10).random()
            repeat(numItems) {
                itemList.add(FormPageData("${++index}", component.id, "${component.title}-${it + 1}"))
            }
        }
        return itemList
    }
}
