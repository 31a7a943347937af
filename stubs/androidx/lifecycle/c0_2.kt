// Stand-in for the live-data holder (an AAR): it keeps one value.
package androidx.lifecycle

class c0_2 {
    var value: Any? = null
}
