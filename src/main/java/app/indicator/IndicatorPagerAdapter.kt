/*
 * Builds one ViewPager page per indicator, showing its title, optional description and a list of
 * selectable values, and records the picked value in a shared map of answers keyed by indicator
 * id. Creating a page fills a ValueAdapter with IndicatorItem rows and launches an
 * AnswersCollector on the lifecycle scope. The collector reads the adapter's selection flow and
 * writes each non-null pick into answersFlow. The page count comes from the constructor rather
 * than from indicators.
 */
package app.indicator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager.widget.PagerAdapter
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.mkgu.new_form.Indicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding2.BindingAdapter
import app.flow.launchWhenStarted
import app.binding.ItemOptionBinding
import app.binding.ListScreenBinding

class IndicatorPagerAdapter(
    private val count: Int,
    private val indicators: List<Indicator>,
    private val answersFlow: MutableStateFlow<Map<Int, Int>>,
    private val lifecycleScope: LifecycleCoroutineScope
) : PagerAdapter() {

    /**
     * Must not exceed indicators.size, because instantiateItem reads indicators[position] for
     * every position up to count - 1.
     */
    override fun getCount() = count

    /**
     * instantiateItem returns the page's root view as its key object, so identity comparison
     * matches a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * The cast holds because the object is the root view that instantiateItem added and returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =  container.removeView(`object` as View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // The view is inflated without attaching, because it is added to the container explicitly
        // before returning; attaching here as well would add it twice.
        val view =
            DataBindingUtil.inflate<ListScreenBinding>(
                inflater,
                R.layout.layout_mkgu_indicator_item,
                container,
                false,
                null
            )

        view.subtitle.text = indicators[position].title

        val description = indicators[position].description

        com.ashokvarma.bottomnavigation.a_2.F(view.tvDescription, description != null)
        view.tvDescription.text = description


        val adapter = ValueAdapter()
        // A value with a null id becomes 0, and a null title becomes an empty string.
        adapter.submitList(indicators[position].values.map {
            IndicatorItem(
                it.id ?: 0,
                it.title ?: "",
                it.alt,
                it.description
            )
        }.toCollection(ArrayList()))

        // The collector is created and launched each time a page is instantiated, and it is bound
        // to lifecycleScope, not to the page's destroyItem.
        val collector = AnswersCollector(
            adapter.getSelectedLiveData(),
            adapter,
            answersFlow,
            indicators[position].id
        )

        collector.launchWhenStarted(lifecycleScope)

        view.recyclerView.adapter = adapter

        container.addView(view.root)
        return view.root
    }

    /**
     * Cold flow: each collect subscribes to source and wraps the downstream collector in an
     * AnswersEmitter for this indicator.
     */
    class AnswersCollector(
        private val source : Flow<IndicatorItem?>,
        private val valueAdapter: ValueAdapter,
        private val answers: MutableStateFlow<Map<Int, Int>>,
        private val indicatorId : Int
    ) : Flow<Unit?> {

        override suspend fun collect(collector: FlowCollector<Unit?>) {
            source.collect(
                    AnswersEmitter(collector, valueAdapter, answers, indicatorId)
            )
        }

        // Stores the selected value as the answer for this indicator
        class AnswersEmitter(
            private val downstream : FlowCollector<Unit?>,
            private val valueAdapter: ValueAdapter,
            private val answers: MutableStateFlow<Map<Int, Int>>,
            private val indicatorId: Int
        ) : FlowCollector<IndicatorItem?> {
            override suspend fun emit(value: IndicatorItem?) {
                if (value != null) {
                    valueAdapter.refreshSelection()
                    // The result is a new map with this indicator's key replaced, so a later pick
                    // overwrites the earlier one. For example, {3=7} becomes {3=9} after value 9
                    // is picked on indicator 3. A null selection leaves the stored answer as it
                    // is.
                    answers.value += (indicatorId to value.id)
                    downstream.emit(Unit)
                } else downstream.emit(null)
            }

        }
    }

    /**
     * Uses one IndicatorAdapter instance per ValueAdapter as the row view model, returned on every
     * call.
     */
    class ValueAdapter : BindingAdapter<ItemOptionBinding, IndicatorItem>() {
        override fun getLayoutId(): Int
            = R.layout.layout_mkgu_indicator_value_item
        private val itemCallback: IndicatorAdapter = IndicatorAdapter()
        override fun getViewModel(): IndicatorAdapter = itemCallback

    }
}

/** The page's description view: the binding's title slot holds tv_description. */
private val ListScreenBinding.tvDescription get() = title
