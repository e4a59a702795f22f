// Stand-in for navigation-fragment-ktx's Fragment.findNavController(), which only Google's Maven serves.
@file:JvmName("FragmentKt")
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the navigation host that holds this fragment.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
