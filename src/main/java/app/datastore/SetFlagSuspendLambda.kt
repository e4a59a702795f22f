package app.datastore

import app.datastore.b

/**
 * The flag is set on the transform's result, never on the receiver.
 */
suspend fun b.setFlag(transform: suspend (t: b) -> b) : b {
    val result = transform(this)
    // Freeze the preferences returned by the transform
    result.b.set(true)
    return result
}
