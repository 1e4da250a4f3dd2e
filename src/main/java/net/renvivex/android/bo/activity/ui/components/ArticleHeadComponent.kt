/*
 * A LinearLayout subclass with no added behaviour. @JvmOverloads gives it the one-, two- and
 * three-argument constructors.
 */
package net.renvivex.android.bo.activity.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ArticleHeadComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle)
