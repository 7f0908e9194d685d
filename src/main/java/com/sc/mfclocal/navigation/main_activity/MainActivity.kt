/*
 * Hosts the app's fragment container and side drawer, and chooses the first screen. onCreate takes
 * the router, navigator holder and session store from the DI component, then on a fresh start
 * sends a logged-in user with an order-rating intent to a new root chain that ends on the Mkgu
 * screen, any other logged-in user to AuthPin, and a logged-out user to SelvaLia; onNewIntent
 * repeats only the order check. initComponents builds the drawer header and collects three flows
 * from the view model's AuthStateHolder in lifecycleScope: the logout signal navigates, the
 * loading state drives the drawer toggle, and user changes refresh the header and the menu.
 * createPresenter wires the MainViewModel that initComponents casts back. The menu click
 * subscription and the drawer listener are attached in onResume, and the listener is removed again
 * in onPause.
 */
package com.sc.mfclocal.navigation.main_activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.sc.mfckomi.R
import com.sc.mfclocal.firebase.MessagingService
import com.sc.mfclocal.model.entity.UserInfo
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.createLifecycleObserver
import app.repository.UserSessionStore
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.header_navigation.view.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.browser.BackPressHandler
import app.browser.CustomTabsLauncher
import app.browser.LoadingView
import app.browser.TitleHost
import app.browser.ToolbarHost
import app.navigation.BottomMenuItem as MainTab
import mb.DrawerMenuAdapter
import app.drawer.AuthStateHolder
import app.drawer.DrawerDragListener
import app.drawer.MainViewModel
import app.drawer.NavigationIconUpdater
import app.drawer.createDrawerItems
import app.drawer.createDrawerToggle
import recycler.BaseAdapter
import p8.BaseActivity
import pf.NavigatorHolder
import pf.Router
import app.loading.LoadingViewModel
import app.data.diManager
import app.data.updateDrawerToggle
import logging.RemoteConfigLog
import app.logout.LogOutInteractor
import mkgu.SaveMkguFormUseCase

class MainActivity : BaseActivity(), ToolbarHost, TitleHost, LoadingView {

    override val layoutId = R.layout.activity_main

    /**
     * Handed, together with navigatorHolder, to the lifecycle observer registered at the end of
     * onCreate.
     */
    private val navigator = CustomTabsLauncher<MainActivity>(this)

    private val menuAdapter = DrawerMenuAdapter()

    private val drawerListener = DrawerDragListener(this)

    /**
     * Full drawer list, built on first use inside the logoutSink collector and filtered again on
     * every user change.
     */
    private val filteredItems = lazy { createDrawerItems() }

    /**
     * Built on first use, which is either the first loadingSink value or the first onPause.
     */
    private val drawerToggle = lazy { createDrawerToggle(this) }

    /**
     * This and the next two lateinit fields are assigned at the start of onCreate; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var router: Router

    lateinit var navigatorHolder: NavigatorHolder

    lateinit var userSettingsRepo: UserSessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken before super.onCreate, so they are already set while the base
        // class runs its own setup.
        val activityComponent = diManager.activityComponent
        router = activityComponent.routerProvider.get()
        navigatorHolder = activityComponent.navigatorHolderProvider.get()
        userSettingsRepo = activityComponent.appComponent.userSessionStoreProvider.get()
        // resolved for its initialization only, the instance itself is not kept
        activityComponent.appComponent.remoteConfigWrapperProvider.get()

        super.onCreate(savedInstanceState)

        RemoteConfigLog.log("MainActivity onCreate intent.action = ${intent.action}")
        RemoteConfigLog.log("MainActivity onCreate intent.data = ${intent.data}")
        // Renders the extras as a list of "key = value" strings, or logs null when the intent has
        // no extras.
        RemoteConfigLog.log("MainActivity onCreate intent.extras.keySet() = ${intent.extras?.let { e -> e.keySet().toList().map { k -> "$k = ${e.get(k)}" } }}")


        // After recreation no first screen is pushed, so the restored screens are not stacked a
        // second time.
        if (savedInstanceState == null) {
            // Example: type "user_mark" with order_id "42" gives "42"; a missing type gives null.
            val orderId = OrderIntentHelper.getOrderIdFromIntent(intent)

            if (userSettingsRepo.isLoggedIn()) {
                if (orderId != null) {
                    // открываемся на "Оценить работу Инженера" для заказаННОГО заказа
                    router.newRootChain(com.sc.mfclocal.navigation.MfcScreen.StartAuth(MainTab.QUALITY_MARK), com.sc.mfclocal.navigation.MfcScreen.Mkgu(orderId))
                } else {
                    router.navigateTo(com.sc.mfclocal.navigation.MfcScreen.AuthPin.INSTANCE)
                }
            } else {
                router.navigateTo(com.sc.mfclocal.navigation.MfcScreen.SelvaLia.INSTANCE)
            }
        }

        lifecycle.addObserver(createLifecycleObserver(navigatorHolder, navigator))
    }

    /**
     * Logged-out users and intents without an order leave the current stack untouched.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (userSettingsRepo.isLoggedIn()) {
            val orderId = OrderIntentHelper.getOrderIdFromIntent(intent)

            if (orderId != null) {
                // открываемся на "Оценить работу Инженера" для заказаННОГО заказа
                router.newRootChain(com.sc.mfclocal.navigation.MfcScreen.StartAuth(MainTab.QUALITY_MARK), com.sc.mfclocal.navigation.MfcScreen.Mkgu(orderId))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each item click the drawer is closed first, then the item's screen is opened.
        com.jalnenex.circular_reveal_dialog.g_2.n(menuAdapter.itemClicks.subscribe { item ->
            closeDrawerIfOpened()
            router.navigateTo(item.screen)
        }, this)
        // Adding here and removing in onPause keeps one registration per resumed period instead of
        // stacking duplicates.
        activity_DrawerLayout.addDrawerListener(drawerListener)
    }

    override fun onPause() {
        super.onPause()
        activity_DrawerLayout.removeDrawerListener(drawerListener)
        // Resets the toggle to its not-loading state whenever the activity leaves the foreground.
        updateDrawerToggle(drawerToggle.value, false, this)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the messaging service is started each time the activity goes out
        // of view.
        startService(Intent(this, MessagingService::class.java))
    }

    /**
     * Back is consumed in order: an open drawer first, then the current fragment's own handler,
     * and only then the router exits.
     */
    override fun onBackPressed() {
        if (closeDrawerIfOpened()) {
            return
        }
        // A fragment that is not a BackPressHandler, or whose handler returns false, falls through
        // to router.exit.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if ((fragment as? BackPressHandler)?.handleBackPress() == true) {
            return
        }
        router.exit()
    }

    /** Closes the start drawer if it is open and tells whether it was. */
    fun closeDrawerIfOpened(): Boolean {
        // START means the left edge in left-to-right layouts and the right edge in right-to-left
        // layouts.
        val opened = activity_DrawerLayout.isDrawerOpen(GravityCompat.START)
        if (opened) {
            activity_DrawerLayout.closeDrawer(GravityCompat.START)
        }
        return opened
    }

    override fun showKeyboard(editText: AppCompatEditText) {
        editText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
    }

    override fun hideKeyboard(clearFocus: Boolean) {
        if (clearFocus) {
            activityRoot_FrameLayout.requestFocus()
        }
        // With nothing focused there is no window token, and the keyboard is left as it is.
        val windowToken = currentFocus?.windowToken ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    override fun setAccentStatusBar(accent: Boolean) {
        // Below API 23 the status bar is left unchanged. Example: accent false with
        // light_status_bar true sets the light-bar flag and uses colorStatusBar; accent true
        // clears the flags and uses colorAccent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                if (!accent && resources.getBoolean(R.bool.light_status_bar)) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            window.statusBarColor = com.ashokvarma.bottomnavigation.a_2.p(
                resources,
                if (accent) R.color.colorAccent else R.color.colorStatusBar
            )
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setSearchField(editText: AppCompatEditText) = showKeyboard(editText)

    override fun showProgress(show: Boolean) = hideKeyboard(show)

    override fun setTitle(str: String) = showToast(str)

    override fun showLoading(show: Boolean) = setAccentStatusBar(show)

    /**
     * Each call looks the view up again through findViewById.
     */
    fun findViewCached(id: Int): View = findViewById(id)

    companion object OrderIntentHelper {
        /** Read by ActionConsumer's menu branch. */
        const val DEFAULT_INDEX = 0

        const val ORDER_ID_EXTRA = "order_id"

        const val TYPE_EXTRA = "type"

        const val VALUE_TYPE_USER_MARK = "user_mark"

        // Both conditions must hold. If order_id is present but not stored as a string,
        // getStringExtra still returns null.
        fun getOrderIdFromIntent(intent: Intent): String? {
            return if (intent.getStringExtra(TYPE_EXTRA) == VALUE_TYPE_USER_MARK && intent.hasExtra(ORDER_ID_EXTRA)) {
                intent.getStringExtra(ORDER_ID_EXTRA)
            } else {
                null
            }
        }
    }

    override fun initComponents() {
        // Throws ClassCastException unless viewModel is a MainViewModel, such as the one
        // createPresenter returns.
        val vm = viewModel as MainViewModel

        val authState = vm.authState

        // Seeds the user value at once, so the header and menu are drawn for the current user
        // without waiting for a later change.
        authState.logoutState.value = vm.userSettings.userInfo
        // Runs in viewModelScope, so the work is tied to the view model's lifetime rather than the
        // activity's view.
        vm.saveMkguFormUseCase.execute(vm.viewModelScope, null, null)

        headerNavigation = com.ashokvarma.bottomnavigation.a_2.w(navigation_view, R.layout.header_navigation, false)
        navigation_view.addHeaderView(headerNavigation)
        // No item animator, so replacing the whole list on each user change does not animate.
        headerNavigation.navigation_recyclerView.itemAnimator = null
        headerNavigation.navigation_recyclerView.adapter = menuAdapter
        headerNavigation.onSite_MenuItem.findViewById<ImageView>(R.id.icon_ImageView).setImageResource(R.drawable.link_black)
        headerNavigation.onSite_MenuItem.findViewById<TextView>(R.id.title_TextView).setText((+com.sc.mfckomi.R.string.drawer_to_site))
        headerNavigation.onSite_MenuItem.setOnClickListener { openInFullVersion() }
        headerNavigation.logout_MenuItem.findViewById<ImageView>(R.id.icon_ImageView).setImageResource(R.drawable.ic_logout)
        headerNavigation.logout_MenuItem.findViewById<TextView>(R.id.title_TextView).setText((+com.sc.mfckomi.R.string.drawer_logout))
        // Reads viewModel again at click time instead of reusing the local vm.
        headerNavigation.logout_MenuItem.setOnClickListener { (viewModel as MainViewModel).showLogoutDialog() }

        val fragmentManager = supportFragmentManager
        // true also reports nested child fragments to the updater.
        fragmentManager.registerFragmentLifecycleCallbacks(NavigationIconUpdater(this), true)


        // When the emitted value is true, the SelvaLia screen is opened. False does nothing.
        authState.loggedInSink.map { loggedOut: Boolean ->
            if (loggedOut) {
                router.navigateTo(com.sc.mfclocal.navigation.MfcScreen.SelvaLia.INSTANCE)
                authState.loggedOut.value = false // handled: a later logout signals again
            }
        }.launchIn(lifecycleScope)

        // Each loading value redraws the drawer toggle with that state.
        authState.loadingSink.map { isLoading: Boolean ->
            updateDrawerToggle(drawerToggle.value, isLoading, this)
        }.launchIn(lifecycleScope)

        authState.logoutSink.map { user: UserInfo? ->
            headerNavigation.apply {
                com.ashokvarma.bottomnavigation.a_2.F(topOffset_View, user == null)
                com.ashokvarma.bottomnavigation.a_2.F(fio_TextView, user != null)
                com.ashokvarma.bottomnavigation.a_2.F(logout_MenuItem, false)

                if (user != null) {
                    fio_TextView.text = user.fio
                }

                // Example: items [A requiresAuth, B] give [B] when user is null and [A, B] when a
                // user is set.
                menuAdapter.submit(filteredItems.value.filter { item ->
                    if (user == null && item.requiresAuth) {
                        false
                    } else {
                        true
                    }
                }.let { BaseAdapter.Items(it, null) })
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Set in initComponents; the logoutSink collector writes into it on every user change.
     */
    private lateinit var headerNavigation: View

    override fun createPresenter(): LoadingViewModel {
        val viewModelComponent = diManager.viewModelComponent
        // A new AuthStateHolder is made for each presenter and shared by the view model and the
        // flows that initComponents collects.
        val authState = AuthStateHolder()
        val logoutUserSettings = viewModelComponent.appComponent.userSettingsProvider.get()
        // The logout interactor is given the auth, orders and notifications repositories, plus
        // user settings.
        val logOutInteractor = LogOutInteractor(
            viewModelComponent.appComponent.authRepositoryProvider.get(),
            viewModelComponent.appComponent.ordersRepositoryProvider.get(),
            viewModelComponent.appComponent.notificationsRepositoryProvider.get(),
            logoutUserSettings
        )
        val userSettings = viewModelComponent.appComponent.userSettingsProvider.get()
        return MainViewModel(authState, logOutInteractor, userSettings, SaveMkguFormUseCase(viewModelComponent.appComponent.userSettingsProvider.get()))
    }
}
