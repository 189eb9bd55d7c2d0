/*
 * Copies RequestParams' name-value pairs into a Bundle, a Map or a JSONObject; in each, a repeated
 * name keeps only its last value.
 */
package com.loopj.android.http

import android.os.Bundle
import org.json.JSONObject

fun RequestParams.toBundle(): Bundle {
    return Bundle().apply {
        paramsList.forEach { putString(it.name, it.value) }
    }
}

fun RequestParams.toMap() = paramsList.associateBy({ it.name }, { it.value })

fun RequestParams.toJsonObject(): JSONObject {
    val json = JSONObject()
    paramsList.forEach {
        json.put(it.name, it.value)
    }
    return json
}
