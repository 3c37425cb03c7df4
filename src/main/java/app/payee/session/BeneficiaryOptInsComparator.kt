package app.payee.session

import com.quanofen.mobile.payee.model.BeneficiaryOptInsDTO

/** Opt-ins in the order the backend gives them. */
class BeneficiaryOptInsComparator : Comparator<BeneficiaryOptInsDTO> {
    override fun compare(a: BeneficiaryOptInsDTO, b: BeneficiaryOptInsDTO): Int =
        a.optIn.order.compareTo(b.optIn.order)
}
