/*
 * Hosts the cabinet screen: a ViewPager2 of pages with tabs, an app-update dialog and back-press
 * delegation to child fragments. setupViews sets up the pager and tabs and starts two view-model
 * StateFlow collections, one that moves the pager and one that shows the update dialog.
 * CabinetPageChangeListener writes each selected page back into the view model. While a
 * MyRequestsFragment child is started, its selected ids are forwarded into currentPageRelay.
 * onDestroyView releases the pager adapter and the tab mediator that setupViews created.
 */
package app.cabinet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as z
import androidx.viewpager2.widget.ViewPager2
import app.browser.BackPressHandler
import app.data.FilialMapper
import app.flow.launchWhenStarted
import app.myrequests.MyRequestsFragment
import app.pagination2.BaseFragment
import appversion.AppVersionResult
import com.google.android.material.tabs.TabLayoutMediator
import com.sc.mfckomi.R
import com.sc.mfclocal.util.SaveImageLifecycleObserver
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.RepositoryCall
import lifecycle.LifecycleScopes

class CabinetFragment : BaseFragment<MainViewModel>(), BackPressHandler {

    override fun getLayoutId(): Int = R.layout.fragment_cabinet_new
    /**
     * Kept only so onDestroyView can detach it; it is null until setupViews runs and again after
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * A BehaviorSubject replays the latest id to each new subscriber; values come from
     * MyRequestsFragment while it is started.
     */
    @JvmField val currentPageRelay = BehaviorSubject.create<Int>()

    override fun createViewModel(): MainViewModel = MainViewModel(
        holder.StateHolder(),
        RepositoryCall(FilialMapper.diManager.tertiaryCache.appComponent.accountProvider.get())
    )

    /**
     * Children are asked in the fragment manager's order and the first that returns true ends the
     * search; children that are not BackPressHandlers are skipped, and no children gives false.
     */
    override fun handleBackPress(): Boolean {
        childFragmentManager.fragments.let { fragments ->
            if (fragments.isEmpty()) {
                return false
            } else {
                // если хоть один фрагмент-обработчик вернул true - на этом логика завершена
                for (fragment in fragments) {
                    val handler = fragment as? BackPressHandler
                    if (handler != null && handler.handleBackPress()) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Turns each value of the untyped StateFlow into a pager move; a null value moves nothing and
     * emits null.
     */
    class CabinetCurrentItemFlow(
        private val source: kotlinx.coroutines.flow.StateFlow<*>,
        private val fragment: CabinetFragment
    ) : Flow<Unit?> {
        override suspend fun collect(collector: FlowCollector<Unit?>) {
            source.collect(CabinetCurrentItemCollector(collector, fragment))
        }

        class CabinetCurrentItemCollector(
            val result: FlowCollector<Unit?>, val label: CabinetFragment
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A non-null value that is not an Int throws ClassCastException here.
                val itemIndex = value as Int?
                result.emit(itemIndex?.let {
                    // requireView throws if this runs with no view; setupViews collects it in the
                    // view lifecycle scope.
                    label.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = it
                })
            }

        }
    }

    /**
     * Every non-null AppVersionResult builds and shows a new dialog, so two values in a row give
     * two dialogs; null emits null.
     */
    class CabinetDialogFlow(
        private val source: kotlinx.coroutines.flow.StateFlow<*>,
        private val fragment: CabinetFragment
    ) : Flow<AlertDialog?> {
        override suspend fun collect(collector: FlowCollector<AlertDialog?>) {
            source.collect { result ->
                val res = result as AppVersionResult?
                collector.emit(res?.let { createAndShowDialog(it) })
            }
        }

        /**
         * The positive button opens appUrl with ACTION_VIEW; the negative button only dismisses.
         */
        private fun createAndShowDialog(res: AppVersionResult): AlertDialog {
            val dialog = AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.app_update_title)
                .setMessage(fragment.getString(R.string.app_update_message, res.appVersion))
                .setPositiveButton(R.string.update) { _, _ ->
                    Intent(Intent.ACTION_VIEW).apply {
                        val dest = Uri.parse(res.appUrl)
                        action = Intent.ACTION_VIEW
                        data = dest
                    }.let(fragment::startActivity)
                }
                .setNegativeButton(R.string.not_today) { _, _ -> }
                .create()
            dialog.show()
            return dialog
        }
    }

    override fun setupViews() {
        launchWhenStarted(
            CabinetCurrentItemFlow((getViewModel() as MainViewModel).appVersionHolder.currentItem, this),
            LifecycleScopes.getLifecycleScope(viewLifecycleOwner)
        )

        requireView().findViewById<ViewPager2>(R.id.view_pager).run {
            // With swiping off, pages change only through the tabs or by setting currentItem.
            isUserInputEnabled = false
            adapter = MainPagerAdapter(this@CabinetFragment)
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not rebuild them.
            offscreenPageLimit = 4
            registerOnPageChangeCallback(CabinetPageChangeListener(this@CabinetFragment))
        }
        // Must come after the adapter is set, since attach throws when the ViewPager2 has no
        // adapter.
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tab_layout),
            requireView().findViewById(R.id.view_pager),
            CabinetTabTitles(this)
        ).apply { attach() }

        with((getViewModel() as MainViewModel)) {
            // Runs in the view model's scope, so the request is not cancelled when the view is
            // destroyed.
            preferences.execute(LifecycleScopes.viewModelScope(this), null, AppVersionCallback(this))
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_version).text = "1.3.3"
        launchWhenStarted(
            CabinetDialogFlow((getViewModel() as MainViewModel).appVersionHolder.appUpdate, this),
            LifecycleScopes.getLifecycleScope(viewLifecycleOwner)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(SaveImageLifecycleObserver())

        // false registers for direct children only, not their nested fragments.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : z.FragmentLifecycleCallbacks() {

            private val disposables = io.reactivex.disposables.CompositeDisposable()

            override fun onFragmentStarted(fm: z, f: Fragment) {
                when (f) {
                    is MyRequestsFragment -> {
                        // hide() keeps the subscriber from reaching the subject itself.
                        val observer = f.selectedIdFlow.hide().subscribe { currentPageRelay.onNext(it) }
                        com.jalnenex.circular_reveal_dialog.g_2.k(observer, disposables)
                    }
                }
            }

            override fun onFragmentStopped(fm: z, f: Fragment) {
                when (f) {
                    is MyRequestsFragment -> disposables.clear()
                }
            }
        }, false
        )
    }

    override fun onDestroyView() {
        // Runs before super, while requireView still works, so the pager drops its adapter along
        // with the view.
        requireView().findViewById<ViewPager2?>(R.id.view_pager)?.adapter = null
        tabLayoutMediator?.detach()
        // Cleared so a recreated view gets a fresh mediator from setupViews.
        tabLayoutMediator = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
