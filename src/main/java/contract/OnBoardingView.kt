package contract

/**
 * The onboarding screen as its presenter sees it. It declares no members.
 */
interface OnBoardingView
