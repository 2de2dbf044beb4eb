// R8 names in androidx.fragment.app: p_2 is FragmentManager (its H findFragmentById, I findFragmentByTag, Y
// popBackStack of a name, inclusive, R isStateSaved), and the R8 names of Fragment's members, each handing on to the
// public member.
package androidx.fragment.app

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

typealias p_2 = FragmentManager

/** findFragmentById */
fun FragmentManager.H(id: Int): Fragment? = findFragmentById(id)

/** findFragmentByTag */
fun FragmentManager.I(tag: String?): Fragment? = findFragmentByTag(tag)

/** popBackStack(name, POP_BACK_STACK_INCLUSIVE): R8 folded the flag */
fun FragmentManager.Y(name: String?) = popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)

/** isStateSaved */
fun FragmentManager.R(): Boolean = isStateSaved

/** getArguments (the field mArguments) */
val Fragment.k_2: Bundle?
    get() = arguments

/** getActivity */
fun Fragment.h(): FragmentActivity? = activity

/** getChildFragmentManager */
fun Fragment.j(): FragmentManager = childFragmentManager

/** getContext */
fun Fragment.k(): Context? = context

/** getResources */
fun Fragment.n(): Resources = resources

/** getString */
fun Fragment.p(resId: Int): String = getString(resId)

/** getString with format arguments */
fun Fragment.q(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

/** getViewLifecycleOwner */
fun Fragment.r(): LifecycleOwner = viewLifecycleOwner

/** requireActivity */
fun Fragment.S(): FragmentActivity = requireActivity()

/** requireArguments */
fun Fragment.T(): Bundle = requireArguments()

/** requireContext */
fun Fragment.U(): Context = requireContext()

/** mCalled, which a callback under its R8 name sets where the platform's super call would */
var Fragment.I: Boolean
    get() = true
    set(@Suppress("UNUSED_PARAMETER") value) {}
