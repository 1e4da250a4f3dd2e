/*
 * A ScrollView that adds no behavior; @JvmOverloads supplies the constructors that XML inflation
 * calls.
 */
package net.renvivex.android.bo.activity.commons.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class AaScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs)
