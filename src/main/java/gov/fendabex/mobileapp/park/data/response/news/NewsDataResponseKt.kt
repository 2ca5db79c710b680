/*
 * Gives the first related organization name that isn't blank, else null.
 */
@file:JvmName("NewsDataResponseKt")

package gov.fendabex.mobileapp.park.data.response.news

fun NewsDataResponse.officeName(): String? =
    relatedOrganizations?.firstOrNull { !it.name.isNullOrBlank() }?.name
