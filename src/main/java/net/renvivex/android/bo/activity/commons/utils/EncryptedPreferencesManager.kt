/*
 * Keeps key-value data in an encrypted SharedPreferences file, with keys and values sealed under
 * an AES-256-GCM master key. setData writes strings, booleans, ints, floats and longs natively and
 * any other object as Gson JSON, then applies the change. getData reads the raw entry back and,
 * when a non-String type is asked for, parses a stored string as JSON. One singleton instance
 * shares one editor across all writes.
 */
package net.renvivex.android.bo.activity.commons.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EncryptedPreferencesManager @Inject constructor(
    @ApplicationContext
    context: Context
) {
    private val masterKey: MasterKey =
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    var sharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "secret_shared_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    var editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Double and other unlisted types take the JSON branch, so they can only come back through
     * getData's parsing.
     */
    fun <T : Any> setData(key: String, data: T) {
        when (data) {
            is String -> editor.putString(key, data).apply()
            is Boolean -> editor.putBoolean(key, data).apply()
            is Int -> editor.putInt(key, data).apply()
            is Float -> editor.putFloat(key, data).apply()
            is Long -> editor.putLong(key, data).apply()
            else -> editor.putString(key, Gson().toJson(data)).apply()
        }
    }

    inline fun <reified T> getData(key: String): T? {
        // Native-typed entries are returned as stored, other strings are parsed as JSON; an absent key gives null.
        val value = sharedPreferences.all[key] ?: return null
        // Reified T lets TypeToken keep the full generic type, such as List<Article>, for Gson.
        val type: Type = object : TypeToken<T>() {}.type
        return if (value is String && type != String::class.java) Gson().fromJson(value, type) else value as T
    }
}
