/*
 * An open AppCompatActivity subclass with no added behaviour, ready for activities to extend.
 */
package net.renvivex.android.bo.activity.ui.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
