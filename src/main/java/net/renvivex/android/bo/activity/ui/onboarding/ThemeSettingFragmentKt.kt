/*
 * Declares two file-private string constants, ARG_PARAM1 and ARG_PARAM2.
 */
package net.renvivex.android.bo.activity.ui.onboarding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
