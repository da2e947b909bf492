/*
 * A bottom sheet that, depending on the legislation group passed in, shows either a linked
 * no-legislation notice or a selectable list of US states. onAttach resolves the button color and
 * the privacy URL before any view work, so onCreateView and showNoLegislationText can rely on
 * them. onCreateView then inflates the binding and picks one of the two layouts. In the list
 * layout, taps go through the adapter's callback into selectedState. In both layouts the accept
 * button only closes the sheet.
 */
package com.calldorado.ui.settings.fragments

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.android.databinding.CdoSettingsUsaLegislationBottomSheetLayoutBinding
import com.calldorado.translations.Translations
import com.calldorado.ui.settings.adapters.SelectableAdapter
import com.calldorado.util.LegislationUtil
import com.calldorado.util.LegislationUtil.USALegislationUser
import com.calldorado.util.LegislationUtil.UsaStates
import com.calldorado.util.LegislationUtil.UsaStates.NON_LEGISLATION_STATE
import com.calldorado.util.LinkifyModel
import com.calldorado.util.StringUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.neonphotoeditor.neoneffects.spiral.R

/**
 * Bottom sheet that lets the user pick the US state whose privacy legislation applies
 */
class UsaLegislationBottomSheet(private val mUSALegislationUser: USALegislationUser) :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; showNoLegislationText reads it, so that method must only run after
     * the view has been inflated.
     */
    private lateinit var mBinding: CdoSettingsUsaLegislationBottomSheetLayoutBinding
    /**
     * Stays null when the application instance or its color customization is unavailable, and then
     * the accept button keeps the background from its layout.
     */
    private var backgroundColor: Int? = null

    /**
     * Starts as the non-legislation state and is replaced each time the adapter reports a tapped
     * row.
     */
    private var selectedState: UsaStates = NON_LEGISLATION_STATE


    /**
     * Built in onAttach, which runs before onCreateView, so the no-legislation text always has a
     * link model to use.
     */
    private lateinit var linkifyModelPrivacy: LinkifyModel
    private var isAttached = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = CalldoradoApplication.getInstance(context)
        backgroundColor = application?.getColorCustomization()?.getButtonColor(context)
        // Falls back to a fixed privacy page when the application, its configs or the legal config
        // yields null.
        val url = application?.configs?.getLegalConfig()?.usaPrivacyUrl
            ?: "https://legal.example/us_resident/"

        linkifyModelPrivacy = LinkifyModel(
            url,
            null
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val displayMetrics = resources.displayMetrics

        mBinding =
            CdoSettingsUsaLegislationBottomSheetLayoutBinding.inflate(inflater)
        // USA users get the text-only variant; every other group gets the header and the state
        // list.
        if (mUSALegislationUser == USALegislationUser.USA) {
            showNoLegislationText()
        } else {

            // INVISIBLE rather than GONE keeps the notice's space in the layout while it is
            // hidden.
            mBinding.headerTitleNoLegislation.visibility = View.INVISIBLE
            mBinding.headerTitle.visibility = View.VISIBLE
            mBinding.cdoUsaLegislationRv.visibility = View.VISIBLE
            mBinding.stateAcceptBtn.text = Translations.getInstance(requireContext()).usaLegislationConfirm
            mBinding.cdoUsaLegislationRv.adapter =
                SelectableAdapter(when (mUSALegislationUser) {
                    USALegislationUser.USA -> listOf(NON_LEGISLATION_STATE)
                    USALegislationUser.CCPA -> listOf(
                        UsaStates.CALIFORNIA,
                        UsaStates.OREGON,
                        NON_LEGISLATION_STATE
                    )
                    USALegislationUser.CPA -> listOf(
                        UsaStates.COLORADO,
                        UsaStates.MONTANA,
                        UsaStates.OREGON,
                        UsaStates.TEXAS,
                        UsaStates.UTAH,
                        NON_LEGISLATION_STATE
                    )
                    // The date-gated states are added first and the list is then sorted by the
                    // enum's declaration order. The non-legislation entry is appended after the
                    // sort, so it always ends the list. For example, if only New Jersey's start
                    // time has passed, five states are sorted and the non-legislation entry
                    // becomes the sixth row.
                    USALegislationUser.VCDPA -> mutableListOf(
                        UsaStates.CONNECTICUT,
                        UsaStates.DELAWARE,
                        UsaStates.NEW_HAMPSHIRE,
                        UsaStates.VIRGINIA,
                    ).apply {
                        if (LegislationUtil.hasLegislationStarted(LegislationUtil.newJerseyLegislationTime))
                            add(UsaStates.NEW_JERSEY)
                        if (LegislationUtil.hasLegislationStarted(LegislationUtil.marylandLegislationTime))
                            add(UsaStates.MARYLAND)
                        sort()
                        add(NON_LEGISLATION_STATE)
                    }
                    // This follows the same pattern: Tennessee and Minnesota appear only once
                    // their start times have passed, so the list holds three to five sorted states
                    // plus the trailing non-legislation entry.
                    USALegislationUser.VCDPA_WITHOUT_CONSENT -> mutableListOf(
                        UsaStates.IOWA,
                        UsaStates.NEBRASKA,
                        UsaStates.TEXAS
                    ).apply {
                        if (LegislationUtil.hasLegislationStarted(LegislationUtil.tennesseeLegislationTime))
                            add(UsaStates.TENNESSEE)
                        if (LegislationUtil.hasLegislationStarted(LegislationUtil.minnesotaLegislationTime))
                            add(UsaStates.MINNESOTA)
                        sort()
                        add(NON_LEGISLATION_STATE)
                    }
                    USALegislationUser.NON_LEGISLATION -> listOf(UsaStates.OUTSIDE_USA)
                }) {
                    // Only the most recent tap is kept.
                    selectedState = it
                }
        }
        // In both variants the button only dismisses the sheet.
        mBinding.stateAcceptBtn.setOnClickListener {
            dismiss()
        }
        backgroundColor?.let { mBinding.stateAcceptBtn.setBackgroundColor(it) }
        return mBinding.root
    }

    // We show the No legislation text as part of the bottom sheet
    fun showNoLegislationText() {
        mBinding.headerTitle.visibility = View.INVISIBLE
        mBinding.cdoUsaLegislationRv.visibility = View.INVISIBLE

        mBinding.headerTitleNoLegislation.text = StringUtil.getLinkifiedText(
            requireContext(),
            Translations.getInstance(getContext()).noLegislationText,
            arrayOf(linkifyModelPrivacy)
        )
        // Without LinkMovementMethod the linkified privacy span would be drawn but would not
        // respond to taps.
        mBinding.headerTitleNoLegislation.movementMethod = LinkMovementMethod.getInstance()

        mBinding.headerTitleNoLegislation.visibility = View.VISIBLE
        mBinding.stateAcceptBtn.text = Translations.getInstance(requireContext()).noLegislationButtonText
    }

    /**
     * Applies the custom bottom sheet style to the dialog.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheet


}
