/*
 * Holds a fixed list of three sections and exposes it read-only as LiveData. Its order gives the
 * order of tabs and pages on the learn screen.
 */
package app.di.providers2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.sections.SectionList
import app.home.sections.SectionTitle
import delegates.LiveDataDelegate

class LearnViewModel : ViewModel() {

    private val items: SectionList = SectionList(
        sections = listOf(
            SectionTitle.ArticlesTitle(),
            SectionTitle.NewsTitle(),
            SectionTitle.WebcamsTitle()
        )
    )
    private val itemsLiveData = MutableLiveData(items)

    val state: LiveData<SectionList> by LiveDataDelegate(itemsLiveData)
}
