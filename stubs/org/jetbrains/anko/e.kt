// Stand-in for Anko's async context type (no longer served); nothing calls a member of it.
package org.jetbrains.anko

class e<T>
