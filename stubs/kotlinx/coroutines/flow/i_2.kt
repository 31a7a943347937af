// Stand-in for the podcast flow's type: the served StateFlow.
package kotlinx.coroutines.flow

typealias i_2<T> = StateFlow<T>
