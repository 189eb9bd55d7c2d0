package app.repository2

import api.json.HttpRequestService
import app.model4.CustomerDataResponse
import app.result.Result
import com.loopj.android.http.RequestParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.io.File

/**
 * The customer company's data (name, code, logos) and its logo files. No endpoint for them is
 * named anywhere in this code, so both flows end without a value: callers keep what they had.
 */
class CompanyDataSource(private val appService: HttpRequestService) {

    fun getCompanyData(params: RequestParams): Flow<Result<CustomerDataResponse>> = emptyFlow()

    fun downloadCompanyFile(params: RequestParams, path: String): Flow<Result<HttpResponse2<File>>> = emptyFlow()
}
