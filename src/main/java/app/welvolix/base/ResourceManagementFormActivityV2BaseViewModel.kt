/*
 * Gives a resource-management form page the shared state for its ticket, location provider and
 * form-pager list, and manages a location status view that is bound to provider data. Ticket
 * values in formTicketData turn into LocationProvider configs through initLocationData, and a
 * successful check-in fetch re-runs that step through handleLocationResult. Location data reaches
 * the status view through launchJob, or reaches a caller through collectLocationDataWithLifecycle.
 * addLocationStatusView and removeLocationStatusView share statusViewJobPair, so adding a view
 * first detaches the one added before it.
 */
package app.welvolix.base

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.form.convert.FormDataSourceHolder
import app.component.FormPagerItemData
import app.events.Result
import app.form3.TicketForm
import app.maintenance.LocationProvider
import app.maintenance.MaintenanceFormRepository
import app.maintenance.WelvoLixUtil
import app.maintenance.ResourceManagementFormActivityVmBase2
import app.ui.binding2.LocationStatusBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * 资源管理表单页 V2 的基础 ViewModel，持有工单数据、定位数据提供者与表单集合数据，
 * 并负责定位状态视图的挂载与移除。
 *
 * @param getMaintenanceFormCollectionIdList 表单集合数据源
 * @param headerSelector 从工单数据中取标题的函数，可为空
 */
abstract class ResourceManagementFormActivityV2BaseViewModel(
    private val getMaintenanceFormCollectionIdList: FormDataSourceHolder,
    private val headerSelector: ((TicketForm) -> String)?
) :
    CloseableViewModel(), ResourceManagementFormActivityVmBase2 {

    /**
     * Holds the job from startCollecting, which is cancelled before each relaunch so that only one
     * job started by that method runs at a time.
     */
    private var locationJob: Job? = null

    /**
     * Keeps the inflated view and the job feeding it together, so that removeLocationStatusView
     * can detach one and cancel the other in a single step.
     */
    private var statusViewJobPair: Pair<LocationStatusBinding, Job>? = null

    /**
     * A null value is ignored by initLocationData and makes fetchLocation return early.
     */
    val formTicketData = MutableStateFlow<TicketForm?>(null)

    /**
     * Backs currentLocationProvider; launchJob and collectLocationDataWithLifecycle react to each
     * value it takes.
     */
    val dataMgr = MutableStateFlow<LocationProvider?>(null)

    val childViewPager = MutableStateFlow<Fragment?>(null)

    /**
     * Starts at Result.loading(), so readers of formCollectionIdListState see a loading value
     * before the first real emission.
     */
    protected val formCollectionIdListFlow: MutableStateFlow<Result<List<FormPagerItemData>>> =
        MutableStateFlow(Result.loading())
    val formCollectionIdListState: StateFlow<Result<List<FormPagerItemData>>>
        get() = formCollectionIdListFlow


    /**
     * 请求表单集合数据，由具体页面实现。
     *
     * @return 表单集合数据流
     */
    protected abstract fun loadFormCollectionIdList(): Flow<Result<List<FormPagerItemData>>>

    /**
     * Loads the form id list again for the page: collects [loadFormCollectionIdList] once more into
     * [formCollectionIdListState]. Pages that load on demand override this.
     */
    open fun loadFormCollectionIdList(context: Context) {
        // Every value from the page's flow replaces the state value in turn, so observers see the
        // latest Result.
        jobScope.getJob("loadFormCollectionIdList") {
            loadFormCollectionIdList().collect { formCollectionIdListFlow.value = it }
        }
    }

    /**
     * 订阅 [formTicketData]，每当有工单数据时就把定位配置（工单、间隔、是否启用定位等）
     * 下发给当前的 [LocationProvider]。
     *
     * @param context 上下文
     * @param locationEnabled 是否启用定位，默认取 [setLocationEnabled] 设置的值
     */
    fun initLocationData(context: Context, locationEnabled: Boolean = this.locationEnabled) {
        jobScope.getJob("initLocationData") {
            formTicketData.collect { ticketData ->
                ticketData ?: return@collect
                // The config goes only to the provider set when the ticket value arrives; if
                // dataMgr is still null at that moment, the safe call drops it.
                currentLocationProvider?.applyConfig(
                    LocationProvider.Config(
                        argument = LocationProvider.Argument(ticketId = ticketData.ticketId.data),
                        locationEmitInterval = 7000L,
                        locationEmitFastestInterval = 1_000L,
                        cgiStrIncludesGenerationNumber = true,
                        isInSiteTrackingEnabled = locationEnabled
                    )
                )
            }
        }
    }

    /**
     * 定位相关协程作用域启动后调用，子类可在此启动额外的收集。
     */
    open fun CoroutineScope.onLocationScopeStarted(context: Context) {

    }

    /**
     * 按当前工单请求签到信息；成功时重新下发定位配置，然后把结果转交给 [callback]。
     * 没有工单数据时不做任何事。
     *
     * ```kotlin
     * fetchLocation(context) { ok, error -> if (ok == true) refreshDistanceUI() }
     * ```
     *
     * @param context 用于访问仓库的上下文
     * @param callback 请求完成后回调的执行器
     */
    fun fetchLocation(context: Context, callback: MaintenanceFormRepository.ResultCallback?) {
        // Without a ticket, nothing is requested and the callback is never invoked.
        val ticketData = formTicketData.value ?: return
        val ticketId = ticketData.ticketId.data
        // The completion lambda routes the outcome through handleLocationResult, so a success also
        // refreshes the location config.
        MaintenanceFormRepository.fetchCheckinInfo(
            context,
            ticketId
        ) { status, error -> handleLocationResult(context, callback, status, error) }
    }

    /**
     * 把已加入界面的定位状态视图从父容器移除，并取消与之绑定的协程。
     */
    fun removeLocationStatusView() {
        // The root is removed only if its parent is a ViewGroup; the job is cancelled either way.
        statusViewJobPair?.let { (binding, coroutine) ->
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            coroutine.cancel()
        }
    }

    /**
     * Defaults to true, so in-site tracking is enabled unless setLocationEnabled(false) ran before
     * initLocationData was called.
     */
    private var locationEnabled: Boolean = true

    fun setLocationEnabled(enabled: Boolean) {
        this.locationEnabled = enabled
    }


    /**
     * 取消上一次的收集，并在 [viewModelScope] 中重新收集 [loadFormCollectionIdList] 的数据，
     * 随后调用 [onLocationScopeStarted]。
     *
     * @param context 传给 [onLocationScopeStarted] 的上下文
     */
    fun startCollecting(context: Context){
        // Cancelling first also cancels any children that onLocationScopeStarted launched in the
        // old scope.
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            // The inner launch keeps the suspending collect from blocking the
            // onLocationScopeStarted call below.
            launch {
                loadFormCollectionIdList().collect()
            }
            // The launched scope is the receiver, so work started here ends when locationJob is
            // cancelled.
            onLocationScopeStarted(context)
        }
    }

    /**
     * 当前的定位数据提供者。
     */
    override val currentLocationProvider: LocationProvider?
        get() = dataMgr.value

    /**
     * ViewModel 销毁时先执行父类的清理，再通过 [removeLocationStatusView] 移除定位状态视图。
     */
    override fun onCleared() {
        super.onCleared()
        // Runs after the parent's cleanup and detaches the status view even if no caller removed
        // it.
        removeLocationStatusView()
    }

    /**
     * 将定位状态视图填充到指定 ViewGroup，并启动协程把定位数据绑定到该视图。
     *
     * 方法会先调用 [removeLocationStatusView] 清掉旧的视图与协程，接着用
     * `LocationStatusBinding.inflate(...)` 创建新视图，并根据 scope 类型决定是用
     * [LifecycleCoroutineScope] 的 `b` 还是普通 `launch` 启动 [launchJob]，
     * 然后把视图加到父容器的最前面。
     *
     * @param vg 接收定位状态视图的父容器
     * @param coroutineScope 启动协程的 Scope，为空时使用 [viewModelScope]
     */
    fun addLocationStatusView(vg: ViewGroup, coroutineScope: CoroutineScope?) {
        // Clears the previous view and job, so only one status view is tracked at a time.
        removeLocationStatusView()
        // The view is inflated without attaching it to vg, because it is added explicitly at index
        // 0 below.
        val binding = LocationStatusBinding.inflate(LayoutInflater.from(vg.context), vg, false)
        val scope = coroutineScope ?: viewModelScope
        // A LifecycleCoroutineScope runs the binding through launchWhenStarted, so it is suspended
        // while the owner is below STARTED; any other scope runs it straight away.
        val job = when (scope) {
            is LifecycleCoroutineScope -> scope.launchWhenStarted {
                launchJob(binding)
            }

            else -> scope.launch {
                launchJob(binding)
            }
        }
        statusViewJobPair = binding to job
        // Index 0 makes the status view the first child of vg.
        vg.addView(binding.root, 0)
    }

    /**
     * 按生命周期状态收集定位数据。
     *
     * 方法以 `lifecycle.repeatOnLifecycle(state)` 收集 `dataMgr` 的变化；
     * 每次有新的 `LocationProvider` 时把 `currentLocation`、`location`、`distance` 与 `checkInValid`
     * 合并成流，一旦前三项都不为空就把它们回传给 [callback]，回调中的异常会被打印后忽略。
     *
     * @param lifecycle 提供生命周期事件的宿主对象
     * @param state 需要收集数据的生命周期状态
     * @param callback 每次数据完整时用于处理最新距离信息的消费者
     */
    fun collectLocationDataWithLifecycle(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        callback: ((Location, Location, Double, Boolean) -> Unit)?
    ) {
        jobScope.getJob("collectLocationDataWithLifecycle") {
            // Restarts the block each time the lifecycle reaches state and cancels it when the
            // lifecycle drops below state.
            lifecycle.repeatOnLifecycle(state) {
                dataMgr.collect { locationProvider ->
                    locationProvider?.run {
                        // A null provider is skipped, so nothing is combined until dataMgr holds
                        // one.
                        combine(
                            currentLocation,
                            location,
                            distance,
                            checkInValid
                        ) { pair1, location, distance, checkinIsValid ->
                            try {
                                // For example, the values (A, B, 12.5, null) invoke callback(A, B,
                                // 12.5, false); if distance is null, the lambda returns and there
                                // is no call.
                                callback?.invoke(
                                    pair1 ?: return@combine,
                                    location ?: return@combine,
                                    distance ?: return@combine,
                                    checkinIsValid == true
                                )
                            } catch (e: Throwable) {
                                // A failing callback is printed and does not end the combined
                                // collection.
                                e.printStackTrace()
                            }
                        }.collect()
                    }
                }
            }
        }
    }

    /**
     * 处理签到信息请求的结果：成功时调用 [initLocationData] 重新下发定位配置，
     * 然后把结果转交给 `resultCallback`。
     */
    fun handleLocationResult(
        context: Context,
        resultCallback: MaintenanceFormRepository.ResultCallback?,
        success: Boolean?,
        error: Throwable?,
    ) {
        // A null or false outcome skips the config refresh, but the callback below still receives
        // it, for example (null, error).
        if(success == true) {
            initLocationData(context)
        }
        resultCallback?.onResult(success, error)
    }

    /**
     * 持续收集 [dataMgr]，每有新的 LocationProvider 就在新的协程作用域中把它绑定到定位状态视图。
     */
    private suspend fun launchJob(binding: LocationStatusBinding) {
        dataMgr.collect {
            // coroutineScope suspends until every child launched in it finishes, so this handler
            // returns only after any coroutines that launchFormLoad starts in that scope have
            // completed.
            it?.apply { coroutineScope { WelvoLixUtil.FormDataLoader.launchFormLoad(binding, it, this) } }
        }
    }
}
