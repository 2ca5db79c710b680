/*
 * Lets a question tap call the view model's onQuestionClick, in the same way as
 * QuestionClickHandler.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class QuestionClickHandlerAlt(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onQuestionClick()
    }
}
