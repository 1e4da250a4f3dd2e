/*
 * Qualifier annotation: a type injected with @Site resolves only to a binding that is also marked
 * @Site.
 */
package net.renvivex.android.bo.activity.commons.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Site
