/*
 * Base fragment that renders a form from a flow of Result values supplied by a subclass's
 * componentProvider. onCreateView builds a vertical RecyclerView with a ComponentAdapter and wraps
 * the page in a LoadingController whose root becomes the fragment view. onViewCreated then
 * collects the flow, and each emission toggles loading, shows a failure message, or passes the
 * list to the adapter and then to onRenderComponents.
 */
package vs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemListener
import app.ui.binding2.FormPageBinding
import app.component.CallbackComponent
import app.events.Result
import app.loading.LoadingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class FormPageFragment : Fragment() {

    companion object

    protected var binding: FormPageBinding? = null
        private set
    private var componentAdapter: ComponentAdapter? = null
    private var placeholderView: LoadingController? = null

    protected open var placeholderBinder: ItemListener? = null
        set(value) {
            field = value
        }

    /**
     * Hook called after each successful list reaches the adapter; the default does nothing, so
     * subclasses override it for extra work on the same components.
     */
    protected open fun CoroutineScope.onRenderComponents(
        components: List<CallbackComponent>
    ) {

    }

    protected open fun CoroutineScope.renderForm(
        componentFlow: Flow<Result<List<CallbackComponent>>>
    ) {
        launch {
            componentFlow.collect { it ->

                Log.d("FormFragment", "viewModel.rootComponents.collect it = $it")

                placeholderView?.setLoading(it.isLoading)

                // Failure is checked before loading, so a result reporting both shows its error;
                // the cast assumes every failing result is a Result.Fail.
                if (it.isFailure) {
                    placeholderView?.apply {
                        setContentVisible(false)
                        showMessage((it as Result.Fail).message ?: "<Error>")
                    }
                } else if (it.isLoading) {
                    placeholderView?.apply {
                        setMessageVisible(false)
                    }
                } else {

                    // Anything neither failing nor loading is cast to Result.Success, and any
                    // other subtype would throw here.
                    val components = (it as Result.Success).data
                    componentAdapter?.submitComponents(components)

                    this.onRenderComponents(components)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val b = FormPageBinding.inflate(inflater, container, false)
        b.formContainer.apply {
            val componentAdapter1 = ComponentAdapter()
            adapter = componentAdapter1
            // The adapter is also kept in a field so renderForm can submit lists without going
            // through the RecyclerView.
            this@FormPageFragment.componentAdapter = componentAdapter1
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }

            visibility = View.VISIBLE
        }
        binding = b

        // The placeholder fills its parent and holds the whole inflated page as content, so
        // loading and messages cover the entire form.
        placeholderView = LoadingController(b.root.context).let {
            it.getRootView().layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setContentView(binding?.root)
            it
        }

        // The placeholder's root is returned rather than the binding root, because the binding
        // root now sits inside it.
        return placeholderView!!.getRootView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        // renderForm launches inside this scope, so collection pauses below STARTED and ends with
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this.renderForm(componentProvider.components)
        }

    }

    protected abstract val componentProvider: ComponentProvider

    interface ComponentProvider {
        val components: Flow<Result<List<CallbackComponent>>>
    }

}
