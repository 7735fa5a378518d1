package com.wq.bdxq.data

/** The cloud-custom data of an IM message; "AutoMessageType" marks an auto-reply. */
data class CustomerCloudData(val customerType: String?)
