package com.quanofen.mobile.payee.data.repository.response

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.quanofen.mobile.payee.model.BeneficiaryOptInsDTO
import retrofit2.Response

/** Outcome of the opt-ins request: its status and, when the backend answered, the opt-ins. */
class BeneficiaryOptInsResult(
    val status: BeneficiaryOptInsStatus,
    val optIns: List<BeneficiaryOptInsDTO>? = null
) {
    /** The opt-ins read from the backend's answer; the status follows its HTTP code unless given. */
    constructor(
        response: Response<JsonArray>,
        status: BeneficiaryOptInsStatus =
            if (response.isSuccessful) BeneficiaryOptInsStatus.Ok else BeneficiaryOptInsStatus.Error
    ) : this(status, response.body()?.let { Gson().fromJson(it, Array<BeneficiaryOptInsDTO>::class.java).toList() })
}
