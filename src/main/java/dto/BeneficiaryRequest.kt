package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of TransactionApi.updateBeneficiaire. */
class BeneficiaryRequest {
    @Expose @SerializedName("civility") var civility: String? = null
    @Expose @SerializedName("firstName") var firstName: String? = null
    @Expose @SerializedName("lastName") var lastName: String? = null
    @Expose @SerializedName("email") var email: String? = null
    @Expose @SerializedName("birthDate") var birthDate: String? = null
    @Expose @SerializedName("phone") var phone: String? = null
}
