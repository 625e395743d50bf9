/*
 * Shows the company details held by CompanyManager on a screen hosted by MoreItemActivity, with
 * copy buttons, a privacy policy link and an optional reseller logo. onViewCreated works in a
 * fixed order: it takes the clipboard service from the host, sets up the toolbar, fills the text
 * views and then attaches listeners, so the copy handlers always have a clipboard manager. A text
 * view keeps its layout text when its company value is null, blank or fails isValid. The logo is
 * also a hidden switch: every tenth tap flips the developer-options preference.
 */
package com.bellelin.eld.ui.company_info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.StorageApiManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.gmtToUtc
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.loadWithCoin
import com.bellelin.eldcore.utils.showToast
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent.get

class CompanyInfoFragment : BaseFragment() {

	/**
	 * Injected lazily through Koin on first access.
	 */
	private val companyManager: CompanyManager by inject()
	/**
	 * Assigned in onViewCreated before any copy listener that uses it is attached.
	 */
	private lateinit var clipboardManager: ClipboardManager
	/**
	 * Logo taps since the views were last filled or since the last toggle.
	 */
	private var tapCounter = 0

	companion object {
		val TAG: String = CompanyInfoFragment::class.java.name

		fun newInstance(): CompanyInfoFragment {
			val fragment = CompanyInfoFragment()
			return fragment
		}
	}

	/**
	 * Inflates without attaching to the container, because the fragment manager adds the view
	 * itself.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_company_info, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The host must be a MoreItemActivity. If it is null or of another type, one of the casts
		// throws and the screen is not built.
		clipboardManager = (containerActivity as MoreItemActivity?)?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

		setToolBar()
		setupViews()
		setupListeners()
	}

	/**
	 * tapCounter restarts from zero each time the views are filled. Company fields are set only
	 * when a company is present.
	 */
	private fun setupViews() {
		tapCounter = 0
		companyManager.company?.let { company ->
			requireView().apply {
				setTextView(findViewById<TextView>(R.id.tv_name_value), company.name)
				setTextView(findViewById<TextView>(R.id.tv_address_value), company.address)
				setTextView(findViewById<TextView>(R.id.tv_phone_value), company.phone)
				setTextView(findViewById<TextView>(R.id.tv_contact_person_value), company.contactPerson)
				setTextView(findViewById<TextView>(R.id.tv_other_address_value), company.otherLocationAddress)
				setTextView(findViewById<TextView>(R.id.tv_other_phone_value), company.otherLocationPhone)
				setTextView(findViewById<TextView>(R.id.tv_other_contact_person_value), company.otherLocationContactPerson)
				// A null time zone skips the gmtToUtc conversion, and the view keeps its default
				// text.
				setTextView(findViewById<TextView>(R.id.tv_time_zone_value), company.companyTimeZone?.gmtToUtc())
				setTextView(findViewById<TextView>(R.id.tv_website_value), company.website)
				setPrivacyPolicyView(findViewById(R.id.tv_privacy_text))
			}
		}
		// The default logo is replaced only when dynamicBranding is true and storage returns a
		// reseller logo file.
		get<AppConfiguration>(AppConfiguration::class.java).appFeatures?.apply {
			if (dynamicBranding == true) {
				(get<StorageApiManager>(StorageApiManager::class.java).retrieveResellerLogoFile(requireContext()))?.apply {
					(requireView().findViewById<ImageView>(R.id.iv_logo)).loadWithCoin(requireContext(), this)
				}
			}
		}
	}


	/**
	 * The toolbar's back action forwards to the host activity's onBackPressed.
	 */
	private fun setToolBar() {
		(containerActivity as MoreItemActivity?)?.let { moreItemActivity ->
			(moreItemActivity as BaseActivity).setupCommonToolbar(requireView().findViewById(R.id.layout_toolbar),
				getString(R.string.company_info_title), true, { moreItemActivity.onBackPressed() })
		}
	}

	/**
	 * Each copy icon copies the text its field currently shows, so an unfilled field copies the
	 * layout's default text.
	 */
	private fun setupListeners() {
		requireView().findViewById<ImageView>(R.id.ic_phone_copy).setOnClickListener {
			copyToClipboard(
				getString(R.string.company_info_phone_number_clipboard_label),
				requireView().findViewById<TextView>(R.id.tv_phone_value).text
			)
		}
		requireView().findViewById<ImageView>(R.id.ic_other_phone_copy).setOnClickListener {
			copyToClipboard(
				getString(R.string.company_info_other_phone_number_clipboard_label),
				requireView().findViewById<TextView>(R.id.tv_other_phone_value).text
			)
		}
		requireView().findViewById<ImageView>(R.id.ic_website_copy).setOnClickListener {
			copyToClipboard(
				getString(R.string.company_info_website_clipboard_label),
				requireView().findViewById<TextView>(R.id.tv_website_value).text
			)
		}
		// Ten taps on the logo toggle the developer options
		requireView().findViewById<ImageView>(R.id.iv_logo).setOnClickListener {
			tapCounter += 1
			// At 10 taps the preference is inverted, and the counter is reset so the next ten taps
			// invert it again.
			if (tapCounter >= 10) {
				PreferenceHelper.setDevOptionsEnabled(!PreferenceHelper.isDevOptionsEnabled())
				// The toast confirms only the enabled state. Disabling happens silently.
				if (PreferenceHelper.isDevOptionsEnabled()) {
					baseActivity()?.showToast(getString(R.string.company_info_dev_option_enabled), Toast.LENGTH_SHORT)
				}
				tapCounter = 0
			}
		}
	}

	/**
	 * All three checks must pass: non-null, not blank and accepted by isValid.
	 */
	private fun setTextView(tv: TextView, value: String?) {
		if (value != null && !value.isBlank() && value.isValid()) {
			tv.text = value
		}
	}

	/**
	 * Puts the text on the system clipboard under the given label and shows a toast that names the
	 * label.
	 */
	private fun copyToClipboard(label: CharSequence, text: CharSequence) {
		val clip = ClipData.newPlainText(label, text)
		clipboardManager.setPrimaryClip(clip)
		context?.showToast(getString(R.string.company_info_website_clipboard_copied_message, label))
	}

	/**
	 * The span covers the whole title, from 0 to its length. LinkMovementMethod is needed so the
	 * TextView passes taps to the ClickableSpan. The browser opens only while the fragment still
	 * has a context.
	 */
	private fun setPrivacyPolicyView(tv: TextView) {
		val underline = SpannableString(getString(R.string.company_info_privay_policy_title))
		val clickableSpan = object : ClickableSpan() {
			override fun onClick(widget: View) {
				context?.let { Utils.openBrowser(it, "https://vendor.example/privacy-policy/") }
			}
		}
		underline.setSpan(clickableSpan, 0, underline.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		tv.text = underline
		tv.movementMethod = LinkMovementMethod.getInstance()
	}
}
