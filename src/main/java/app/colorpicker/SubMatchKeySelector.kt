/*
 * Kotlin == compares subs by value, so with a null sub every user whose sub is also null gets 1.
 */
package app.colorpicker

import co.elvotor.server.CHUser

/**
 * Sort key of a member: 1 for the signed-in user (sub equals [sub]), 0 for everyone else.
 */
class SubMatchKeySelector(val sub: String?, val kind: Int) : (CHUser) -> Comparable<*>? {
    override fun invoke(user: CHUser): Comparable<*>? = if (user.sub == sub) 1 else 0
}
