/*
 * Each sort option carries a title string; for example, A_Z has the title "A-Z".
 */
package gov.fendabex.mobileapp.userlists.data.model

enum class UserListSorting(val title: String) {

    A_Z("A-Z"),
    Z_A("Z-A"),
    CUSTOM("Custom")
}
