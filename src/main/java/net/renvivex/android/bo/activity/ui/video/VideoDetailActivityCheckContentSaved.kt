package net.renvivex.android.bo.activity.ui.video

/**
 * The return value of isContentSaved is not used here; a null uuid is looked up as "".
 */
internal inline fun VideoDetailActivity.checkContentSaved(uuid: String?) {
    savedContentViewmodel.isContentSaved(uuid.orEmpty())
}
