/*
 * Holds four prebuilt lambdas, each created once through m_2.c with its own numeric key and a
 * false flag. Three draw a single text label read through g_2.c from a GtfsListingLocalDataSource
 * key. The fourth fills a UserListState with sample data and hands it to userListsContent. Every
 * lambda shares one frame: the changed bits and composer.t decide whether the body runs or
 * composer.P() is called instead, and when t_2.k() is true the body sits between a t_2.o call
 * carrying its key and a t_2.n call. The casts back to Function3 or Function2 are unchecked, which
 * the object-level suppression covers.
 */
package app.userlists3

import C1.j_2
import E.q1_2
import E.t1_2
import E1.w_2
import H0.o_2
import app.resources2.Result
import app.visits.compose3.ExploreVisitsState
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import gtfs.GtfsListingLocalDataSource
import i0.h3_2
import i0.t6_2
import ui.userlists.UserListUIModel
import m0.r_2
import m0.t_2
import m1.g_2
import compose.bridge.AppTextStyles
import v1.C_2
import y0.m_2

// Composable lambdas shared by the user lists screen and its preview.
@Suppress("UNCHECKED_CAST")
internal object UsersListsComposableSingletons {
    /**
     * Draws the outlined button label with explicit styling: size 14 and letter spacing 0 through
     * w_2.h, a weight from C_2.b.d(), the shared font family resolver, and an alignment from
     * j_2.b.a().
     */
    val lambda_5: Function3<q1_2, r_2, Int, Unit> =
        m_2.c(
            -635910175, false
        ) { _: q1_2, composer: r_2, changed: Int ->
            if (composer.t((changed and 0x11) != 16, changed and 1)) {
                if (t_2.k()) {
                    // Repeats the key given to m_2.c above, and the label string names the same
                    // key.
                    t_2.o(
                        -635910175, changed, -1,
                        "gov.fendabex.mobileapp.userlists.presentation.view.lists.ComposableSingletons\$UsersListsComposableKt.lambda\$-635910175.<anonymous> (UsersListsComposable.kt:321)"
                    )
                }
                val text = g_2.c(GtfsListingLocalDataSource.outlinedButtonLabel, composer, 0)
                val fontFamily = AppTextStyles.fontFamilyResolver
                val fontWeight = C_2.b.d()
                val fontSize = w_2.h(14)
                val letterSpacing = w_2.h(0)
                val color = h3_2.a.a(composer, h3_2.b).L()
                val textAlign = j_2.b.a()
                t6_2.l(
                    text, t1_2.h(o_2.a_6, 0.0f, 1, null), color, null, fontSize, null, fontWeight, fontFamily,
                    letterSpacing, null, j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, composer,
                    102260784, 0, 260648
                )
                // Guarded by the same check as the t_2.o call above, closing the pair opened
                // there.
                if (t_2.k()) {
                    t_2.n()
                }
            } else {
                // Reached when composer.t returns false; the label is not drawn in that pass.
                composer.P()
            }
        } as Function3<q1_2, r_2, Int, Unit>

    /**
     * Same frame as lambda_5, but it draws textButtonLabel with a weight from C_2.b.e() and passes
     * null or 0L for modifier, size, spacing and alignment in the t6_2.l call.
     */
    val lambda_6: Function3<q1_2, r_2, Int, Unit> =
        m_2.c(
            -2016711628, false
        ) { _: q1_2, composer: r_2, changed: Int ->
            if (composer.t((changed and 0x11) != 16, changed and 1)) {
                if (t_2.k()) {
                    t_2.o(
                        -2016711628, changed, -1,
                        "gov.fendabex.mobileapp.userlists.presentation.view.lists.ComposableSingletons\$UsersListsComposableKt.lambda\$-2016711628.<anonymous> (UsersListsComposable.kt:358)"
                    )
                }
                val text = g_2.c(GtfsListingLocalDataSource.textButtonLabel, composer, 0)
                val color = h3_2.a.a(composer, h3_2.b).L()
                val fontFamily = AppTextStyles.fontFamilyResolver
                t6_2.l(
                    text, null, color, null, 0L, null, C_2.b.e(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1572864, 0, 261946
                )
                if (t_2.k()) {
                    t_2.n()
                }
            } else {
                composer.P()
            }
        } as Function3<q1_2, r_2, Int, Unit>

    /**
     * Differs from lambda_6 only in reading alternateTextButtonLabel; the style arguments and
     * trailing integers are identical.
     */
    val lambda_7: Function3<q1_2, r_2, Int, Unit> =
        m_2.c(
            -2018545994, false
        ) { _: q1_2, composer: r_2, changed: Int ->
            if (composer.t((changed and 0x11) != 16, changed and 1)) {
                if (t_2.k()) {
                    t_2.o(
                        -2018545994, changed, -1,
                        "gov.fendabex.mobileapp.userlists.presentation.view.lists.ComposableSingletons\$UsersListsComposableKt.lambda\$-2018545994.<anonymous> (UsersListsComposable.kt:370)"
                    )
                }
                val text = g_2.c(GtfsListingLocalDataSource.alternateTextButtonLabel, composer, 0)
                val color = h3_2.a.a(composer, h3_2.b).L()
                val fontFamily = AppTextStyles.fontFamilyResolver
                t6_2.l(
                    text, null, color, null, 0L, null, C_2.b.e(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1572864, 0, 261946
                )
                if (t_2.k()) {
                    t_2.n()
                }
            } else {
                composer.P()
            }
        } as Function3<q1_2, r_2, Int, Unit>

    /**
     * Takes no scope parameter and masks changed with 3: (changed and 3) != 2 is false for values
     * such as 2 or 6, while changed = 3 gives 3 and runs the body.
     */
    private val lambda_8: Function2<r_2, Int, Unit> =
        m_2.c(
            1965886237, false
        ) { composer: r_2, changed: Int ->
            if (composer.t((changed and 3) != 2, changed and 1)) {
                if (t_2.k()) {
                    t_2.o(
                        1965886237, changed, -1,
                        "gov.fendabex.mobileapp.userlists.presentation.view.lists.ComposableSingletons\$UsersListsComposableKt.lambda\$1965886237.<anonymous> (UsersListsComposable.kt:555)"
                    )
                }
                // Base sample list (id 1, Favorites, A_Z sorting); the other two items are copies
                // that change only id, name and type, keeping sorting and the other constructor
                // values.
                val list = UserList(1, 1, "Favorites", UserListSorting.A_Z, 4, UserList.Type.FAVORITE)
                // Each callback is fetched with composer.F(). Only when the result is identical to
                // r_2.a.a() is a new no-op lambda built and handed to composer.x; otherwise the
                // fetched value is reused. The same pattern repeats for all eight callbacks in
                // this lambda.
                var onClickClose = composer.F()
                if (onClickClose === r_2.a.a()) {
                    onClickClose = {}
                    composer.x(onClickClose)
                }
                var onClickConfirm = composer.F()
                if (onClickConfirm === r_2.a.a()) {
                    onClickConfirm = {}
                    composer.x(onClickConfirm)
                }
                // The sample state is editable, reports 3 active visits and carries three items,
                // one per UserList.Type used here: FAVORITE, VISITED and OTHER.
                val viewState = Result.Success(
                    data = UserListViewModel.UserListState(
                        isEditable = true,
                        emptyListState = ExploreVisitsState(
                            onClickClose = onClickClose as () -> Unit,
                            onClickConfirm = onClickConfirm as () -> Unit
                        ),
                        items = listOf(
                            UserListUIModel(list),
                            UserListUIModel(
                                list.copy(id = 2, name = "Visited", type = UserList.Type.VISITED)
                            ),
                            UserListUIModel(
                                list.copy(id = 3, name = "Other", type = UserList.Type.OTHER)
                            )
                        ),
                        activeVisits = 3
                    )
                )
                var onClickAdd = composer.F()
                if (onClickAdd === r_2.a.a()) {
                    onClickAdd = {}
                    composer.x(onClickAdd)
                }
                var onClickEdit = composer.F()
                if (onClickEdit === r_2.a.a()) {
                    // Edit and select callbacks take a UserListUIModel, so their placeholders
                    // accept and ignore one argument; the unchecked casts below rely on that
                    // shape.
                    onClickEdit = { _: UserListUIModel -> }
                    composer.x(onClickEdit)
                }
                var onClickSearch = composer.F()
                if (onClickSearch === r_2.a.a()) {
                    onClickSearch = {}
                    composer.x(onClickSearch)
                }
                var onClickFavorites = composer.F()
                if (onClickFavorites === r_2.a.a()) {
                    onClickFavorites = {}
                    composer.x(onClickFavorites)
                }
                var onClickSelect = composer.F()
                if (onClickSelect === r_2.a.a()) {
                    onClickSelect = { _: UserListUIModel -> }
                    composer.x(onClickSelect)
                }
                var onClickSettings = composer.F()
                if (onClickSettings === r_2.a.a()) {
                    onClickSettings = {}
                    composer.x(onClickSettings)
                }
                // The null second argument and the trailing integers are fixed values; callbacks
                // go in the order add, edit, search, favorites, select, settings.
                userListsContent(
                    viewState,
                    null,
                    onClickAdd as () -> Unit,
                    onClickEdit as (UserListUIModel) -> Unit,
                    onClickSearch as () -> Unit,
                    onClickFavorites as () -> Unit,
                    onClickSelect as (UserListUIModel) -> Unit,
                    onClickSettings as () -> Unit,
                    composer,
                    14380416,
                    2
                )
                if (t_2.k()) {
                    t_2.n()
                }
            } else {
                composer.P()
            }
        } as Function2<r_2, Int, Unit>
}
