package reviewexempt

/** Marks an activity on which the review prompt is never shown. */
interface ReviewPromptExempt
