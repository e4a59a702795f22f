/*
 * Suspends for three seconds without blocking a thread, then runs the lambda's invoke for its
 * kind.
 */
package bot2

import kotlinx.coroutines.delay

suspend fun Bot2SettingLambda.delayedBotRefresh() {
    delay(3000)
    invoke()
}
