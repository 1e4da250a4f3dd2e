/*
 * Runtime-retained qualifier that tells one injected binding apart from others of the same type.
 */
package net.renvivex.android.bo.activity.commons.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FollowedExoplayer
