/*
 * Callbacks for fee rows: a tap on one fee, which arrives with its pass type, and a request to
 * show more fees.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.FeeItem

interface FeeItemContract {
    fun onFeeItemClick(passType: PassType, fee: FeeItem)
    fun onShowMoreFeeClick(model: FeeItem)
}
