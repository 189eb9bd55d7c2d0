/*
 * Gson type token that keeps the ArrayList<CommonField> element type for deserialization.
 */
package id.mit.ineom.m.android.fragment.cymelio

import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.model.form.CommonField

class CommonFieldListType : TypeToken<ArrayList<CommonField>>()
