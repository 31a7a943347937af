// Stand-in for the live-data holder (an AAR): it keeps one value.
package androidx.lifecycle

class MutableLiveData<T> {
    /**
     * Setting this notifies no observers and skips the main-thread check of androidx's LiveData.
     */
    var value: T? = null
}
