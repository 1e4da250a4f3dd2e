/*
 * An open Fragment subclass with no added behaviour, ready for fragments to extend.
 */
package net.renvivex.android.bo.activity.ui.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
