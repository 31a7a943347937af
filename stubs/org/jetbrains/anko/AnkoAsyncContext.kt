// Stand-in for Anko's async context type (no longer served).
package org.jetbrains.anko

class AnkoAsyncContext<T>
