/*
 * Adapter for a list of fee rows: at construction it registers a single FeeDelegate, sharing the
 * given contract and pass type, under FeeMutabilityRule.
 */
package entrance.items

import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.FeeItemContract
import ui.delegates.DelegatingAdapter

/**
 * A delegating adapter for fees.
 */
class FeeAdapter(itemContract: FeeItemContract, passType: PassType) :
    DelegatingAdapter(FeeMutabilityRule()) {

    init {
        registerDelegates(FeeDelegate(itemContract, passType))
    }

}
