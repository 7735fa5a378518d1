/*
 * Keeps typed key-value settings in one Preferences DataStore file named "settings", reached
 * through an extension property on DemoApplication. Each writer is a suspend function that runs
 * one edit transaction setting a single typed key. Each reader blocks the calling thread with
 * runBlocking, takes the current snapshot and falls back to a default when the key is absent. The
 * generic getData and putData pick the typed helper from the runtime type of the default or the
 * value. The key constants are plain strings, and a name gets its type only from the helper that
 * reads or writes it.
 */
package com.wq.bdxq.serializers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.wq.bdxq.DemoApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * 封装一个DataStoreGeneric的类
 */
object SettingsPreferencesDataStore {
    /**
     * Preferences DataStore
     */
    val DemoApplication.keyValueStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    /**
     * Resolved once, when this object is first used, so DemoApplication.instance must already be
     * set by then.
     */
    val dataStore = DemoApplication.instance.keyValueStore

    /**
     * Only the names live here; which typed helper handles each key is decided at the call site,
     * so a key written as a Long should be read with getLongData or getData with a Long default.
     */
    const val canShowInputUserInfoDialogKey = "canShowInputUserInfoDialog"//是否可以弹输入用户信息弹窗
    const val lastTimeShowDialogKey = "lastTimeShowDialogKey"//上次显示弹窗的时间
    const val pubDeleteKey = "p_u_b_d_e_l_i_c_w_e_y"

    //这是上面key的iv
    const val pubDeleteIvKey = "p_u_b_d_e_l_i_c_w_e_y_i_v"

    const val lastTimeShowConfigVipCountDownKey = "lastTimeShowConfigVipCountDown"//上次豪华倒计时显示时间
    const val lastTimeShowFriendNearbyRequestLocationKey = "lastTimeShowFriendNearbyRequestLocation"//上次展示 使用定位权限弹窗 时间
    const val lastTimeShowMomentsNearbyRequestLocationKey = "lastTimeShowMomentsNearbyRequestLocation"//上次展示 使用定位权限弹窗 时间
    const val hasClickIKnowMomentsPublishTimeBeforeKey = "hasClickIKnowMomentsPublishTimeBefore"//之前是否有点击过说说发布时间设置引导弹窗

    const val canShowTabWomenRealAuthDialogKey = "canShowTabWomenRealAuthDialogKey"//女性首页可以弹窗的标识

    const val friendSecurityPopDateKey = "friend_security_pop_date"

    const val manDynamicTipsShowKey = "manDynamicTipsShowKey"//男人标签tips是否显示过

    /**
     * The four device keys store values under fixed upper-case names in the same settings file, so
     * clearData removes them together with the dialog flags.
     */
    const val deviceBrand = "BRAND"//存储手机品牌
    const val deviceModel = "MODEL"//手机机型
    const val deviceManufacturer = "MANUFACTURER"//生产厂商
    const val deviceId = "DEVICEID"//设备id

    /**
     * edit suspends until the change is persisted and then returns the updated Preferences, which
     * is this function's result; the other put helpers work the same way for their own key type.
     */
    internal suspend fun putBooleanData(
        key: String,
        data: Boolean
    ) = dataStore.edit { preferences ->
        preferences[booleanPreferencesKey(key)] = data
    }

    internal suspend fun putDoubleData(
        key: String,
        data: Double
    ) = dataStore.edit { preferences ->
        preferences[doublePreferencesKey(key)] = data
    }

    internal suspend fun putFloatData(
        key: String,
        data: Float
    ) = dataStore.edit { preferences ->
        preferences[floatPreferencesKey(key)] = data
    }

    internal suspend fun putIntData(
        key: String,
        data: Int
    ) = dataStore.edit { preferences ->
        preferences[intPreferencesKey(key)] = data
    }

    internal suspend fun putLongData(
        key: String,
        data: Long
    ) = dataStore.edit { preferences ->
        preferences[longPreferencesKey(key)] = data
    }

    internal suspend fun putStringData(
        key: String,
        data: String
    ) = dataStore.edit { preferences ->
        preferences[stringPreferencesKey(key)] = data
    }


    /**
     * runBlocking makes the clear synchronous, and clear() removes every key in this store, not
     * just the ones declared above.
     */
    fun clearData() = runBlocking {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    fun getBooleanData(
        key: String,
        defValue: Boolean = false
    ) = runBlocking {
        // first() takes one snapshot and stops collecting, so the call returns once instead of
        // following later changes; an unset key yields defValue.
        dataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(key)] ?: defValue
        }.first()
    }

    fun getDoubleData(
        key: String,
        defValue: Double = 0.0
    ) = runBlocking {
        dataStore.data.map { preferences ->
            preferences[doublePreferencesKey(key)] ?: defValue
        }.first()
    }

    fun getFloatData(
        key: String,
        defValue: Float = 0f
    ) = runBlocking {
        dataStore.data.map { preferences ->
            preferences[floatPreferencesKey(key)] ?: defValue
        }.first()
    }

    fun getIntData(
        key: String,
        defValue: Int = 0
    ) = runBlocking {
        dataStore.data.map { preferences ->
            preferences[intPreferencesKey(key)] ?: defValue
        }.first()
    }

    fun getLongData(
        key: String,
        defValue: Long = 0
    ) = runBlocking {
        dataStore.data.map { preferences ->
            preferences[longPreferencesKey(key)] ?: defValue
        }.first()
    }

    /**
     * The default is null here, so the result is nullable and a missing key returns null unless a
     * default is passed.
     */
    fun getStringData(
        key: String,
        defValue: String? = null
    ): String? = runBlocking {
        dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(key)] ?: defValue
        }.first()
    }

    fun <T> getData(
        key: String,
        defValue: T
    ): T {
        // The branch follows defValue's runtime type: getData("k", 5) reads intPreferencesKey("k")
        // and returns 5 if unset. A null default matches no branch and throws, as does a value of
        // any other type, such as a List.
        val data: Any? = when (defValue) {
            is Int -> getIntData(key, defValue)
            is Long -> getLongData(key, defValue)
            is String -> getStringData(key, defValue)
            is Boolean -> getBooleanData(key, defValue)
            is Float -> getFloatData(key, defValue)
            is Double -> getDoubleData(key, defValue)
            else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
        }
        // Because of type erasure this cast is unchecked; the chosen branch already returned a
        // value of defValue's type.
        return data as T
    }

    fun <T> putData(key: String, data: T) {
        // runBlocking means putData returns only after the edit has completed, and the
        // IllegalArgumentException for an unsupported type reaches the caller from inside it.
        runBlocking {
            when (data) {
                is Int -> putIntData(key, data)
                is Long -> putLongData(key, data)
                is String -> putStringData(key, data)
                is Boolean -> putBooleanData(key, data)
                is Float -> putFloatData(key, data)
                is Double -> putDoubleData(key, data)
                else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
            }
        }
    }
}
