/*
 * Lets a question tap, which takes no arguments, call the view model's onQuestionClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class QuestionClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onQuestionClick()
    }
}
