package id.mit.ineom.mobile.android.util

import android.content.Context
import android.net.Uri
import java.io.File

/** A content Uri of the app's FileProvider for the file. */
fun Context.getUriForFile(file: File): Uri = DeviceUtils.getUriForFile(this, file)
