/*
 * Runs one flow per item of each successful source list and merges their latest results into one
 * list result. Each new source result from collect cancels the previous item jobs, resets the
 * shared results map and emits the source status. Item jobs write into that map and publish
 * snapshots, and aggregatedListFlow combines the latest status with the latest snapshot.
 */
package app.imagedownload

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * An abstraction which takes a list of input items, and runs a conversion
 * function on each one, which returns individual flows, which it then
 * aggregates into a flow of results containing the full list
 */
class ParallelFlowManager<I, O>(
  private val sourceFlow: Flow<Result<List<I>>>,
  private val coroutineScope: CoroutineScope,
  private val inputIdGetter: (I) -> String,
  private val outputFilter: (List<O>, O) -> O?,
  private val flowGetterFun: (I) -> Flow<Result<O>>,
) {

  /**
   * Replays the last status so late collectors of the combined flow still receive it.
   */
  private val outputEvents = MutableSharedFlow<Result<Unit>>(1)

  private val resultsFlow = MutableSharedFlow<Map<String, Result<O>>>(1)

  /**
   * Keyed by the id from inputIdGetter; only item jobs write it, and each new source result clears
   * it.
   */
  private val outputResults = mutableMapOf<String, Result<O>>()

  private val loadingState = MutableStateFlow(false)

  private val outputJobs = mutableMapOf<String, Job>()

  /**
   * Nothing is emitted until both shared flows have emitted once, since combine waits for a value
   * from each.
   */
  val aggregatedListFlow: Flow<Result<List<O>>> =
    outputEvents.combine(resultsFlow) { outputEventResult, outputItemsResult ->
      when (outputEventResult) {
        is Result.Success, Result.Loading -> {
          val outputs = mutableListOf<O>()
          var failure: Throwable? = null
          for ((key, value) in outputItemsResult) {
            when (value) {
              is Result.Success -> {
                // The filter sees the outputs accepted so far, and a null return drops the item,
                // which keeps the list shorter than the map and the result Loading.
                val newFilteredOutput = outputFilter(outputs, value.data)
                if (newFilteredOutput != null) outputs.add(newFilteredOutput)
              }
              is Result.Failure -> {
                outputs.clear()
                // With several failures, the last one iterated is reported.
                failure = value.throwable
              }
              Result.Loading -> {
                continue
              }
            }
          }
          when {
            failure != null -> {
              loadingState.value = false
              Result.Failure(failure)
            }
            // Example: two of three entries Success and one Loading gives 2 against 3, so Loading.
            // All three Success and kept by the filter gives Success with three outputs. An empty
            // map gives an empty Success.
            outputs.size == outputItemsResult.size -> {
              loadingState.value = outputs.size < outputItemsResult.size
              Result.Success(outputs)
            }
            else -> {
              loadingState.value = true
              Result.Loading
            }
          }
        }
        is Result.Failure -> Result.Failure(outputEventResult.throwable)
      }
    }

  fun collect() {
    coroutineScope.launch {
      sourceFlow.collect { sourceResult ->
        outputJobs.values.forEach { it.cancel() }
        outputJobs.clear()
        outputResults.clear()
        // Clears the published snapshot so results of the previous list stop counting.
        resultsFlow.emit(mapOf())
        val outputEvent: Result<Unit> = when (sourceResult) {
          is Result.Success -> {
            sourceResult.data.forEach { input ->
              val itemId = inputIdGetter(input)
              // For a duplicate id, only the last input with that id keeps a running job.
              outputJobs.remove(itemId)?.cancel()
              val itemFlow = flowGetterFun(input)
              // Launched in the collecting coroutine's scope, so item jobs are its children.
              outputJobs[itemId] = launch {
                itemFlow.collect { result ->
                  outputResults[itemId] = result
                  resultsFlow.emit(outputResults.toMap())
                }
              }
            }
            Result.Success(Unit)
          }
          Result.Loading -> Result.Loading
          is Result.Failure -> Result.Failure(sourceResult.throwable)
        }
        outputEvents.emit(outputEvent)
      }
    }
  }
}
