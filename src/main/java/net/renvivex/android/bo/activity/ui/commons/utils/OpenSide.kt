/*
 * Names the four sides Top, Bottom, Left and Right, with no extra data.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

enum class OpenSide { Top, Bottom, Left, Right }
