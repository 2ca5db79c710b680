/*
 * Adds a nested navigation graph, learn_graph, whose only destination learn_screen is also its
 * start, rendering LearnScreen with the factory and store owner from LearnGraphParams.
 */
package learn.compose.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.di.providers2.LearnScreen

fun NavGraphBuilder.learnGraph(
    params: LearnGraphParams
){
    navigation(
        route = "learn_graph",
        startDestination = "learn_screen"
    ){
        composable(route = "learn_screen"){
            LearnScreen(
                factory = params.viewModelFactory,
                viewModelStoreOwner = params.viewModelStoreOwner,
            )
        }
    }
}
