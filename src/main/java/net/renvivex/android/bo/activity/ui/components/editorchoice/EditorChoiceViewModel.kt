/*
 * Empty ViewModel for the editor's-choice component that declares no state or behaviour.
 */
package net.renvivex.android.bo.activity.ui.components.editorchoice

import androidx.lifecycle.ViewModel

class EditorChoiceViewModel : ViewModel()
