package app.offline

import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.db.WorkInfoStatus

/**
 * Class ini akan mereturn tipe baru: List of WorkInfoStatus
 */
internal class WorkInfoStatusListToken : TypeToken<List<WorkInfoStatus>>()
