package net.renvivex.android.bo.activity.commons.data.model

data class Themes(val night: Theme, val light: Theme, val coverage: Theme)
