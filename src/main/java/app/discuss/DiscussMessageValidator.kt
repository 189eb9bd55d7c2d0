/*
 * Turns what the user composes in a discussion into outgoing records and into ciphertexts for each
 * recipient. validateMessage builds a base DiscussData from the logged-in user and looks up the
 * MeasureRecord configured for the message type. For attachments it runs validateAttachment, which
 * checks the file extension against the config options and gets a file name plus Base64 content
 * from prepareImage, copyFileToDocuments or resolveFilePath. buildOutgoingMessages separately
 * encrypts a text for every saved device key of each recipient, using the same per-type config to
 * choose DH-AES or Base64. copyFileToDocuments records the copied path in filePath, which the FILE
 * branch of validateMessage reads right after validation, so that order of calls matters.
 */
package app.discuss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import app.crypto.CipherUtils
import app.crypto.EncryptionParams
import app.model4.DiscussData
import app.model4.MeasureRecord
import app.ticket.buildFileInfo
import api.json.PrefsHelper
import api.json.SessionHolder
import id.zelory.compressor.Compressor
import crypto.Md5Hasher
import id.mit.ineom.discuss.android.nice.DiscussFragment
import id.mit.ineom.m.android.db.RealmString
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.SecurityKey
import id.mit.ineom.m.android.model.User
import id.mit.ineom.android.obj.Triple
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import io.realm.RealmList
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

/**
 * Holds the context used for storage, preferences and FileProvider, and the discussion id that
 * buildMessage writes into every record. One instance keeps the filePath state between a FILE
 * validation and the payload built from it.
 */
class DiscussMessageValidator(
    private val context: Context,
    private val discussId: Int
) {
    /**
     * Wrapper data class untuk menyimpan hasil parsing pesan.
     */

    data class MessageObject(
        var parseResult: Boolean,
        var messageObject: DiscussData?,
        var parseMessage: String
    )

    /** File Variable to store path file **/
    private var filePath: String? = null
    /**
     * The RealmHelper is created only on first database access, so constructing the validator does
     * no Realm work; each later lookup reads through realmHelper.realm.
     */
    private val realmHelperLazy = lazy { RealmHelper(context) }
    private val realmHelper: RealmHelper get() = realmHelperLazy.value

    /**
     * Membangun daftar pesan terenkripsi (CipherBlock) untuk setiap penerima.
     *
     * Fungsi ini melakukan beberapa langkah:
     * 1. Cari konfigurasi enkripsi berdasarkan [type] pesan ("TEXT", "IMAGE", dsb)
     * 2. Loop setiap user di [messageDestination]
     * 3. Untuk setiap user, cek apakah mereka punya security key
     * 4. Loop setiap key:
     *    - Buat CipherBlock dengan data dasar (userId, deviceId, publicKey, fcmKey, encrypted=true)
     *    - Jika pesan panjang (> 750 karakter), buat short cipher version (potong 750 karakter pertama, lalu enkripsi)
     *    - Enkripsi pesan lengkap menggunakan key yang bersangkutan
     * 5. Kembalikan ArrayList berisi semua CipherBlock (satu per device/user)
     */
    fun buildOutgoingMessages(
        message: String,
        type: String,
        messageDestination: List<User>
    ): ArrayList<DiscussFragment.CipherBlock> {

        // One block is added per usable device key. A recipient with three keys that have public
        // keys yields three blocks, and a recipient with no saved keys yields none.
        val result = arrayListOf<DiscussFragment.CipherBlock>()
        // Looked up once for all recipients. When no MeasureRecord exists for the type, the
        // encrypt calls below are skipped and every block gets a null cipher.
        val config: MeasureRecord? = findConfigByType(type)

        messageDestination.forEach { user ->
            user.savedSecurityKey?.forEach { key ->

                // Buat block data
                val block = DiscussFragment.CipherBlock().apply {
                    // This return exits only the current key's forEach lambda, so a key with a
                    // null or empty public key is skipped and no block is added for it.
                    if (key.publicKey == null || key.publicKey?.isEmpty()!!) return@forEach
                    setUserId(user.id)
                    setDeviceId(key.deviceId)
                    setPublicKey(key.publicKey)
                    setFcmKey(key.fcmKeys)
                    setEncrypted(true)
                }

                // === Pesan panjang digunakan untuk short message ===
                if (message.length > 750) {
                    Log.d("CROP", "Hello this is short cipher")
                    val shortCipher = config?.let {
                        val shortCipherMessage = message.substring(0, 750)
                        encryptForKey(shortCipherMessage, key, it)
                    }
                    block.setShortCipherMessage(shortCipher)
                }
                // === Enkripsi pesan utama ===
                val cipher = config?.let { encryptForKey(message, key, it) }
                block.setCipherMessage(cipher)

                result.add(block)
            }
        }
        return result
    }

    /**
     * Enkripsi pesan sesuai konfigurasi untuk key tertentu.
     */
    private fun encryptForKey(
        message: String,
        key: SecurityKey,
        config: MeasureRecord
    ): String {

        // The config label picks the scheme. "DH-AES" uses the record's maxLength as the prime and
        // minLength as the generator, so either being null throws. "BASE64" only passes the text
        // through stringToBase64, and any other label yields an empty string.
        return when (config.label) {
            "DH-AES" -> {
                // The local seed comes from shared preferences and is 0 when it was never stored.
                val selfSeed = PrefsHelper.getInt(context, "SECRET_NUMBER", 0)
                val targetKey = key.parseSecretNumber()
                // A key whose public key cannot be parsed gives 0, and this recipient then gets an
                // empty cipher instead of an exception.
                if (targetKey == 0) return ""
                encryptMessage(
                    EncryptionParams(
                        primeNumber = config.maxLength!!,
                        generatorNumber = config.minLength!!,
                        selfSeedNumber = selfSeed,
                        targetKey = targetKey
                    ),
                    message
                )
            }

            "BASE64" -> {
                message.stringToBase64()
            }

            else -> ""
        }
    }

    /**
     * Enkripsi pesan menggunakan DH-AES.
     */
    private fun encryptMessage(
        props: EncryptionParams,
        message: String
    ): String {
        // Derives a shared value from the recipient's number, the local seed and the prime, then
        // turns the prime, the generator and that value into the AES key. Both steps run outside
        // the try, so their exceptions reach the caller.
        val sharedKey = CipherUtils.modPowBig(
            targetKey = props.targetKey,
            selfSeedNumber = props.selfSeedNumber,
            primeNumber = props.primeNumber
        )
        val aesKey = CipherUtils.deriveSecretKey(props.primeNumber, props.generatorNumber, sharedKey)

        // Only failures of the AES encryption itself are caught, and they produce an empty string
        // rather than a partial result.
        return try {
            CipherUtils.encrypt(message, aesKey).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Ambil angka dari public key (Base64 berisi teks dipisah "-", bagian terakhir).
     * Mengembalikan 0 bila key tidak bisa dibaca.
     */
    private fun SecurityKey.parseSecretNumber(): Int {
        // Stays 0 when the public key is null or empty, is not valid Base64, or when its last
        // dash-separated part is not an integer.
        var secretNumber = 0
        if (publicKey != null && publicKey != "") {
            try {
                val decoded = Base64.decode(publicKey, Base64.DEFAULT)
                // For example, if the decoded text were "abc-12345", split gives ["abc", "12345"]
                // and the last part parses to 12345. Text without any dash is parsed whole.
                secretNumber = String(decoded, Charset.forName("UTF-8")).split("-").last().toInt()
            } catch (e: Exception) {
            }
        }
        return secretNumber
    }

    /**
     * Validasi dan bangun DiscussData.
     */
    fun validateMessage(
        type: String,
        messageContent: Any
    ): MessageObject {
        // Setup base payload
        val result = MessageObject(parseResult = false, messageObject = DiscussData(), parseMessage = "Data not parsed yet")

        // The config lookup and the base payload are shared by every branch. Each call gets a
        // fresh random UUID and timestamp, so two validations of the same content produce separate
        // records.
        val config = findConfigByType(type)
        val payload = buildMessage().apply {
            setDataTypeCode(type)
        }

        // A type without a branch here leaves the initial result untouched: parseResult is false,
        // messageObject is an empty DiscussData and the message is "Data not parsed yet".
        when (type) {
            "TEXT" -> {
                // TEXT expects a String. Any other content type throws ClassCastException here
                // instead of returning a failed result.
                val text = messageContent as String
                payload.apply {
                    setEventTypeCode(resolveMessageType(text, type))
                    // Only the BASE64 label changes the stored text here. For DH-AES the plain
                    // text stays in the payload, and encryption happens per recipient in
                    // buildOutgoingMessages.
                    setDataValue(if (config?.label == "BASE64") text.stringToBase64() else text)
                    setEncryptionType(config?.label)
                    // The record's required field decides the flag, and a missing config leaves
                    // the message unflagged.
                    setFlagged(config?.required == true)
                }
                result.apply {
                    parseResult = true
                    messageObject = payload
                    parseMessage = "Message valid"
                }
            }

            "IMAGE" -> {
                Log.d("VALIDATE_CHAT", "Welcome to Image validation")
                // Attachment types expect a kotlin.Triple of the Uri, the caption text and, for
                // IMAGE and VN, an optional local path. FILE, AUDIO and VIDEO ignore the third
                // element.
                val msg = messageContent as kotlin.Triple<*, *, *>
                val uri = msg.first as Uri
                val text = msg.second as String

                // validation.second is the file name and validation.third is the Base64 content.
                // The Base64 is stored as the thumbnail, and the name is stored as both file name
                // and attachment name.
                val validation = validateAttachment(type, uri, config, msg.third as String?)
                if (validation.first == true) {
                    result.parseResult = true
                    result.messageObject = payload
                    result.parseMessage = "Message valid"
                    val encType = config?.label
                    payload.apply {
                        setEventTypeCode(resolveMessageType(text, type))
                        setDataValue(if (encType == "BASE64") text.stringToBase64() else text)
                        setContent(uri.toString())
                        setEncryptionType(encType)
                        setFlagged(config?.required == true)
                        setFileName(validation.second)
                        setThumbnail(validation.third)
                        setAttachmentName(validation.second)
                    }
                    Log.d("FILE_ATTACHMENT", validation.third)
                } else {
                    result.parseResult = false
                    result.messageObject = null
                    result.parseMessage = "The selected is not supported this time"
                }
            }

            "FILE" -> {
                Log.d("VALIDATE_CHAT", "Welcome to File validator")
                val msg = messageContent as kotlin.Triple<*, *, *>
                val uri = msg.first as Uri
                val text = msg.second as String
                // copyFileToDocuments runs inside this call and sets filePath, which is read just
                // below, so validation has to come first.
                val validation = validateAttachment(type, uri, config, null)
                if (validation.first == true) {
                    var uriFiles: String? = null
                    // The content becomes a FileProvider URI for the copied document under the
                    // "<package>.provider" authority, not the caller's original URI. If filePath
                    // is null, the content stays null.
                    uriFiles = filePath?.let {
                        val filesUri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            File(it)
                        )
                        filesUri.toString()
                    }
                    result.parseResult = true
                    result.messageObject = payload
                    result.parseMessage = "Message valid"
                    val encType = config?.label
                    payload.apply {
                        setEventTypeCode(resolveMessageType(text, type))
                        setDataValue(if (encType == "BASE64") text.stringToBase64() else text)
                        setContent(uriFiles)
                        setEncryptionType(encType)
                        setFlagged(config?.required == true)
                        setFileName(validation.second)
                        setThumbnail(validation.third)
                        // Only FILE payloads are marked as sent at validation time.
                        setSent(true)
                        setAttachmentName(validation.second)
                    }
                } else {
                    result.parseResult = false
                    result.messageObject = null
                    result.parseMessage = "The selected is not supported this time"
                }
            }

            "VN" -> {
                Log.d("VALIDATE_CHAT", "Welcome to Voice Note validator")
                val msg = messageContent as kotlin.Triple<*, *, *>
                val uri = msg.first as Uri
                val text = msg.second as String
                val validation = validateAttachment(type, uri, config, msg.third as String?)

                if (validation.first == true) {
                    result.parseResult = true
                    result.messageObject = payload
                    result.parseMessage = "Message valid"
                    val encType = config?.label
                    payload.apply {
                        setEventTypeCode(resolveMessageType(text, type))
                        // Voice notes drop the caption and always store an empty data value,
                        // whatever text was passed in.
                        setDataValue("")
                        setContent(uri.toString())
                        setEncryptionType(encType)
                        setFlagged(config?.required == true)
                        setFileName(validation.second)
                        setThumbnail(validation.third)
                        setAttachmentName(validation.second)
                    }
                } else {
                    result.parseResult = false
                    result.messageObject = null
                    result.parseMessage = "The selected is not supported this time"
                }
            }

            "AUDIO" -> {
                Log.d("VALIDATE_CHAT", "Welcome to Audio validator")
                val msg = messageContent as kotlin.Triple<*, *, *>
                val uri = msg.first as Uri
                val text = msg.second as String
                val validation = validateAttachment(type, uri, config, null)
                if (validation.first == true) {
                    result.parseResult = true
                    result.messageObject = payload
                    result.parseMessage = "Message valid"
                    val encType = config?.label
                    payload.apply {
                        setEventTypeCode(resolveMessageType(text, type))
                        setDataValue(if (encType == "BASE64") text.stringToBase64() else text)
                        setContent(uri.toString())
                        setEncryptionType(encType)
                        setFlagged(config?.required == true)
                        setFileName(validation.second)
                        setThumbnail(validation.third)
                        setAttachmentName(validation.second)
                    }
                } else {
                    result.parseResult = false
                    result.messageObject = null
                    result.parseMessage = "The selected is not supported this time"
                }
            }

            "VIDEO" -> {
                Log.d("VALIDATE_CHAT", "Welcome to Video validation")
                val msg = messageContent as kotlin.Triple<*, *, *>
                val uri = msg.first as Uri
                val text = msg.second as String
                // For VIDEO, validateAttachment checks only the extension and returns empty
                // strings. The payload therefore gets an empty file name and thumbnail, while the
                // content still points to the original URI.
                val validation = validateAttachment(type, uri, config, null)
                if (validation.first == true) {
                    result.parseResult = true
                    result.messageObject = payload
                    result.parseMessage = "Message valid"
                    val encType = config?.label
                    payload.apply {
                        setEventTypeCode(resolveMessageType(text, type))
                        setDataValue(if (encType == "BASE64") text.stringToBase64() else text)
                        setContent(uri.toString())
                        setEncryptionType(encType)
                        setFlagged(config?.required == true)
                        setFileName(validation.second)
                        setThumbnail(validation.third)
                        setAttachmentName(validation.second)
                    }
                } else {
                    result.parseResult = false
                    result.messageObject = null
                    result.parseMessage = "The selected is not supported this time"
                }
            }

        }
        return result
    }

    /**
     * Cari konfigurasi berdasarkan tipe.
     */
    private fun findConfigByType(type: String): MeasureRecord? {
        // Returns the first stored MeasureRecord whose type field equals the given type, or null
        // when none is stored.
        return realmHelper.realm.where(MeasureRecord::class.java).equalTo("type", type).findFirst()
    }

    /**
     * Bangun data dasar untuk DiscussData.
     */
    private fun buildMessage(): DiscussData {
        // The same UUID serves as data id, body and data key for the new record.
        val randId = UUID.randomUUID().toString()
        val currentUser = findCurrentUser()
        return DiscussData().apply {
            setDataId(randId)
            setBody(randId)
            setDataKey(randId)
            setDiscussId(this@DiscussMessageValidator.discussId)
            // The value from DeviceUtils.toEpochSeconds is scaled by 1000, so the stored time is
            // in milliseconds.
            setDataTime(DeviceUtils.toEpochSeconds(Calendar.getInstance().time) * 1000)
            setDataStatus("WAITING")
            // If no current user is found, Kotlin's null.toString() writes the id as the string
            // "null", and the name fields are set to null.
            setUserId(currentUser?.id.toString())
            setUserName(currentUser?.userName)
            setFullName(currentUser?.getFullName())
        }
    }

    /**
     * Scans every stored User and keeps the last one whose MD5-hashed id equals the session's
     * userIdMd5, so among duplicates the later entry wins. Returns null when nothing matches.
     */
    private fun findCurrentUser(): User? {
        val realm = realmHelper.realm
        val users = realm.where(User::class.java).findAll()
        return users.lastOrNull { user ->
            Md5Hasher.md5(user.id.toString()) == SessionHolder.getCurrentUser()?.userIdMd5
        }
    }

    /**
     * Konversi RealmList<RealmString> → List<String>.
     */
    private fun RealmList<RealmString>.toStringList(): List<String> {
        // Copies each RealmString value into a plain list, so the allowed-extension check works on
        // ordinary strings.
        val list = mutableListOf<String>()
        for (item in this) list.add(item.value)
        return list
    }

    /**
     * Validasi apakah file termasuk kategori yang diizinkan.
     */
    private fun isAllowedExtension(extension: String, allowedType: List<String>): Boolean {
        // An exact, case-sensitive membership test: "PNG" does not match an allowed "png".
        return extension in allowedType
    }

    /** Tentukan event type code */
    private fun resolveMessageType(message: String, type: String): String {
        // Every type defaults to DISCUSS_POST. Only TEXT longer than 750 characters becomes
        // DISCUSS_LONGPOST; the other type branches keep the default.
        var eventTypeCode = "DISCUSS_POST"
        if (type == "TEXT") {
            if (message.length > 750) eventTypeCode = "DISCUSS_LONGPOST"
        } else if (type == "VN") {

        } else if (type == "VIDEO") {

        } else if (type == "IMAGE") {

        } else if (type == "FILE") {

        }
        return eventTypeCode
    }


    /**
     * Validasi dan proses lampiran (attachment) berdasarkan jenis tipe.
     * Fungsi ini memeriksa apakah file memiliki ekstensi yang diizinkan, lalu
     * memprosesnya menjadi data yang sesuai (Base64, path file, atau informasi tambahan lainnya).
     *
     */
    private fun validateAttachment(
        type: String,
        uri: Uri?,
        config: MeasureRecord?,
        path: String?
    ): Triple<Boolean, String?, String?> {

        // Slot 0 holds the extension check combined with non-empty content, and slot 1 holds the
        // extension check alone. Success needs both, which means an allowed extension and content
        // that was encoded.
        val validationResult = arrayOf<Boolean?>(false, false)
        var encodedData: String? = null
        var originalFileName: String? = null

        // Bangun informasi file dari URI.
        val fileInfo = uri?.buildFileInfo(context)
        // Ambil daftar tipe/ekstensi file yang diizinkan dari konfigurasi.
        val allowedTypes = config?.options?.toStringList()
        // Periksa apakah file memiliki ekstensi yang cocok dengan daftar tipe yang diizinkan.
        val isValidType =
            fileInfo?.fileExtension?.let { extension ->
                allowedTypes?.let { allowed ->
                    isAllowedExtension(extension, allowed)
                }
            }

        // isValidType is null, and so counts as invalid, when the URI is null, when the file info
        // or its extension is missing, or when the config has no options.
        when (type) {
            "TEXT" -> {
            }

            "IMAGE" -> {
                // The check and the returned values come from separate prepareImage calls. Each
                // call produces its own timestamped name and its own encoding, and the returned
                // pair comes from the second call.
                validationResult[0] = (isValidType == true) &&
                        !prepareImage(uri, path).second.isNullOrEmpty()
                validationResult[1] = (isValidType == true)

                val success = validationResult.all { it == true }
                val preparedImage = prepareImage(uri, path)
                encodedData = preparedImage.second
                originalFileName = preparedImage.first

                return Triple(success, originalFileName, encodedData)
            }

            "VIDEO" -> {
                validationResult[0] = (isValidType == true)
                validationResult[1] = (isValidType == true)

                val success = validationResult.all { it == true }

                // Videos are accepted on extension alone, with no copy or encoding, so the name
                // and data are always empty strings.
                return Triple(success, "", "")
            }

            "FILE" -> {
                // Each copyFileToDocuments call copies the file again and overwrites filePath. The
                // name and data returned come from the second call below.
                validationResult[0] = (isValidType == true) &&
                        !copyFileToDocuments(uri).second.isNullOrEmpty()
                validationResult[1] = (isValidType == true)

                val success = validationResult.all { it == true }
                val copiedFile = copyFileToDocuments(uri)
                encodedData = copiedFile.second
                originalFileName = copiedFile.first

                return Triple(success, originalFileName, encodedData)
            }

            "VN", "AUDIO" -> {
                // VN and AUDIO encode the whole file from the URI. The path argument is used only
                // in a log line inside resolveFilePath.
                validationResult[0] = (isValidType == true) &&
                        !resolveFilePath(uri, path).second.isNullOrEmpty()
                validationResult[1] = (isValidType == true)

                val success = validationResult.all { it == true }
                val resolvedFile = resolveFilePath(uri, path)
                encodedData = resolvedFile.second
                originalFileName = resolvedFile.first

                return Triple(success, originalFileName, encodedData)


            }

        }
        // Reached for TEXT and for any unknown type, so neither ever counts as a valid attachment.
        return Triple(false, "", "")
    }

    private fun resolveFilePath(
        uri: Uri?,
        path: String?
    ): Pair<String?, String?> {
        // The name comes from FileUtils for the URI. A null URI gives null Base64 data, which
        // makes the attachment fail validation.
        val fileName = FileUtils.getFileName(context, uri)
        Log.d("FILE_ATTACHMENT", "file path: ${path ?: FileUtils.getPathFromUri(context, uri)}")
        val encodedData = uri?.let {
            it.uriToBase64(context)
        }
        return Pair(fileName, encodedData)
    }

    /**
     * Prepares and processes an image from a given URI and optional file path.
     *
     */

    private fun prepareImage(
        uri: Uri?,
        path: String?
    ): Pair<String?, String?> {
        var encodedData: String? = null
        val fileExt = uri?.let {
            it.getFileExtension(context)
        }
        // The name is built from the current time in milliseconds and the URI's extension, as in
        // "IMG_<millis>.jpg". A null extension puts ".null" in the name.
        val fileName = "IMG_${System.currentTimeMillis()}.${fileExt}"

        // A path given by the caller takes precedence over one resolved from the URI.
        val filePath = path ?: FileUtils.getPathFromUri(context, uri)
        val originalImage = filePath?.let { File(it) }

        // Compression runs only when a local path exists and FileUtils.getSize reports more than 2
        // * 1000, that is 2000. Otherwise the bitmap is decoded straight from the URI.
        if (originalImage != null && FileUtils.getSize(originalImage) > 2 * 1000) {
            Log.d("FILE_ATTACHMENT", "Send attachment image with compress")
            // Compressor writes a copy at quality 80, and the Base64 is taken from that copy
            // instead of the original file.
            val compressedFile = Compressor(context)
                .setQuality(80)
                .compressToFile(originalImage)
            Log.d("FILE_ATTACHMENT", "File size: ${FileUtils.getSize(compressedFile) / 1024}")
            Log.d(
                "FILE_ATTACHMENT",
                "File absolute path" + compressedFile.absoluteFile.absolutePath
            )
            // Any decoding or encoding failure is caught and leaves encodedData null, which makes
            // the IMAGE validation fail.
            try {
                val bitmap: Bitmap = BitmapFactory.decodeFile(
                    compressedFile.absolutePath,
                    BitmapFactory.Options()
                )
                encodedData = bitmap.encodeBitmapToBase64()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val bitmap = uri?.let {
                it.getBitmapFromUri(context)
            }
            val base64 = bitmap?.encodeBitmapToBase64()
            // Without a decodable bitmap, encodedData stays null and validation fails the same
            // way.
            if (base64 != null) {
                encodedData = base64
            }
            Log.d("FILE_ATTACHMENT", "Send attachment image without compress")
        }
        Log.d("FILE_ATTACHMENT", "return image file")

        return Pair(fileName, encodedData)
    }

    private fun copyFileToDocuments(uri: Uri?): Pair<String?, String?> {
        var encodedData: String? = null
        var fileName: String? = null
        var tempFile: File? = null

        try {
            // A file taken directly from the URI is used when available. Otherwise the content is
            // copied to a temporary file, which has to be removed afterwards.
            var file = FileUtils.getFileFromUri(context, uri)
            var deleteNeed = false
            if (file == null) {
                // With a null URI this throws NullPointerException, which is caught below, and the
                // method returns a null name and null data.
                file = uri!!.copyUriToTempFile(context)
                tempFile = file
                Log.d("FILE_VALIDATOR", "method file utils.From called")
                deleteNeed = true
            }

            // Wrapping the name in File and taking .name keeps only its last path segment, so
            // "a/b.pdf" becomes "b.pdf". Empty names, "." and ".." are rejected.
            val documentName = File(
                FileUtils.getFileName(
                    context,
                    uri
                ).toString()
            ).name
            if (documentName.isEmpty() || documentName == "." || documentName == "..") {
                throw IOException("Invalid file name")
            }

            val documentPath: String =
                StorageDirs.getDiscussDir(context, "/Documents") + "/" + documentName

            // Stored in the field so that the FILE branch of validateMessage can build a
            // FileProvider URI for the copy after validation returns.
            filePath = documentPath

            // Copy the file to the documents directory
            FileUtils.copyFile(file, File(documentPath))

            WatermarkUtils2.fileToBase64Stream(documentPath)
            fileName = FileUtils.getFileName(context, uri)
            // The Base64 is read from the copy in the Documents directory, not from the source.
            encodedData = documentPath.encodeFileToBase64()

            // Delete temporary file if used
            if (deleteNeed) {
                file.delete()
                Log.d("FILE_VALIDATOR", "File temp deleted")
            }

        } catch (e: NullPointerException) {
            // Only NullPointerException and IOException are caught, and both leave the data null
            // so validation fails. Any other exception reaches the caller.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The finally block removes the temporary copy on both success and failure; on success
            // it was already deleted above.
            tempFile?.delete()
        }

        // A null second element means the copy or encoding failed, which validateAttachment treats
        // as an invalid attachment.
        return Pair(fileName, encodedData)
    }

}
