/*
 * Maps fee and pass responses to Pass models. Annual passes are mapped one to one. Entrance fees
 * are merged into a single standard pass whose fee list, cost range and purchase URL are derived
 * from the fees. Shared helpers join two descriptions and classify fee and pass types; the
 * entrance mapper's fee ordering and the cost rule here both depend on which fees get a FeeType.
 */
package app.syreto.mapping

import gov.fendabex.mobileapp.data.response.feespasses.FeeResponse
import gov.fendabex.mobileapp.data.response.feespasses.PassResponse
import gov.fendabex.mobileapp.feature.entrance.domain.model.Fee
import gov.fendabex.mobileapp.feature.entrance.domain.model.FeeType
import gov.fendabex.mobileapp.feature.entrance.domain.model.Pass
import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import text.TextUtils2.nullIfBlank
import java.text.NumberFormat
import java.util.Locale

/**
 * Differing texts are joined by a blank line; equal texts give one copy, e.g. ("A", "A") gives
 * "A"; otherwise the non-null one, or null.
 */
private fun joinDescriptions(
    feeDescription: String?,
    passDescription: String?,
): String? =
    if (feeDescription != null && passDescription != null && feeDescription != passDescription) {
        "$feeDescription\n\n$passDescription"
    } else {
        feeDescription ?: passDescription
    }

fun FeeResponse.toFeeType(): FeeType? =
    when {
        // The match is whole-string and case-insensitive, so "Commercial" counts but "Commercial -
        // Bus" gives null.
        entranceFeeType.equals("commercial", true) -> FeeType.COMMERCIAL
        entranceFeeType.equals("academic", true) -> FeeType.ACADEMIC
        else -> null
    }

private fun PassResponse.toPassType(): PassType? =
    when {
        // The prefix match is case-sensitive; any other category gives null, and toPasses then
        // drops that pass.
        category.startsWith("Annual") -> PassType.ANNUAL
        else -> null
    }

fun List<PassResponse>.toPasses(): List<Pass> =
    buildList {
        for (pass in this@toPasses) {
            val name = pass.description.nullIfBlank()
            val description = pass.paymentDescription.nullIfBlank()
            val title = pass.category.nullIfBlank()
            val descriptions = joinDescriptions(name, description)
            // A missing or unparseable cost becomes an empty string, not null.
            val cost = formatCurrency(pass.cost).orEmpty()
            val type = pass.toPassType()
            if (type != null) {
                add(
                    Pass(
                        category = title,
                        description = descriptions,
                        cost = cost,
                        type = type,
                        fees = emptyList(),
                        imageUrl =
                            pass.image
                                ?.firstOrNull()
                                ?.url
                                ?.takeUnless { it.equals("add_image", true) }
                                .nullIfBlank(),
                        purchaseUrl = pass.recGovPurchaseUrl.nullIfBlank(),
                    )
                )
            }
        }
    }

/**
 * Combines the fees that have an id into one standard pass, or returns null if there are none.
 */
fun List<FeeResponse>.toCombinedFeePass(
    feeDescription: String?,
    purchaseUrl: String?,
): Pass? =
    ArrayList<Fee>().run {
        // The label names the fee list, since inside run this is the ArrayList being filled.
        for (fee in this@toCombinedFeePass) {
            val feeInfoUrl = fee.informationUrl.nullIfBlank()
            val feePurchaseUrl = fee.recGovPurchaseUrl.nullIfBlank()
            // Fees with a blank or missing id are skipped, so input with no usable id yields null
            // below.
            fee.id
                .nullIfBlank()
                ?.also {
                    // The text before " - " names the fee, e.g. "Entrance - Private Vehicle" gives
                    // "Entrance"; without the separator the whole type is used. showMoreUrl
                    // prefers the information URL and falls back to the fee's own purchase URL
                    // only when it differs from the purchaseUrl passed in.
                    add(
                        Fee(
                            id = it,
                            name = fee.entranceFeeType.substringBefore(" - "),
                            dates = fee.formatDateRange(true),
                            description = fee.description.nullIfBlank(),
                            cost = formatCurrency(fee.cost),
                            type = fee.toFeeType(),
                            exceptions = fee.exceptions.nullIfBlank(),
                            paymentDescription = fee.paymentDescription.nullIfBlank(),
                            purchaseUrl = fee.recGovPurchaseUrl.nullIfBlank(),
                            showMoreUrl =
                                feeInfoUrl
                                    ?: feePurchaseUrl.takeIf { it != purchaseUrl },
                        )
                    )
                }
        }
        if (isEmpty()) {
            null
        } else {
            // The description adds the first non-blank fee payment text to feeDescription. The
            // purchase URL is the most common one among the fees, ordered untyped first, then in
            // FeeType order, with ties going to the earliest in that order.
            Pass(
                category = null,
                description =
                    joinDescriptions(
                        feeDescription,
                        firstNotNullOfOrNull { it.paymentDescription.nullIfBlank() },
                    ),
                cost =
                    filter { !(it.type in FeeType.entries) }
                        .mapNotNull { fee -> fee.cost.nullIfBlank() }
                        .run {
                            // Only untyped fees count toward the cost, because commercial and
                            // academic fees are excluded by the filter. Equal costs give one
                            // value, e.g. "$35.00". Different costs give a range, e.g.
                            // "$20.00-$35.00". No costs give "". Costs compare by amount, not as text.
                            val amount = { cost: String -> NumberFormat.getCurrencyInstance(Locale.US).parse(cost).toDouble() }
                            val lowestCost = minByOrNull(amount)
                            val highestCost = maxByOrNull(amount)
                            when {
                                lowestCost != null && lowestCost == highestCost -> lowestCost
                                lowestCost != null && highestCost != null -> "$lowestCost-$highestCost"
                                lowestCost != null -> lowestCost
                                highestCost != null -> highestCost
                                else -> ""
                            }
                        },
                type = PassType.STANDARD,
                fees = this,
                purchaseUrl =
                    sortedWith(compareBy { FeeType.entries.indexOf(it.type) })
                        .mapNotNull { fee -> fee.purchaseUrl.nullIfBlank() }
                        .groupingBy { it }
                        .eachCount()
                        .maxByOrNull { it.value }
                        ?.key,
            )
        }
    }
