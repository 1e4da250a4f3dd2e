package net.renvivex.android.bo.activity.ui.video

/**
 * The return value of isContentSaved is not used here, and a null uuid is passed straight through.
 */
internal inline fun VideoDetailActivity.checkContentSaved(uuid: String?) {
    savedContentViewmodel.isContentSaved(uuid)
}
