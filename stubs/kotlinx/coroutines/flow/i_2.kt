// Stand-in for the name the podcast screen's flow goes by: the served kotlinx-coroutines StateFlow.
package kotlinx.coroutines.flow

typealias i_2<T> = StateFlow<T>
