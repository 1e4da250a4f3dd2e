/*
 * Hashes a string's UTF-8 bytes with SHA-256 into 64 lowercase hex digits.
 */
package net.renvivex.android.bo.activity.commons.util

import java.security.MessageDigest

fun calculateSHA256(input: String): String =
    MessageDigest.getInstance("SHA-256").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
