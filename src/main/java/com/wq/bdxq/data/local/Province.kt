package com.wq.bdxq.data.local

/** A province of assets/province.json with its cities. */
data class Province(val name: String, val city: List<City>) {
    data class City(val name: String)
}
