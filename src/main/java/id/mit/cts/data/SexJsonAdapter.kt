package id.mit.cts.data

import vk.FromJson
import vk.ToJson

/**
 * Gender is written as its code string. Reading resolves that string with Gender.fromCode.
 */
class SexJsonAdapter {
	@FromJson
	fun fromJson(code: String) = Gender.fromCode(code)
	
	@ToJson
	fun toJson(sex: Gender) = sex.code;
}
