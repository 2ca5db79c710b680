package base

/** The same class as presenter.BasePresenter (the presenters import it under both packages). */
typealias BasePresenter = presenter.BasePresenter
