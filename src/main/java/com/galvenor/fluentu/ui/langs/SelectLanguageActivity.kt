/*
 * Shows a dialog-style screen where the user picks a language and then a level, feeding two
 * LangsAdapter lists and one action button from LiveData held by LangViewModel. onCreate inflates
 * the layout, sets the window's dim and blur, wires the clicks, registers every observer and calls
 * loadData last. onContentClick, onLevelClick and onChangeClick pass item events to the view
 * model, and its currentState then restyles the title, the button and the level list.
 * attachBaseContext applies the locale stored in SharedHelper before any resources are read.
 */
package com.galvenor.fluentu.ui.langs

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.LangsScreenComponent
import com.galvenor.fluentu.databinding.ActivitySelectLangBinding
import com.galvenor.fluentu.ui.custom.LoadingDialog
import com.galvenor.fluentu.utils.LocaleUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.kotlin.gone
import com.galvenor.fluentu.utils.kotlin.visible
import java.util.Locale
import java.util.function.Consumer

class SelectLanguageActivity : ComponentActivity() {
    /**
     * Built lazily, on first access, which is when the viewModels factory below first needs a view
     * model.
     */
    private val component: LangsScreenComponent by lazy(SelectLanguageActivityComponentClosure2)

    private val viewModel: LangViewModel by viewModels { component.viewModelFactory() }

    private lateinit var binding: ActivitySelectLangBinding
    /**
     * One adapter for the language list and a separate one for the level list, each created on
     * first use in onCreate, after the binding exists.
     */
    private val adapter by lazy {
        LangsAdapter(
            SelectLanguageActivityAdapterClosure2x1(this),
            SelectLanguageActivityAdapterClosure2x2(this),
            SelectLanguageActivityAdapterClosure2x3(this),
        )
    }
    private val adapterLevels by lazy {
        LangsAdapter(
            SelectLanguageActivityAdapterLevelsClosure2x1(this),
            SelectLanguageActivityAdapterLevelsClosure2x2(this),
            SelectLanguageActivityAdapterLevelsClosure2x3(this),
        )
    }

    /**
     * Created in onCreate. showProgress and hideProgress use safe calls, so calling them while it
     * is still null does nothing.
     */
    private var _progressDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLangBinding.inflate(layoutInflater)
        setContentView(binding.root)
        _progressDialog = LoadingDialog(this)

        // Cross-window blur only exists from Android 12 (S). Older devices skip the listener and
        // get the fixed no-blur dim straight away.
        if (buildIsAtLeastS()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            setupWindowBlurListener()
        } else {
            updateWindowForBlurs(false)
        }
        // Dimming applies on every version. The amount itself comes from updateWindowForBlurs.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding.lvChooseLanguage.adapter = adapter
        binding.lvChooseLevel.adapter = adapterLevels
        binding.llNext.setOnClickListener { viewModel.addLanguageClicked() }
        // Tapping anywhere on the root outside the content closes the screen.
        binding.flRoot.setOnClickListener { finish() }
        // Consume clicks on the content so they don't reach flRoot and close the screen
        binding.clMain.setOnClickListener {
        }

        viewModel.currentLangIcon.observe(this) {
            // A resource id of 0 or less means there is no icon, so the previous image is kept.
            if (it > 0) {
                binding.ivCountry.setImageResource(it)
            }
        }

        viewModel.languages.observe(this) {
            adapter.setItems(it)
            // When the list holds as many entries as allLanguagesCount reports, the add button is
            // hidden. A null list skips this check. A later Initial or SelectLevel state makes the
            // button visible again.
            if (it != null && it.size == viewModel.allLanguagesCount(this)) {
                binding.llNext.gone()
            }
        }

        viewModel.levels.observe(this) {
            adapterLevels.setItems(it)
        }

        viewModel.progressDisplay.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.langChangeWarn.observe(this) {
            if (it) {
                displayLanguageChangeWarning()
            }
        }

        // Initial shows an enabled add button with a plus icon. Both SelectLang states hide the
        // button. SelectLevel shows a disabled "save changes" button. Every other state shows an
        // enabled filled button with white text.
        viewModel.currentState.observe(this) {
            when (it) {
                LangSelectState.Initial -> {
                    binding.ttvAdd.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_add,
                        0,
                        0,
                        0
                    )

                    binding.llNext.visible()
                    binding.llNext.isEnabled = true
                    binding.tvTitle.text = getString(R.string.my_languages)
                    binding.ttvAdd.text = getString(R.string.add_language)
                    binding.ttvAdd.setTextColor(ContextCompat.getColor(this, R.color.color_blue_3994ff))
                    binding.llNext.background = ContextCompat.getDrawable(this, R.drawable.selector_blue_round_border)

                    binding.lvChooseLevel.gone()
                    binding.tvLevel.gone()
                }

                LangSelectState.SelectLangFirst -> {
                    binding.llNext.gone()
                    binding.tvTitle.text = getString(R.string.select_language)
                    binding.ttvAdd.setTextColor(ContextCompat.getColor(this, R.color.color_blue_3994ff))
                    binding.llNext.background = ContextCompat.getDrawable(this, R.drawable.selector_blue_round_border)
                    binding.ttvAdd.text = getString(R.string.add_language)

                    binding.lvChooseLevel.gone()
                    binding.tvLevel.gone()
                }

                LangSelectState.SelectLangMore -> {
                    binding.tvTitle.text = getString(R.string.select_language)
                    binding.llNext.gone()

                    binding.lvChooseLevel.gone()
                    binding.tvLevel.gone()
                }

                LangSelectState.SelectLevel -> {
                    binding.tvTitle.text = getString(R.string.select_language)
                    binding.ttvAdd.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )

                    // The button stays visible but cannot be tapped, and its text color comes from
                    // a theme attribute, so it follows light and dark themes.
                    binding.llNext.isEnabled = false
                    binding.ttvAdd.setTextColor(getColorFromAttr(R.attr.color_808080_ffffff))
                    binding.llNext.background = ContextCompat.getDrawable(this, R.drawable.selector_blue_round_border)

                    binding.llNext.visible()
                    binding.lvChooseLanguage.visible()
                    binding.lvChooseLevel.visible()
                    binding.ttvAdd.text = getString(R.string.save_changes)
                    binding.tvLevel.visible()
                }

                else -> {
                    // Reached by any LangSelectState not matched above.
                    binding.tvTitle.text = getString(R.string.select_language)
                    binding.ttvAdd.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )

                    binding.llNext.isEnabled = true
                    binding.llNext.background = ContextCompat.getDrawable(this, R.drawable.selector_blue_btn_inb)
                    binding.ttvAdd.setTextColor(ContextCompat.getColor(this, R.color.color_white))

                    binding.llNext.visible()
                    binding.lvChooseLevel.visible()
                    binding.tvLevel.visible()
                }
            }
        }

        viewModel.loadData(this)
    }

    /**
     * Driven by progressDisplay, and also called directly from onDestroy.
     */
    fun showProgress() {
        _progressDialog?.show()
    }

    fun hideProgress() {
        _progressDialog?.dismiss()
    }

    private fun displayLanguageChangeWarning() {
        AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setMessage(R.string.message_fluentu_is_syncing)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
    /**
     * The dialog is dismissed before the activity goes away, and the view model is told before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        hideProgress()
        viewModel.onDestroy()
        super.onDestroy()
    }
    /**
     * The same Consumer instance is passed to both add and remove, so the listener registered on
     * attach is the one removed on detach.
     */
    private fun setupWindowBlurListener() {
        val windowBlurEnabledListener = Consumer { isEnabled: Boolean ->
            updateWindowForBlurs(isEnabled)
        }

        window.decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            @RequiresApi(Build.VERSION_CODES.S)
            override fun onViewAttachedToWindow(v: View) {
                windowManager.addCrossWindowBlurEnabledListener(windowBlurEnabledListener)
            }

            @RequiresApi(Build.VERSION_CODES.S)
            override fun onViewDetachedFromWindow(v: View) {
                windowManager.removeCrossWindowBlurEnabledListener(windowBlurEnabledListener)
            }
        })
    }

    private fun updateWindowForBlurs(blursEnabled: Boolean) {
        // Blur available gives a dim of 0.1 and blur unavailable gives 0.4, so the lighter dim is
        // used only when blur is there too.
        window.setDimAmount(if (blursEnabled) 0.1f else 0.4f)
        if (buildIsAtLeastS()) {
            // Radius 80 blurs this window's own background and 20 blurs what is behind it.
            // Changing the returned attributes does not update the window until they are assigned
            // back, as on the next line.
            window.setBackgroundBlurRadius(80)
            window.attributes.blurBehindRadius = 20
            window.attributes = window.attributes
        }
    }

    override fun attachBaseContext(base: Context) {
        val localeUtils = LocaleUtils()
        val locale = SharedHelper.getInstance(this).userLocale
        // The stored locale must be non-null here, otherwise the !! throws while the activity is
        // being attached.
        super.attachBaseContext(localeUtils.attachBaseContext(base, Locale(locale!!)))
    }

    /**
     * Passes the tapped language row to the view model, which decides the next state.
     */
    internal fun onContentClick(langItem: ListItem) {
        viewModel.langItemSelected(langItem)

    }
    /**
     * Passes the tapped level row to the view model.
     */
    internal fun onLevelClick(langItem: ListItem) {
        viewModel.languageLevelClick(langItem)
    }

    /**
     * The item argument is not used. Every call maps to changeClicked.
     */
    fun onChangeClick(listItem: ListItem) {
        viewModel.changeClicked()
    }

    /**
     * Looks up a theme attribute and returns its raw data, which is a color int when the attribute
     * resolves to a color. resolveRefs set to true follows references to their final value.
     */
    fun Context.getColorFromAttr(
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true,
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }
    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras, so all data comes from
         * loadData.
         */
        fun start(context: Context) {
            val starter = Intent(
                context, SelectLanguageActivity::class.java
            )
            context.startActivity(starter)
        }

        /**
         * True on Android 12 (S) and later, which is when the blur APIs used above are available.
         */
        private fun buildIsAtLeastS(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }
    }

}
