/*
 * Wraps a LinkedHashMap copy of a in a new b, runs block on that copy, and returns it.
 */
package app.datastore

import app.datastore.b
import java.util.Collections
import java.util.LinkedHashMap

suspend fun b.copyPreferences(block: suspend   b.() -> Unit ) : b {
    val copy = b(LinkedHashMap(Collections.unmodifiableMap(this.a)), false)
    copy.block()
    return copy
}
