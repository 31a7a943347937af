// Stand-in for the live-data holder that the view models publish on (an AAR): it keeps one value.
package androidx.lifecycle

class c0_2 {
    var value: Any? = null
}
