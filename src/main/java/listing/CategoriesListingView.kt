package listing

/** A screen that shows a categories listing; BaseActivity is one. */
interface CategoriesListingView
