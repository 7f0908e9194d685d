package p8

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.config.RegionConfigHolder
import app.loading.LoadingViewModel

/** Activity with a layout, a view model made by createPresenter, and views set up in initComponents. */
abstract class BaseActivity : AppCompatActivity() {

    abstract val layoutId: Int

    lateinit var viewModel: LoadingViewModel

    abstract fun createPresenter(): LoadingViewModel

    /** Runs once the layout is set and viewModel is made. */
    abstract fun initComponents()

    abstract fun showKeyboard(editText: AppCompatEditText)

    abstract fun hideKeyboard(clearFocus: Boolean)

    abstract fun setAccentStatusBar(accent: Boolean)

    abstract fun showToast(message: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        viewModel = createPresenter()
        initComponents()
    }

    /** Opens the region's site in the browser. */
    fun openInFullVersion() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RegionConfigHolder.getRegionConfig().url)))
    }
}
