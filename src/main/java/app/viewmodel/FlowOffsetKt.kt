package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each emission of the flow becomes [index], the list position it concerns, so a collector can
 * refresh that row whenever its state changes.
 */
fun <T> Flow<T>.extendOffset(index: Int): Flow<Int> = map { index }
