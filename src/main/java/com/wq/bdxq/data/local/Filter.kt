package com.wq.bdxq.data.local

/** The member-list search filter; an empty city or "全部城市" means every city. */
data class Filter(
    var province: String = "",
    var city: String = "",
    var minAge: Int = 18,
    var maxAge: Int = 60,
    var onlyRecentlyActive: Boolean = false,
    var onlyVip: Boolean = false,
    var onlyRealPerson: Boolean = false,
    var onlyGoddess: Boolean = false
)
