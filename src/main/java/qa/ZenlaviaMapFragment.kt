/*
 * Shows zenlavia markers on a MapKit map with a details card for the selected point.
 * createViewModel builds a FabModel around GetZenlaviaForMapInteractor and a new ZenlaviaMapState.
 * setupViews wires the zoom buttons and starts collectors in the view's lifecycle scope. Parent
 * events and marker taps write into the model, and the state flows drive the map, the router and
 * the card. MapKit is initialized before inflation and then started and stopped together with the
 * map view.
 */
package qa

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import com.yandex.mapkit.MapKitFactory
import kotlinx.android.synthetic.main.fragment_zenlavia_map_new.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.lorvoria.ZenlaviaFragment
import app.pagination2.BaseBindingFragment
import app.binding.FabBinding as FragmentZenlaviaMapBinding
import app.loading.LoadingViewModel as BaseViewModel
import app.data.diManager
import zenlavia.interactors.GetZenlaviaForMapInteractor
import app.utils.visible

class ZenlaviaMapFragment : BaseBindingFragment<BaseViewModel, FragmentZenlaviaMapBinding>() {

    private val layoutRes: Int = R.layout.fragment_zenlavia_map_new
    override fun getLayoutId(): Int = layoutRes

    /**
     * setupViews casts viewModel and its state to FabModel throughout, so the type returned here
     * must stay FabModel.
     */
    override fun createViewModel(): BaseViewModel {
        val component = diManager.appComponent
        return FabModel(
            GetZenlaviaForMapInteractor(
                component.zenlaviaRepositoryProvider.get(),
                component.locationRepositoryProvider.get(),
                component.settingsRepositoryProvider.get()
            ),
            ZenlaviaMapState()
        )
    }

    /**
     * Assigned in onCreate before super.onCreate; used only when filialId emits a non-null id.
     */
    lateinit var router: pf.Router

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        (binding!! as FragmentZenlaviaMapBinding).model = viewModel as FabModel
        btn_zoom_in.setOnClickListener { map_view.zoomIn() }
        btn_zoom_out.setOnClickListener { map_view.zoomOut() }

        (parentFragment as ZenlaviaFragment).events
            .map {
                Log.d("Logs", "it = " + it)
                // Only true events start a reload; false ones pass through and do nothing.
                if (it) {
                    // Reload the zenlavia once the parent reports a positive result
                    val vm = viewModel as FabModel
                    // The load runs in the view model's scope, not the view's, so it is not
                    // cancelled when this view is destroyed. Results go to ZenlaviaResultCallback
                    // for the same model.
                    vm.interactor.execute(vm.viewModelScope, Pair(null, resources), ZenlaviaResultCallback(vm))
                }
            }
            .launchIn(lifecycleScope)

        map_view.getSelectMarker()
            .map { it?.let {
                Log.d("Logs", "selectMarkerId = " + it)
                (viewModel as FabModel).let { vm ->
                    vm.state.selectedFilial.value =
                        vm.state.markerMap.value[it]?.filialInfo
                }

            }
            }
            .launchIn(lifecycleScope)

        (viewModel as FabModel).state.markers.map {
            // An empty map is ignored, so the previous markers stay on the map. The find-me
            // button's visibility depends only on the first marker's userLocation.
            if (it.isNotEmpty()) {
                map_view.setMarkers(it)
                btn_find_me.visibility = if (it.values.first()
                        .filialInfo?.userLocation != null) View.VISIBLE else View.INVISIBLE
            }
        }.launchIn(lifecycleScope)

        (viewModel as FabModel).state.userMarker.map {
            // A null user marker leaves the previously set one in place.
            it?.let {
                map_view.setUserMarker(it)
            }
        }.launchIn(lifecycleScope)

        (viewModel as FabModel).state.filialId.map {
            it?.let {
                // Each non-null id that is emitted opens the details screen again.
                router.navigateTo(MfcScreen.FilialDetails(it))
            }
        }.launchIn(lifecycleScope)

        (viewModel as FabModel).state.filialInfo.map {
            it?.let {
                tv_title.text = it.title
                tv_address.text = it.address

                // The distance text is only formatted when a location exists; otherwise the
                // distance row and its delimiter are hidden.
                if (it.userLocation != null) {
                    tv_distance.text =
                        getString(R.string.zenlavia_map_distance, it.distanceKm())
                }
                tv_distance.visible = it.userLocation != null
                view_delimiter.visible = it.userLocation != null
            }
            // The whole card is hidden whenever filialInfo is null.
            cl_details.visible = it != null
        }.launchIn(lifecycleScope)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        router = diManager.navigation.routerProvider.get()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // MapKit must be initialized before createView inflates the layout that holds map_view.
        MapKitFactory.initialize(requireContext())

        return createView(inflater, container)
    }

    override fun onStart() {
        super.onStart()

        // MapKit starts before the map view here, and onStop stops them in the reverse order.
        MapKitFactory.getInstance().onStart()
        map_view.onStart()
    }

    override fun onStop() {
        map_view.onStop()
        MapKitFactory.getInstance().onStop()

        super.onStop()
    }
}
