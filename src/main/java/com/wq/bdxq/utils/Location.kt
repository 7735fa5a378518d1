package com.wq.bdxq.utils

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.huawei.hms.location.HWLocation
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.wq.bdxq.DemoApplication

/** The callback of the running requestLocationUpdates, if any. */
private var updatesCallback: LocationCallback? = null

private fun newLocationRequest(needAddress: Boolean): LocationRequest =
    LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(10_000L)
        .setNeedAddress(needAddress)

/** Makes the app's location client and its request ([DemoApplication.locationClient]) now. */
fun initLocationService() {
    DemoApplication.locationClient
    DemoApplication.locationRequest
}

/** True when the device's location service is switched on. */
fun isLocationEnabled(): Boolean {
    val lm = DemoApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        ?: return false
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        lm.isLocationEnabled
    } else {
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

/**
 * Checks the device's location settings for a high-accuracy request ([needAddress]: with the
 * address), then calls [onAvailable], or [onFailure] with the reason.
 */
fun checkLocationAvailable(
    onAvailable: (LocationSettingsResponse) -> Unit,
    onFailure: (Exception) -> Unit,
    needAddress: Boolean,
) {
    val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(newLocationRequest(needAddress))
        .build()
    LocationServices.getSettingsClient(DemoApplication.instance)
        .checkLocationSettings(settingsRequest)
        .addOnSuccessListener { onAvailable(it) }
        .addOnFailureListener { onFailure(it) }
}

/**
 * Starts location updates (one running at a time: a new call replaces the old one), each handed
 * to [onLocation]; [onFailure] when they can't start. Stop them with [removeLocationUpdates].
 */
fun requestLocationUpdates(
    onLocation: (HWLocation?) -> Unit,
    onFailure: () -> Unit,
    needAddress: Boolean,
) {
    removeLocationUpdates()
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            onLocation(result?.lastHWLocation)
        }
    }
    updatesCallback = callback
    DemoApplication.locationClient.requestLocationUpdates(newLocationRequest(needAddress), callback, Looper.getMainLooper())
        .addOnFailureListener {
            if (updatesCallback === callback) updatesCallback = null
            onFailure()
        }
}

/** Stops the updates that [requestLocationUpdates] started; nothing when none run. */
fun removeLocationUpdates() {
    val callback = updatesCallback ?: return
    updatesCallback = null
    DemoApplication.locationClient.removeLocationUpdates(callback)
}
