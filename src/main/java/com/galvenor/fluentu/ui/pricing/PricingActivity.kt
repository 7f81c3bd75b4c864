package com.galvenor.fluentu.ui.pricing

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityPricingBinding
import com.galvenor.fluentu.databinding.LayoutPricingFeatureBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.WebViewActivity
import com.galvenor.fluentu.ui.custom.LoadingDialog
import com.galvenor.fluentu.ui.custom.PricingPlanView
import com.galvenor.fluentu.ui.pricing.data.PricingViewModel
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivity
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity
import com.galvenor.fluentu.utils.LanguageUtils
import dagger.android.AndroidInjection
import timber.log.Timber
import javax.inject.Inject

/**
 * The plans (annual and monthly) with the prices the store reports. Continue buys the chosen
 * plan; the presenter checks the store account first and shows what stands in the way. During
 * sign-up the setup goes on after a purchase; otherwise the screen closes with RESULT_OK.
 */
class PricingActivity : GenericToolbarActivity(), PricingView {

    @Inject
    lateinit var presenter: PricingPresenter

    lateinit var binding: ActivityPricingBinding

    // The views PricingActivity_ViewBinding names.
    @JvmField
    var ppvAnnual: PricingPlanView? = null
    @JvmField
    var ppvMonthly: PricingPlanView? = null
    @JvmField
    var tvPrivacyAndTerms: TextView? = null
    @JvmField
    var tbNext: View? = null

    @JvmField
    var isSignUpFlow = false
    private var selectedPlan: PricingPlanView? = null
    private var progressDialog: LoadingDialog? = null

    override fun bindLayoutView(): View {
        binding = ActivityPricingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        isSignUpFlow = intent.getBooleanExtra(EXTRA_SIGNUP_FLOW, false)
        ppvAnnual = binding.ppvAnnual
        ppvMonthly = binding.ppvMonthly
        tvPrivacyAndTerms = binding.tvPrivacyPolicy
        tbNext = binding.tbNext
        progressDialog = LoadingDialog(this)

        binding.ppvAnnual.setOnClickListener { annualClick() }
        binding.ppvMonthly.setOnClickListener { monthlyClick() }
        binding.tbNext.setOnClickListener { onContinueClicked() }
        binding.tvPrivacyPolicy.setOnClickListener { presenter.showPrivacyPolicy() }
        binding.tvTermAndCondition.setOnClickListener { presenter.showTermsOfUse() }

        presenter.bindView(this)
        presenter.loadSubscriptionData(isSignUpFlow)
    }

    override fun onDestroy() {
        hideProgress()
        presenter.unbindView()
        presenter.onDestroy()
        super.onDestroy()
    }

    fun annualClick() {
        selectPlan(binding.ppvAnnual)
    }

    fun monthlyClick() {
        selectPlan(binding.ppvMonthly)
    }

    fun onContinueClicked() {
        purchasePlan()
    }

    private fun selectPlan(plan: PricingPlanView) {
        selectedPlan = plan
        binding.ppvAnnual.setActive(plan === binding.ppvAnnual)
        binding.ppvMonthly.setActive(plan === binding.ppvMonthly)
    }

    /**
     * Starts the purchase of the chosen plan; nothing happens before the plans are shown.
     */
    fun purchasePlan() {
        val planId = selectedPlan?.getPlanId() ?: return
        presenter.buySubscription(planId)
    }

    override fun getContext(): Context = this

    override fun getActivity(): Activity = this

    override fun showProgress() {
        if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Without a store account on the device, OK leads to the system screen that adds one.
     */
    override fun showBillingSetupError(roadMap: String) {
        hideProgress()
        val builder = AlertDialog.Builder(this).setMessage(roadMap).setCancelable(false)
        if (roadMap == getString(R.string.subscription_buy_without_google_account)) {
            builder.setPositiveButton(getString(R.string.ok), AddAccountAction(this))
        } else {
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }

    /**
     * The annual plan is every plan that is not monthly; a plan the user may not buy is hidden,
     * and the plan the presenter marks selected is chosen.
     */
    override fun updateSubscriptionsData(data: List<SubscriptionInfo>) {
        for (info in data) {
            val planView = if (info.productId.contains("monthly")) binding.ppvMonthly else binding.ppvAnnual
            planView.setSubscription(info)
            planView.visibility = if (info.isActive) View.VISIBLE else View.GONE
            if (info.isSelected) selectPlan(planView)
        }
    }

    override fun displayViewModel(result: PricingViewModel) {
        binding.tbNextText.text = result.actionText
        result.subtitle?.let { parts -> binding.tvSubTitle.text = parts.joinToString("\n") { it.text } }
        val banner = result.banner
        if (banner != null && banner.enabled) {
            binding.tvSubDet.visibility = View.VISIBLE
            binding.tvSubDet.text = banner.textParts.joinToString(" ") { it.text }
        } else {
            binding.tvSubDet.visibility = View.GONE
        }
        binding.llFeatures.removeAllViews()
        result.featureList?.forEach { feature ->
            val row = LayoutPricingFeatureBinding.inflate(layoutInflater, binding.llFeatures, false)
            row.tvFirst.text = feature
            result.mainTextColor?.let { row.tvFirst.setTextColor(ContextCompat.getColor(this, it)) }
            binding.llFeatures.addView(row.root)
        }
        result.bgRes?.let { binding.pricingBgImage.setImageResource(it) }
        if (result.imageUrl != null) {
            binding.ivLogoView.visibility = View.VISIBLE
            binding.ivLogoViewDef.visibility = View.GONE
            binding.ivLogoView.setImageURI(Uri.parse(result.imageUrl))
        }
        result.subscriptions?.let { updateSubscriptionsData(it) }
    }

    override fun goToAddGoogleAccountScreen() {
        AddAccountAction(this).run()
    }

    override fun startWebPageScreen(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    /**
     * During sign-up, Chinese goes on to its characters choice and every language to the genres;
     * otherwise the screen that opened the plans learns of the purchase.
     */
    override fun goToNextScreen() {
        if (isSignUpFlow) {
            val language = intent.getStringExtra(EXTRA_LANGUAGE) ?: sharedHelper.userLanguage
            if (LanguageUtils.isChinese(language)) {
                startActivity(ChineseLanguageActivity.createIntent(this, true, language))
            } else {
                startActivity(SelectGenresActivity.createIntent(this, true, language))
            }
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun isDarkTheme(): Boolean {
        val uiManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiManager.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    /**
     * Opens the system screen that adds a Google account; a device without one only logs.
     */
    class AddAccountAction(@JvmField val activity: Context) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            run()
        }

        fun run() {
            val intent = Intent("android.settings.ADD_ACCOUNT_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("account_types", arrayOf("com.google"))
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                Timber.e("No Intent available to handle action")
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_SIGNUP_FLOW = "is_signup_flow"
        const val EXTRA_LANGUAGE = "language_extra"

        @JvmStatic
        fun createIntent(context: Context): Intent = createIntent(context, false)

        @JvmStatic
        fun createIntent(context: Context, isSignUpFlow: Boolean): Intent {
            return Intent(context, PricingActivity::class.java).putExtra(EXTRA_SIGNUP_FLOW, isSignUpFlow)
        }

        @JvmStatic
        fun buildIntent(context: Context, isSignUpFlow: Boolean): Intent = createIntent(context, isSignUpFlow)

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context, false)
    }
}
