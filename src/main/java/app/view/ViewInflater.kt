package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import session.adapter.DefaultSessionAdapter

interface ViewInflater {

    fun inflateContentView(contentViewId: Int, container: ViewGroup, activityOrFragment: Any): View

    fun wrapContentView(contentView: View, activityOrFragment: Any): View

    open class DefaultViewInflater : ViewInflater {

        /**
         * The container supplies only the layout params, because attachToRoot is false. The caller
         * adds the view itself.
         */
        override fun inflateContentView(contentViewId: Int, container: ViewGroup, activityOrFragment: Any): View {
            return LayoutInflater.from(container.context)
                    .inflate(
                            contentViewId,
                            container,
                            false,
                    )
        }

        /**
         * The default wrap returns the view unchanged.
         */
        override fun wrapContentView(contentView: View, activityOrFragment: Any): View {
            return contentView
        }

    }

    companion object {

        /**
         * One shared inflater, created on the first call.
         */
        fun getInflater(): ViewInflater {
            return inflaterLazy.value
        }

        /**
         * The shared inflater is a DefaultSessionAdapter, not the plain DefaultViewInflater.
         */
        private fun createInflater(): DefaultSessionAdapter {
            return DefaultSessionAdapter()
        }

        private val inflaterLazy = lazy(::createInflater)
    }
}
