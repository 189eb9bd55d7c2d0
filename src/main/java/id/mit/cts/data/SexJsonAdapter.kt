/*
 * Maps Gender to and from its string code for Moshi.
 */
package id.mit.cts.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SexJsonAdapter {
	@FromJson
	fun fromJson(code: String) = Gender.fromCode(code)
	
	@ToJson
	fun toJson(sex: Gender) = sex.code;
}
