/*
 * Lists the daily document categories in a two-column grid and opens the upload screens for
 * whichever one is tapped. The documentTypes table pairs each category with its label. The adapter
 * is given only the labels and a shared icon, so a tap comes back as a label id and is turned back
 * into a category through the same table. The chosen category's value is passed to a new
 * MoreItemActivity along with the screen key.
 */
package com.bellelin.eld.ui.document_types

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.models.DocumentCategory
import com.bellelin.eldcore.utils.NextScreen
import com.bellelin.eldcore.utils.ParamExtraConstant

/**
 * The daily document categories. A tapped category opens its documents in a new MoreItemActivity.
 */
class DocumentTypesFragment : BaseFragment() {

    companion object {
        /**
         * The class name, used as the tag when this fragment is added.
         */
        val TAG: String = DocumentTypesFragment::class.java.name
        fun newInstance() = DocumentTypesFragment()

        /**
         * Each category with the name it is listed under.
         */
        val documentTypes = listOf(
            DocumentCategory.DELIVERY_RECEIPT to R.string.document_type_delivery_receipt,
            DocumentCategory.DISPATCH_RECORD to R.string.document_type_dispatch_record,
            DocumentCategory.BILL_OF_LADING to R.string.document_type_bill_of_lading,
            DocumentCategory.RECEIPT to R.string.document_type_receipt,
            DocumentCategory.WEIGHT_TICKET to R.string.document_type_weight_ticket,
            DocumentCategory.COMMUNICATION_RECORD to R.string.document_type_communication_record,
            DocumentCategory.DAILY_ELD_OTHER to R.string.document_type_daily_eld_other,
            DocumentCategory.DAILY_OTHER to R.string.document_type_daily_other
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_document_types, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity()?.setupCommonToolbar(
            view = view.findViewById(R.id.layout_toolbar),
            title = getString(R.string.more_item_daily_documents),
            showBackButton = true,
            onBackClick = { baseActivity()?.onBackPressed() }
        )
        view.findViewById<RecyclerView>(R.id.rv_document_types).apply {
            // Two columns, so the eight categories fill four rows.
            layoutManager = GridLayoutManager(context, 2)
            // The tap callback gets a label id, not a category. The lookup depends on each
            // category having its own string, since the first match wins. An id not found in the
            // table opens nothing.
            adapter = DocumentTypeAdapter(documentTypes.map { it.second to R.drawable.ic_document }) { nameId ->
                documentTypes.firstOrNull { it.second == nameId }?.let { openCategory(it.first) }
            }
        }
    }

    private fun openCategory(category: DocumentCategory) {
        startActivity(Intent(requireContext(), MoreItemActivity::class.java).apply {
            // The screen key tells MoreItemActivity to open its document upload screens, and the
            // category value below picks which documents they show.
            putExtra(NextScreen.KEY, NextScreen.DOC_UPLOAD_SCREENS)
            putExtra(ParamExtraConstant.DOCUMENT_CATEGORY, category.value)
        })
    }
}
