/*
 * Adapts LoadingResponseHandler to a typed callback shape: subclasses implement onData and
 * onError, while the success and failure overrides are final, so subclasses cannot replace them.
 */
package id.mit.ineom.android.obj

import app.callbacks3.ViewContextCallbacks
import cz.msebera.android.httpclient.Header

abstract class ConnectionResponseHandler<T>(aCheckConnection: Boolean, aActivity: ViewContextCallbacks?) : LoadingResponseHandler(aActivity, aCheckConnection) {
	final override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {

	}

	final override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
		super.onFailure(statusCode, headers, responseBody, error)
	}

	abstract fun onData(data: T)

	abstract fun onError(throwable: Throwable)
}
