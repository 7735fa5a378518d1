package com.wq.bdxq.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale
import java.util.UUID

/**
 * Device identity for the login and request headers, and which phone maker's push service the
 * IM registers with (by the push certificate ids of the IM console).
 */
object DeviceIdGenerator {

    /** A new random device id (32 hex digits); the caller stores it in the token store. */
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * The advertising id (OAID). It comes only from the phone makers' MSA SDK, which the app does
     * not ship, so it is empty.
     */
    @JvmStatic
    fun getOAID(): String = ""

    /**
     * A stable id of this device for this app: ANDROID_ID, else a random id kept in the app's
     * preferences.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") return androidId
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return prefs.getString("unique_id", null) ?: generate().also {
            prefs.edit().putString("unique_id", it).apply()
        }
    }

    private fun brandIs(vararg names: String): Boolean {
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val maker = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return names.any { brand == it || maker == it }
    }

    /** Xiaomi push (certificate 31365). */
    @JvmStatic
    fun isPushVendor31365(): Boolean = brandIs("xiaomi", "redmi")

    /** Huawei push (certificate 31147). */
    @JvmStatic
    fun isPushVendor31147(): Boolean = brandIs("huawei")

    /** Meizu push (certificate 31122). */
    @JvmStatic
    fun isPushVendor31122(): Boolean = brandIs("meizu")

    /** OPPO push (certificate 31148). */
    @JvmStatic
    fun isPushVendor31148(): Boolean = brandIs("oppo", "realme", "oneplus")

    /** vivo push (certificate 31149). */
    @JvmStatic
    fun isPushVendor31149(): Boolean = brandIs("vivo")

    /** Honor, whose push registers without a certificate id. */
    @JvmStatic
    fun isPushVendorWithoutBusinessId(): Boolean = brandIs("honor")
}
