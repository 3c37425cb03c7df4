package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A beneficiary as the backend returns it; status BLOCKED / INTERNALLY_BLOCKED locks the account. */
class Beneficiary {
    @Expose @SerializedName("id") var id: String? = null
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("civility") var civility: String? = null
    @Expose @SerializedName("firstName") var firstName: String? = null
    @Expose @SerializedName("lastName") var lastName: String? = null
    @Expose @SerializedName("email") var email: String? = null
    @Expose @SerializedName("birthDate") var birthDate: String? = null
    @Expose @SerializedName("phone") var phone: String? = null
}
