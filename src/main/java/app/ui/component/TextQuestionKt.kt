/*
 * Shows a question and its answer stacked in a start-aligned column, padded by the default
 * horizontal spacing and 19dp vertically. The question goes through TextDetailsHeader and the
 * answer through the private TextAnswer.
 */
@file:JvmName("TextQuestionKt")

package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * The answer is drawn in labelLarge with the onSurface color and aligned to the start edge.
 */
@Composable
private fun TextAnswer(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        style = AppTextStyles.labelLarge,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start
    )
}

@Composable
fun TextQuestion(modifier: Modifier = Modifier, question: String, answer: String) {
    // Both padding calls add outer space around the column, so the children sit inside the
    // horizontal and vertical insets.
    Column(
        modifier = modifier
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(vertical = 19.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TextDetailsHeader(
            text = question
        )

        // A 16dp top padding separates the answer from the question header.
        TextAnswer(
            text = answer,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
