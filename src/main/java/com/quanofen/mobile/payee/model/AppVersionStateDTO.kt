package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

/** The backend's answer on an app version: its state (ACTIVE, DEPRECATED, INACTIVE). */
data class AppVersionStateDTO(
    @SerializedName("state")
    val state: String? = null
)
